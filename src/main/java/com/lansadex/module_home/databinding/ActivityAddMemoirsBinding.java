/*
 * Binds the add-memoirs screen, a ConstraintLayout root holding an ad frame, a photo RecyclerView,
 * a title bar, two labels and two shaped buttons, to typed final fields. Inflation routes through
 * bind, which checks each required child in turn. The private constructor then receives the
 * complete set. Callers therefore never see a partially filled binding: either every field is set,
 * or bind throws, naming the first absent id.
 */
package com.lansadex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.lansadex.lib_base.widget.TitleBar;
import com.lansadex.module_home.R;

public final class ActivityAddMemoirsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout ad;

  /**
   * Set from the root view rather than a lookup, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final TitleBar tb;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final ShapeTextView tvAdd;

  @NonNull
  public final ShapeTextView tvChooseYear;

  private ActivityAddMemoirsBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout ad,
      @NonNull ConstraintLayout main, @NonNull RecyclerView rvPhoto, @NonNull TitleBar tb,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull ShapeTextView tvAdd,
      @NonNull ShapeTextView tvChooseYear) {
    this.rootView = rootView;
    this.ad = ad;
    this.main = main;
    this.rvPhoto = rvPhoto;
    this.tb = tb;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvAdd = tvAdd;
    this.tvChooseYear = tvChooseYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddMemoirsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddMemoirsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The parent only supplies layout params, and attaching happens
    // below when requested, which requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.activity_add_memoirs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddMemoirsBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ad;
      FrameLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      // No lookup guards this line, since findChildViewById does not match the root itself. A root
      // of another type fails the cast with ClassCastException before any later child is searched.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rv_photo;
      RecyclerView rvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.tb;
      TitleBar tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_add;
      ShapeTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_choose_year;
      ShapeTextView tvChooseYear = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseYear == null) {
        break missingId;
      }

      // Only reachable after all six child lookups returned non-null views, which is what lets
      // every field be declared @NonNull.
      return new ActivityAddMemoirsBinding((ConstraintLayout) rootView, ad, main, rvPhoto, tb, tv1,
          tv2, tvAdd, tvChooseYear);
    }
    // The failing id names the resource in the error. If rv_photo and tv2 are both absent, only
    // rv_photo is reported, because the search halts at the first gap in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
