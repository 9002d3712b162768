/*
 * Wraps the root of the activity_timesheet layout, which has no required child views with ids, so
 * the binding holds only that root as a plain View. inflate builds the layout and hands the root
 * to bind, which just stores it.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prisanix.common.R;

public final class ActivityTimesheetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ActivityTimesheetBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimesheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimesheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_timesheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimesheetBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this explicit check is the only error path: a null
    // root throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityTimesheetBinding(rootView);
  }
}
