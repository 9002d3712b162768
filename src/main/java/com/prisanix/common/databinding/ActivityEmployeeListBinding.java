/*
 * Binds the employee-list layout, whose only named view is its FrameLayout root. bind does no id
 * lookups: it casts the given view and stores it both as rootView and as contentFragment, so the
 * two fields are the same object.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prisanix.common.R;

public final class ActivityEmployeeListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentFragment;

  private ActivityEmployeeListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentFragment) {
    this.rootView = rootView;
    this.contentFragment = contentFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmployeeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmployeeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the return value; attaching, if requested, is done with
    // addView.
    View root = inflater.inflate(R.layout.activity_employee_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmployeeListBinding bind(@NonNull View rootView) {
    // Needed because no lookup touches rootView before the cast, and casting null succeeds
    // silently, which would yield a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as contentFragment. A root that is not a FrameLayout throws
    // ClassCastException here.
    FrameLayout contentFragment = (FrameLayout) rootView;

    return new ActivityEmployeeListBinding((FrameLayout) rootView, contentFragment);
  }
}
