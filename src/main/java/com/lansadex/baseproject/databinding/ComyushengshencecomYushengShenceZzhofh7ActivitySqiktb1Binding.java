/*
 * Gives typed access to a layout whose root is a LinearLayout and whose only required child is one
 * TextView. Every way in, whether either inflate overload or a direct call with an existing view,
 * funnels into bind. That method looks the child up, casts the root and hands both to the private
 * constructor. A missing child stops construction with a NullPointerException that names its
 * resource.
 */
package com.lansadex.baseproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.baseproject.R;

public final class ComyushengshencecomYushengShenceZzhofh7ActivitySqiktb1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextJsdpvk;

  private ComyushengshencecomYushengShenceZzhofh7ActivitySqiktb1Binding(
      @NonNull LinearLayout rootView, @NonNull TextView tvTextJsdpvk) {
    this.rootView = rootView;
    this.tvTextJsdpvk = tvTextJsdpvk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComyushengshencecomYushengShenceZzhofh7ActivitySqiktb1Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComyushengshencecomYushengShenceZzhofh7ActivitySqiktb1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false for the inflater, which only borrows the parent's layout
    // params. The optional addView below does the attaching, and it dereferences the parent, so
    // passing true with a null parent throws there.
    View root = inflater.inflate(R.layout.comyushengshencecom_yusheng_shence_zzhofh7_activity_sqiktb1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComyushengshencecomYushengShenceZzhofh7ActivitySqiktb1Binding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_text_jsdpvk;
      // ViewBindings searches inside the root's children, not the root itself. A root that is not
      // a ViewGroup therefore returns null here and ends in the missing-view error.
      TextView tvTextJsdpvk = ViewBindings.findChildViewById(rootView, id);
      if (tvTextJsdpvk == null) {
        break missingId;
      }

      // The instance is only created once the lookup has succeeded, so tvTextJsdpvk is never null
      // on a returned binding.
      return new ComyushengshencecomYushengShenceZzhofh7ActivitySqiktb1Binding((LinearLayout) rootView,
          tvTextJsdpvk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
