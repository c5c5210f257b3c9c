/*
 * Binds the quotes screen layout to the typed fields ad, rvContent and tabLayout. Both inflate
 * overloads end in bind. bind looks up the ad slot, the content list and the tab strip in that
 * order. It returns the binding only when all three are present; otherwise it throws an exception
 * naming the first id it could not find.
 */
package com.lansadex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.lansadex.module_home.R;

public final class FragmentWenAnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout ad;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentWenAnBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout ad,
      @NonNull RecyclerView rvContent, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.ad = ad;
    this.rvContent = rvContent;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWenAnBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the root's layout_ attributes are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWenAnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached even when a parent is given, so root is the layout's own
    // root and never the parent.
    View root = inflater.inflate(R.layout.fragment_wen_an, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWenAnBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ad;
      FrameLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.rv_content;
      // Like every lookup here, this one searches only below rootView.
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; a layout with another root type fails this cast with
      // ClassCastException.
      return new FragmentWenAnBinding((LinearLayout) rootView, ad, rvContent, tabLayout);
    }
    // Example: a layout without tab_layout leaves id at R.id.tab_layout, so the message ends in
    // package:id/tab_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
