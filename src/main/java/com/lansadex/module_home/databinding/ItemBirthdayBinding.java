/*
 * Binds one birthday row to its four text views: tvDate, tvDay, tvLunarDate and tvName.
 * BindingRvAdapter reaches the three-argument inflate by reflection through getMethod, which needs
 * its exact parameter types LayoutInflater, ViewGroup and boolean. bind checks the four ids in
 * field order and throws an exception naming the first one that is absent.
 */
package com.lansadex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.module_home.R;

public final class ItemBirthdayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvLunarDate;

  @NonNull
  public final TextView tvName;

  private ItemBirthdayBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDate,
      @NonNull TextView tvDay, @NonNull TextView tvLunarDate, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvDay = tvDay;
    this.tvLunarDate = tvLunarDate;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, nothing is attached and the root's layout_ attributes have no parent to
    // build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so bind always gets the row's own root. RecyclerView passes false here,
    // because it attaches rows itself.
    View root = inflater.inflate(R.layout.item_birthday, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBirthdayBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_date;
      // Only views below rootView are searched.
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_lunar_date;
      TextView tvLunarDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLunarDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The row's root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemBirthdayBinding((LinearLayout) rootView, tvDate, tvDay, tvLunarDate, tvName);
    }
    // Example: if tv_lunar_date is absent, the first two lookups succeed, id is left at
    // R.id.tv_lunar_date, and the message names package:id/tv_lunar_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
