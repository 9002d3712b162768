/*
 * Holds typed references to the time sheet screen's views: the start and end date rows and their
 * text, the expandable list of times, the total-hours label and value, and two image actions.
 * Inflation hands the new root to bind after optionally adding it to a parent. bind performs
 * eleven lookups in declaration order and returns only when every one succeeds, otherwise throwing
 * with the resource name of the first missing view. The root is a FrameLayout.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanix.common.R;

public final class FragmentTimeSheet2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Here actionbar is a LinearLayout, while the same id is bound as FrameLayout in the schedule,
   * time-off and totals bindings, so each binding's field type follows its own layout.
   */
  @NonNull
  public final LinearLayout actionbar;

  @NonNull
  public final ImageView add;

  @NonNull
  public final ImageView emailreport;

  @NonNull
  public final LinearLayout employeeTimesheetContainer;

  @NonNull
  public final LinearLayout layoutEndDate;

  @NonNull
  public final LinearLayout layoutStartDate;

  @NonNull
  public final ExpandableListView listTimes;

  @NonNull
  public final TextView textViewEndDate;

  @NonNull
  public final TextView textViewStartDate;

  @NonNull
  public final TextView totalHoursLabel;

  @NonNull
  public final TextView totalHoursValue;

  private FragmentTimeSheet2Binding(@NonNull FrameLayout rootView, @NonNull LinearLayout actionbar,
      @NonNull ImageView add, @NonNull ImageView emailreport,
      @NonNull LinearLayout employeeTimesheetContainer, @NonNull LinearLayout layoutEndDate,
      @NonNull LinearLayout layoutStartDate, @NonNull ExpandableListView listTimes,
      @NonNull TextView textViewEndDate, @NonNull TextView textViewStartDate,
      @NonNull TextView totalHoursLabel, @NonNull TextView totalHoursValue) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.add = add;
    this.emailreport = emailreport;
    this.employeeTimesheetContainer = employeeTimesheetContainer;
    this.layoutEndDate = layoutEndDate;
    this.layoutStartDate = layoutStartDate;
    this.listTimes = listTimes;
    this.textViewEndDate = textViewEndDate;
    this.textViewStartDate = textViewStartDate;
    this.totalHoursLabel = totalHoursLabel;
    this.totalHoursValue = totalHoursValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimeSheet2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimeSheet2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource name ends in an underscore and is used as it stands. Passing false makes
    // the returned view the layout root rather than parent.
    View root = inflater.inflate(R.layout.fragment_time_sheet2_, parent, false);
    if (attachToParent) {
      // The root is added only after inflation succeeded; a null parent with attachToParent true
      // fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains the eleven ids, but the final cast also requires
   * rootView itself to be a FrameLayout.
   */
  @NonNull
  public static FragmentTimeSheet2Binding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup so the failure path below can report it; if an
      // assignment were moved after its lookup, the error would name the previous view instead.
      id = R.id.actionbar;
      LinearLayout actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      id = R.id.add;
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.emailreport;
      ImageView emailreport = ViewBindings.findChildViewById(rootView, id);
      if (emailreport == null) {
        break missingId;
      }

      id = R.id.employee_timesheet_container;
      LinearLayout employeeTimesheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (employeeTimesheetContainer == null) {
        break missingId;
      }

      id = R.id.layout_end_date;
      LinearLayout layoutEndDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutEndDate == null) {
        break missingId;
      }

      id = R.id.layout_start_date;
      LinearLayout layoutStartDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartDate == null) {
        break missingId;
      }

      id = R.id.list_times;
      ExpandableListView listTimes = ViewBindings.findChildViewById(rootView, id);
      if (listTimes == null) {
        break missingId;
      }

      id = R.id.textView_end_date;
      TextView textViewEndDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewEndDate == null) {
        break missingId;
      }

      id = R.id.textView_start_date;
      TextView textViewStartDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewStartDate == null) {
        break missingId;
      }

      id = R.id.total_hours_label;
      TextView totalHoursLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalHoursLabel == null) {
        break missingId;
      }

      id = R.id.total_hours_value;
      TextView totalHoursValue = ViewBindings.findChildViewById(rootView, id);
      if (totalHoursValue == null) {
        break missingId;
      }

      // All eleven references are non-null at this point, which is what the constructor's NonNull
      // annotations promise to callers of the public fields.
      return new FragmentTimeSheet2Binding((FrameLayout) rootView, actionbar, add, emailreport,
          employeeTimesheetContainer, layoutEndDate, layoutStartDate, listTimes, textViewEndDate,
          textViewStartDate, totalHoursLabel, totalHoursValue);
    }
    // Converts the failing id to its full resource name for the message; the exception is a
    // NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
