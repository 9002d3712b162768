/*
 * Binds the activity_overtime layout, whose root is a ScrollView containing a main LinearLayout,
 * two hour-entry EditTexts, two Switches and six label TextViews. The inflate overloads create the
 * tree and always finish in bind. bind performs eleven lookups under the root in a fixed order and
 * returns a binding only when all are found; at the first miss it throws with that view's resource
 * name. Unlike most of the other bindings, the root is a ScrollView, so the LinearLayout inside it
 * is a separately looked-up child rather than the root itself. Callers read and change the
 * overtime settings through the public fields.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanix.common.R;

public final class ActivityOvertimeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * These two fields are typed EditText, so the views carrying the daily- and weekly-hours ids
   * must be EditText or a subclass.
   */
  @NonNull
  public final EditText edittextOvertimeDailyHours;

  @NonNull
  public final EditText edittextOvertimeWeeklyHours;

  /**
   * Looked up by its own id rather than taken from the root, because the root here is a
   * ScrollView.
   */
  @NonNull
  public final LinearLayout linearLayoutMainView;

  /**
   * Typed as android.widget.Switch, so the views with these two ids must be that widget or a
   * subclass; a different toggle class fails the cast in bind.
   */
  @NonNull
  public final Switch switchIncludeDailyOvertimeCalculation;

  @NonNull
  public final Switch switchWeeklyOvertimeCalculation;

  /**
   * The six TextViews are grouped in pairs of description and title, one pair each for the daily
   * toggle, daily hours and weekly hours; each is checked separately in bind.
   */
  @NonNull
  public final TextView textviewIncludeDailyOvertimeCalculationDescription;

  @NonNull
  public final TextView textviewIncludeDailyOvertimeCalculationTitle;

  @NonNull
  public final TextView textviewOvertimeDailyHoursDescription;

  @NonNull
  public final TextView textviewOvertimeDailyHoursTitle;

  @NonNull
  public final TextView textviewOvertimeWeeklyHoursDescription;

  @NonNull
  public final TextView textviewOvertimeWeeklyHoursTitle;

  /**
   * Private so that instances are created only by bind, which guarantees every argument has
   * already been found non-null.
   */
  private ActivityOvertimeBinding(@NonNull ScrollView rootView,
      @NonNull EditText edittextOvertimeDailyHours,
      @NonNull EditText edittextOvertimeWeeklyHours,
      @NonNull LinearLayout linearLayoutMainView,
      @NonNull Switch switchIncludeDailyOvertimeCalculation,
      @NonNull Switch switchWeeklyOvertimeCalculation,
      @NonNull TextView textviewIncludeDailyOvertimeCalculationDescription,
      @NonNull TextView textviewIncludeDailyOvertimeCalculationTitle,
      @NonNull TextView textviewOvertimeDailyHoursDescription,
      @NonNull TextView textviewOvertimeDailyHoursTitle,
      @NonNull TextView textviewOvertimeWeeklyHoursDescription,
      @NonNull TextView textviewOvertimeWeeklyHoursTitle) {
    this.rootView = rootView;
    this.edittextOvertimeDailyHours = edittextOvertimeDailyHours;
    this.edittextOvertimeWeeklyHours = edittextOvertimeWeeklyHours;
    this.linearLayoutMainView = linearLayoutMainView;
    this.switchIncludeDailyOvertimeCalculation = switchIncludeDailyOvertimeCalculation;
    this.switchWeeklyOvertimeCalculation = switchWeeklyOvertimeCalculation;
    this.textviewIncludeDailyOvertimeCalculationDescription = textviewIncludeDailyOvertimeCalculationDescription;
    this.textviewIncludeDailyOvertimeCalculationTitle = textviewIncludeDailyOvertimeCalculationTitle;
    this.textviewOvertimeDailyHoursDescription = textviewOvertimeDailyHoursDescription;
    this.textviewOvertimeDailyHoursTitle = textviewOvertimeDailyHoursTitle;
    this.textviewOvertimeWeeklyHoursDescription = textviewOvertimeWeeklyHoursDescription;
    this.textviewOvertimeWeeklyHoursTitle = textviewOvertimeWeeklyHoursTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOvertimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the ScrollView root gets no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOvertimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately after inflation, and only when asked; a true attachToParent
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_overtime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOvertimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each of the eleven lookups assigns id first, so a break at any point leaves id naming
    // exactly the view that was not found. Lookups after the first failure are not performed.
    missingId: {
      id = R.id.edittext_overtime_daily_hours;
      EditText edittextOvertimeDailyHours = ViewBindings.findChildViewById(rootView, id);
      if (edittextOvertimeDailyHours == null) {
        break missingId;
      }

      id = R.id.edittext_overtime_weekly_hours;
      EditText edittextOvertimeWeeklyHours = ViewBindings.findChildViewById(rootView, id);
      if (edittextOvertimeWeeklyHours == null) {
        break missingId;
      }

      // Because the search runs under the ScrollView root, this finds the main layout even though
      // the remaining views may sit inside it.
      id = R.id.linearLayoutMainView;
      LinearLayout linearLayoutMainView = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMainView == null) {
        break missingId;
      }

      // From here the switches are resolved, then the six labels in alphabetical order of id. If
      // several are missing, the earliest in this order is the one reported.
      id = R.id.switch_include_daily_overtime_calculation;
      Switch switchIncludeDailyOvertimeCalculation = ViewBindings.findChildViewById(rootView, id);
      if (switchIncludeDailyOvertimeCalculation == null) {
        break missingId;
      }

      id = R.id.switch_weekly_overtime_calculation;
      Switch switchWeeklyOvertimeCalculation = ViewBindings.findChildViewById(rootView, id);
      if (switchWeeklyOvertimeCalculation == null) {
        break missingId;
      }

      id = R.id.textview_include_daily_overtime_calculation_description;
      TextView textviewIncludeDailyOvertimeCalculationDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewIncludeDailyOvertimeCalculationDescription == null) {
        break missingId;
      }

      id = R.id.textview_include_daily_overtime_calculation_title;
      TextView textviewIncludeDailyOvertimeCalculationTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewIncludeDailyOvertimeCalculationTitle == null) {
        break missingId;
      }

      id = R.id.textview_overtime_daily_hours_description;
      TextView textviewOvertimeDailyHoursDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewOvertimeDailyHoursDescription == null) {
        break missingId;
      }

      id = R.id.textview_overtime_daily_hours_title;
      TextView textviewOvertimeDailyHoursTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewOvertimeDailyHoursTitle == null) {
        break missingId;
      }

      id = R.id.textview_overtime_weekly_hours_description;
      TextView textviewOvertimeWeeklyHoursDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewOvertimeWeeklyHoursDescription == null) {
        break missingId;
      }

      // The last lookup; reaching past it means all eleven views exist and the constructor call
      // below cannot receive a null.
      id = R.id.textview_overtime_weekly_hours_title;
      TextView textviewOvertimeWeeklyHoursTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewOvertimeWeeklyHoursTitle == null) {
        break missingId;
      }

      // The cast fixes the root type to ScrollView; a layout whose top element is anything else
      // throws ClassCastException here even after every child was found.
      return new ActivityOvertimeBinding((ScrollView) rootView, edittextOvertimeDailyHours,
          edittextOvertimeWeeklyHours, linearLayoutMainView, switchIncludeDailyOvertimeCalculation,
          switchWeeklyOvertimeCalculation, textviewIncludeDailyOvertimeCalculationDescription,
          textviewIncludeDailyOvertimeCalculationTitle, textviewOvertimeDailyHoursDescription,
          textviewOvertimeDailyHoursTitle, textviewOvertimeWeeklyHoursDescription,
          textviewOvertimeWeeklyHoursTitle);
    }
    // For example, if only the weekly switch is missing, the first four lookups succeed, the fifth
    // breaks with id set to switch_weekly_overtime_calculation, and its resource name appears in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
