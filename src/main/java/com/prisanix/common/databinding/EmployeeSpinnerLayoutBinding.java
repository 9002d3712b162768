/*
 * Binds employee_spinner_layout, a layout made of one TextView, exposing that view both as root
 * and as spinnerTarget. inflate and bind follow the other holders, except that bind needs no id
 * lookup: it checks for null and casts the given view.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prisanix.common.R;

/**
 * @noinspection deprecation
 */
public final class EmployeeSpinnerLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView spinnerTarget;

  private EmployeeSpinnerLayoutBinding(@NonNull TextView rootView,
      @NonNull TextView spinnerTarget) {
    this.rootView = rootView;
    this.spinnerTarget = spinnerTarget;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmployeeSpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmployeeSpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.employee_spinner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmployeeSpinnerLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView spinnerTarget = (TextView) rootView;

    // rootView and spinnerTarget are the same reference, so changes made through either field
    // affect one view.
    return new EmployeeSpinnerLayoutBinding((TextView) rootView, spinnerTarget);
  }
}
