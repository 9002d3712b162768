/*
 * Holds the views of one employee_list_row: a LinearLayout root containing two image views, a
 * clock-in panel with its text view, and an employee name text view. Both inflate overloads end in
 * bind. bind checks the five ids in the order clockInImageView, clockInPanel, clockInTextView,
 * employee_name, imageView1 and returns a holder only when each is present. Since every field is
 * final, a bound instance keeps the same view references for its lifetime.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanix.common.R;

/**
 * @noinspection deprecation
 */
public final class EmployeeListRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clockInImageView;

  @NonNull
  public final LinearLayout clockInPanel;

  @NonNull
  public final TextView clockInTextView;

  @NonNull
  public final TextView employeeName;

  @NonNull
  public final ImageView imageView1;

  /**
   * Private so that instances come only from bind, which passes in no null argument.
   */
  private EmployeeListRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView clockInImageView, @NonNull LinearLayout clockInPanel,
      @NonNull TextView clockInTextView, @NonNull TextView employeeName,
      @NonNull ImageView imageView1) {
    this.rootView = rootView;
    this.clockInImageView = clockInImageView;
    this.clockInPanel = clockInPanel;
    this.clockInTextView = clockInTextView;
    this.employeeName = employeeName;
    this.imageView1 = imageView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmployeeListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmployeeListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only so the row root gets layout params suited to it; the view
    // is attached below only when attachToParent is true, and a null parent with true fails at
    // addView.
    View root = inflater.inflate(R.layout.employee_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmployeeListRowBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.clockInImageView;
      ImageView clockInImageView = ViewBindings.findChildViewById(rootView, id);
      if (clockInImageView == null) {
        break missingId;
      }

      id = R.id.clockInPanel;
      LinearLayout clockInPanel = ViewBindings.findChildViewById(rootView, id);
      if (clockInPanel == null) {
        break missingId;
      }

      id = R.id.clockInTextView;
      TextView clockInTextView = ViewBindings.findChildViewById(rootView, id);
      if (clockInTextView == null) {
        break missingId;
      }

      id = R.id.employee_name;
      TextView employeeName = ViewBindings.findChildViewById(rootView, id);
      if (employeeName == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      // The field employeeName comes from id employee_name; the other fields match their ids
      // exactly.
      return new EmployeeListRowBinding((LinearLayout) rootView, clockInImageView, clockInPanel,
          clockInTextView, employeeName, imageView1);
    }
    // For example a missing panel gives com.prisanix.common:id/clockInPanel in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
