/*
 * Wraps an inflated layout whose root is a LinearLayout holding one TextView, so callers reach
 * that view through a field instead of searching the hierarchy. Both inflate overloads end in
 * bind, which finds the TextView, casts the root and builds the only instance through the private
 * constructor. If the TextView is absent, bind throws before any object exists.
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

public final class ComyushengshencecomYushengShenceZzhofh7ActivityRgydga0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextMdiosl;

  private ComyushengshencecomYushengShenceZzhofh7ActivityRgydga0Binding(
      @NonNull LinearLayout rootView, @NonNull TextView tvTextMdiosl) {
    this.rootView = rootView;
    this.tvTextMdiosl = tvTextMdiosl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComyushengshencecomYushengShenceZzhofh7ActivityRgydga0Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComyushengshencecomYushengShenceZzhofh7ActivityRgydga0Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so the root gets layout params suited to it.
    // Attaching is done by hand afterwards, so when attachToParent is true the parent must not be
    // null.
    View root = inflater.inflate(R.layout.comyushengshencecom_yusheng_shence_zzhofh7_activity_rgydga0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComyushengshencecomYushengShenceZzhofh7ActivityRgydga0Binding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_text_mdiosl;
      TextView tvTextMdiosl = ViewBindings.findChildViewById(rootView, id);
      if (tvTextMdiosl == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with a
      // ClassCastException rather than the missing-view message.
      return new ComyushengshencecomYushengShenceZzhofh7ActivityRgydga0Binding((LinearLayout) rootView,
          tvTextMdiosl);
    }
    // Reached only by a break, so id still holds R.id.tv_text_mdiosl, and getResourceName turns it
    // into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
