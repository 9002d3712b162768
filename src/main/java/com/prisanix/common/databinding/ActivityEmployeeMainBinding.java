/*
 * Binds the employee-main layout, whose CoordinatorLayout root holds a FrameLayout with id layout
 * and a TabLayout. The inflate overloads inflate R.layout.activity_employee_main and pass the root
 * to bind. bind resolves the FrameLayout first, then takes the root by cast, then finds the tabs,
 * throwing with the first missing id.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanix.common.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityEmployeeMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the view whose id is R.id.layout; bind stores its local variable layout into this field,
   * so the field name and the id name differ.
   */
  @NonNull
  public final FrameLayout layout_2;

  /**
   * The same object as rootView, reached by casting the root.
   */
  @NonNull
  public final CoordinatorLayout layoutEmployeeMain;

  @NonNull
  public final TabLayout tabsEmployeeMain;

  private ActivityEmployeeMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout layout_2, @NonNull CoordinatorLayout layoutEmployeeMain,
      @NonNull TabLayout tabsEmployeeMain) {
    this.rootView = rootView;
    this.layout_2 = layout_2;
    this.layoutEmployeeMain = layoutEmployeeMain;
    this.tabsEmployeeMain = tabsEmployeeMain;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmployeeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmployeeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_employee_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmployeeMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layout;
      // Searched first, so if both children are absent, the error names layout rather than
      // tabs_employeeMain.
      FrameLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // The root is taken by cast, with no lookup or null check. A non-CoordinatorLayout root
      // throws ClassCastException only after layout was found.
      CoordinatorLayout layoutEmployeeMain = (CoordinatorLayout) rootView;
      id = R.id.tabs_employeeMain;
      TabLayout tabsEmployeeMain = ViewBindings.findChildViewById(rootView, id);
      if (tabsEmployeeMain == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument, giving the same object as
      // layoutEmployeeMain.
      return new ActivityEmployeeMainBinding((CoordinatorLayout) rootView, layout,
          layoutEmployeeMain, tabsEmployeeMain);
    }
    // id holds either R.id.layout or R.id.tabs_employeeMain, whichever was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
