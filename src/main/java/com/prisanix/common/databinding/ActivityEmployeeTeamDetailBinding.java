/*
 * Binds the team-detail layout, exposing its root as an untyped View together with a FrameLayout
 * with id layout and a TabLayout. The inflate overloads inflate
 * R.layout.activity_employee_team_detail and pass the root to bind. bind uses the root as is, with
 * no cast, and throws with the first missing child id.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanix.common.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityEmployeeTeamDetailBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Filled from the view with id R.id.layout, the same id that ActivityEmployeeMainBinding stores
   * in its own layout_2.
   */
  @NonNull
  public final FrameLayout layout_2;

  /**
   * The same object as rootView. Because it is kept as a plain View, any root class is accepted.
   */
  @NonNull
  public final View mainlayout;

  @NonNull
  public final TabLayout tablayout1;

  private ActivityEmployeeTeamDetailBinding(@NonNull View rootView, @NonNull FrameLayout layout_2,
      @NonNull View mainlayout, @NonNull TabLayout tablayout1) {
    this.rootView = rootView;
    this.layout_2 = layout_2;
    this.mainlayout = mainlayout;
    this.tablayout1 = tablayout1;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmployeeTeamDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmployeeTeamDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_employee_team_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmployeeTeamDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Taken before any lookup and never checked, since rootView itself cannot be missing.
      View mainlayout = rootView;
      id = R.id.layout;
      // Searched before tablayout1, so a layout missing both reports layout.
      FrameLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.tablayout1;
      TabLayout tablayout1 = ViewBindings.findChildViewById(rootView, id);
      if (tablayout1 == null) {
        break missingId;
      }

      // The argument order puts layout before mainlayout, matching the constructor's parameter
      // order.
      return new ActivityEmployeeTeamDetailBinding(rootView, layout, mainlayout, tablayout1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
