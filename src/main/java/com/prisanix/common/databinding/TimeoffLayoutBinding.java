/*
 * Wraps the four TextViews of the timeoff_layout layout in one object. inflate builds the tree and
 * passes its root to bind, which finds each TextView by id and either returns the binding or
 * throws naming the first missing id.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanix.common.R;

public final class TimeoffLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView empName;

  @NonNull
  public final TextView timeOffDate;

  @NonNull
  public final TextView timeOffStatus;

  @NonNull
  public final TextView timeOffType;

  /**
   * Only bind calls this. All four view arguments are TextViews, so their order must match the
   * field order or they would be silently swapped.
   */
  private TimeoffLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView empName,
      @NonNull TextView timeOffDate, @NonNull TextView timeOffStatus,
      @NonNull TextView timeOffType) {
    this.rootView = rootView;
    this.empName = empName;
    this.timeOffDate = timeOffDate;
    this.timeOffStatus = timeOffStatus;
    this.timeOffType = timeOffType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeoffLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeoffLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only shapes layout params; the optional addView below
    // does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.timeoff_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeoffLayoutBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves its id behind for the error message below.
    int id;
    missingId: {
      // Lookups run in the order empName, date, status, type; the first null one breaks out, so
      // the error names that id alone.
      id = R.id.empName;
      TextView empName = ViewBindings.findChildViewById(rootView, id);
      if (empName == null) {
        break missingId;
      }

      id = R.id.time_off_date;
      TextView timeOffDate = ViewBindings.findChildViewById(rootView, id);
      if (timeOffDate == null) {
        break missingId;
      }

      id = R.id.time_off_status;
      TextView timeOffStatus = ViewBindings.findChildViewById(rootView, id);
      if (timeOffStatus == null) {
        break missingId;
      }

      id = R.id.time_off_type;
      TextView timeOffType = ViewBindings.findChildViewById(rootView, id);
      if (timeOffType == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups succeed; a root of another
      // type throws ClassCastException.
      return new TimeoffLayoutBinding((LinearLayout) rootView, empName, timeOffDate, timeOffStatus,
          timeOffType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
