/*
 * Wraps employee_spinner_dropdown_layout, whose root is itself a TextView, so the holder's
 * spinnerTarget and its root are the same view object. inflate hands the root to bind, which does
 * no child lookup: it only checks for null and casts.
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
public final class EmployeeSpinnerDropdownLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView spinnerTarget;

  private EmployeeSpinnerDropdownLayoutBinding(@NonNull TextView rootView,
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
  public static EmployeeSpinnerDropdownLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmployeeSpinnerDropdownLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.employee_spinner_dropdown_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmployeeSpinnerDropdownLayoutBinding bind(@NonNull View rootView) {
    // Checks explicitly despite the annotation, so a null from unchecked code fails here with the
    // message rootView instead of yielding a holder with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView spinnerTarget = (TextView) rootView;

    return new EmployeeSpinnerDropdownLayoutBinding((TextView) rootView, spinnerTarget);
  }
}
