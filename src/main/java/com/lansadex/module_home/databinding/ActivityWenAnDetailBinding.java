/*
 * Binds the text-detail screen, a ConstraintLayout root with an image, a title bar, a content
 * TextView and a copy button, to final fields. The inflate overloads inflate the layout and
 * delegate to bind. bind resolves four children in order, treats the root itself as the main view
 * and constructs the binding only if nothing is missing. Otherwise it throws, naming the first
 * absent id.
 */
package com.lansadex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.lansadex.lib_base.widget.TitleBar;
import com.lansadex.module_home.R;

public final class ActivityWenAnDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  /**
   * Holds the root itself, as bind assigns it, so it is identical to the value of getRoot.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TitleBar tb;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ShapeTextView tvCopy;

  private ActivityWenAnDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull ConstraintLayout main, @NonNull TitleBar tb, @NonNull TextView tvContent,
      @NonNull ShapeTextView tvCopy) {
    this.rootView = rootView;
    this.iv = iv;
    this.main = main;
    this.tb = tb;
    this.tvContent = tvContent;
    this.tvCopy = tvCopy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWenAnDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWenAnDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. The conditional addView attaches instead, so a null
    // parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.activity_wen_an_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWenAnDetailBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // The root is used directly because child lookups search only beneath it. A
      // non-ConstraintLayout root throws ClassCastException here, with iv already checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tb;
      TitleBar tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      ShapeTextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      return new ActivityWenAnDetailBinding((ConstraintLayout) rootView, iv, main, tb, tvContent,
          tvCopy);
    }
    // For example, with tv_copy absent, id was last set to R.id.tv_copy, so the message ends with
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
