/*
 * Binds the employee-detail layout, whose root is a CoordinatorLayout holding a TabLayout and a
 * ViewPager. The inflate overloads inflate R.layout.activity_employee_detail and pass the root to
 * bind. bind takes the root by cast and then requires both child ids, throwing with the first one
 * that is missing.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.prisanix.common.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityEmployeeDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The same object as rootView, because bind fills both from one cast of the root; it is the root
   * exposed under its own id name.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayoutEmployeeDetail;

  @NonNull
  public final TabLayout tabsEmployeeDetail;

  @NonNull
  public final ViewPager viewpagerEmployeeDetail;

  private ActivityEmployeeDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayoutEmployeeDetail,
      @NonNull TabLayout tabsEmployeeDetail, @NonNull ViewPager viewpagerEmployeeDetail) {
    this.rootView = rootView;
    this.coordinatorLayoutEmployeeDetail = coordinatorLayoutEmployeeDetail;
    this.tabsEmployeeDetail = tabsEmployeeDetail;
    this.viewpagerEmployeeDetail = viewpagerEmployeeDetail;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmployeeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmployeeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the return value; attaching, if requested, happens through
    // addView below.
    View root = inflater.inflate(R.layout.activity_employee_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmployeeDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root carries this id itself, so it is obtained by a cast rather than a child search
      // and needs no null check. A root that is not a CoordinatorLayout throws ClassCastException
      // here, before either id is looked up.
      CoordinatorLayout coordinatorLayoutEmployeeDetail = (CoordinatorLayout) rootView;
      // Searched before the pager, so a layout missing both reports tabs_employeeDetail.
      id = R.id.tabs_employeeDetail;
      TabLayout tabsEmployeeDetail = ViewBindings.findChildViewById(rootView, id);
      if (tabsEmployeeDetail == null) {
        break missingId;
      }

      id = R.id.viewpager_employeeDetail;
      ViewPager viewpagerEmployeeDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerEmployeeDetail == null) {
        break missingId;
      }

      return new ActivityEmployeeDetailBinding((CoordinatorLayout) rootView,
          coordinatorLayoutEmployeeDetail, tabsEmployeeDetail, viewpagerEmployeeDetail);
    }
    // id holds whichever of the two child ids was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
