/*
 * Binds the add-birthday screen's layout, a ConstraintLayout root with an ad container, name
 * input, date-type switch, two shaped containers, a title bar and several labels and buttons, to
 * final fields. Each inflate overload inflates the layout and passes the root to bind. bind looks
 * up every required child in a fixed order and builds the instance only when all are found. The
 * first child found missing aborts the whole bind with a NullPointerException naming that child,
 * so later children are never searched.
 */
package com.lansadex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeConstraintLayout;
import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.lansadex.lib_base.widget.TitleBar;
import com.lansadex.module_home.R;

public final class ActivityAddBirthdayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout ad;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivSwitchDateType;

  @NonNull
  public final ShapeLinearLayout ll1;

  @NonNull
  public final ShapeConstraintLayout ll2;

  /**
   * Not a separate child: bind fills it with the root view itself, so it and getRoot always refer
   * to the same object.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TitleBar tb;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final ShapeTextView tvAdd;

  @NonNull
  public final ShapeTextView tvChooseBirthday;

  @NonNull
  public final TextView tvDateType;

  private ActivityAddBirthdayBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout ad,
      @NonNull EditText etName, @NonNull ImageView ivSwitchDateType,
      @NonNull ShapeLinearLayout ll1, @NonNull ShapeConstraintLayout ll2,
      @NonNull ConstraintLayout main, @NonNull TitleBar tb, @NonNull TextView tv1,
      @NonNull ShapeTextView tvAdd, @NonNull ShapeTextView tvChooseBirthday,
      @NonNull TextView tvDateType) {
    this.rootView = rootView;
    this.ad = ad;
    this.etName = etName;
    this.ivSwitchDateType = ivSwitchDateType;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.main = main;
    this.tb = tb;
    this.tv1 = tv1;
    this.tvAdd = tvAdd;
    this.tvChooseBirthday = tvChooseBirthday;
    this.tvDateType = tvDateType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root layout params from the parent without adding
    // it. When attachToParent is true, the addView below needs a non-null parent or it throws.
    View root = inflater.inflate(R.layout.activity_add_birthday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddBirthdayBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ad;
      // Lookup order decides which id gets reported. For example, if both et_name and tv_add are
      // absent, the search stops at et_name, and that is the name in the message.
      FrameLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_switch_date_type;
      ImageView ivSwitchDateType = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchDateType == null) {
        break missingId;
      }

      id = R.id.ll1;
      ShapeLinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      ShapeConstraintLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      // The root is taken directly instead of being searched for, because findChildViewById only
      // looks beneath the root. This line never breaks out, so a wrong root type surfaces as a
      // ClassCastException here, not as a missing-view error.
      ConstraintLayout main = (ConstraintLayout) rootView;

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

      id = R.id.tv_add;
      ShapeTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_choose_birthday;
      ShapeTextView tvChooseBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseBirthday == null) {
        break missingId;
      }

      id = R.id.tv_date_type;
      TextView tvDateType = ViewBindings.findChildViewById(rootView, id);
      if (tvDateType == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded, so every public field on the new binding is
      // non-null, matching their annotations.
      return new ActivityAddBirthdayBinding((ConstraintLayout) rootView, ad, etName, ivSwitchDateType,
          ll1, ll2, main, tb, tv1, tvAdd, tvChooseBirthday, tvDateType);
    }
    // id holds whichever lookup failed last. With only tv_date_type absent, every earlier lookup
    // succeeds and the message names tv_date_type in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
