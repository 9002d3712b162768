/*
 * Holds typed references to the totals_layout views: a LinearLayout root, two LinearLayout groups
 * and twenty-one TextViews, all but one in title and value pairs. inflate builds the tree and
 * calls bind. bind looks up all twenty-three children by id in a fixed order and throws with the
 * resource name of the first one missing. Only a fully resolved set reaches the private
 * constructor, so every public field of a returned instance is non-null.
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

public final class TotalsLayoutBinding implements ViewBinding {
  /**
   * Kept private; callers reach it only through getRoot, which returns it already typed as a
   * LinearLayout, so no cast is needed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The emp-prefixed title and value views have ids of their own, distinct from holiday_title and
   * the other unprefixed ones, so filling one set leaves the other unchanged.
   */
  @NonNull
  public final TextView empHolidayTitle;

  @NonNull
  public final TextView empHolidayValue;

  /**
   * Uses R.id.empName, the same id the time-off binding looks up; each lookup searches only the
   * tree it is given, so the two layouts do not clash.
   */
  @NonNull
  public final TextView empName;

  @NonNull
  public final TextView empPtoTitle;

  @NonNull
  public final TextView empPtoValue;

  @NonNull
  public final TextView empSickTitle;

  @NonNull
  public final TextView empSickValue;

  @NonNull
  public final TextView empUnpaidTitle;

  @NonNull
  public final TextView empUnpaidValue;

  /**
   * The two group LinearLayouts are ordinary children found by id; unlike some other bindings in
   * this package, neither is the root itself.
   */
  @NonNull
  public final LinearLayout employeeLayout;

  @NonNull
  public final LinearLayout employerLayout;

  @NonNull
  public final TextView holidayTitle;

  @NonNull
  public final TextView holidayValue;

  @NonNull
  public final TextView ptoLeftTitle;

  @NonNull
  public final TextView ptoLeftValue;

  @NonNull
  public final TextView ptoTitle;

  @NonNull
  public final TextView ptoValue;

  @NonNull
  public final TextView sickLeftTitle;

  @NonNull
  public final TextView sickLeftValue;

  @NonNull
  public final TextView sickTakenTitle;

  @NonNull
  public final TextView sickTakenValue;

  @NonNull
  public final TextView unpaidTitle;

  @NonNull
  public final TextView unpaidValue;

  /**
   * Takes twenty-four positional arguments, twenty-one of them TextViews. Because the types match,
   * a swapped pair such as ptoTitle and ptoValue would compile and only show up as text in the
   * wrong place.
   */
  private TotalsLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView empHolidayTitle,
      @NonNull TextView empHolidayValue, @NonNull TextView empName,
      @NonNull TextView empPtoTitle, @NonNull TextView empPtoValue,
      @NonNull TextView empSickTitle, @NonNull TextView empSickValue,
      @NonNull TextView empUnpaidTitle, @NonNull TextView empUnpaidValue,
      @NonNull LinearLayout employeeLayout, @NonNull LinearLayout employerLayout,
      @NonNull TextView holidayTitle, @NonNull TextView holidayValue,
      @NonNull TextView ptoLeftTitle, @NonNull TextView ptoLeftValue,
      @NonNull TextView ptoTitle, @NonNull TextView ptoValue, @NonNull TextView sickLeftTitle,
      @NonNull TextView sickLeftValue, @NonNull TextView sickTakenTitle,
      @NonNull TextView sickTakenValue, @NonNull TextView unpaidTitle,
      @NonNull TextView unpaidValue) {
    this.rootView = rootView;
    this.empHolidayTitle = empHolidayTitle;
    this.empHolidayValue = empHolidayValue;
    this.empName = empName;
    this.empPtoTitle = empPtoTitle;
    this.empPtoValue = empPtoValue;
    this.empSickTitle = empSickTitle;
    this.empSickValue = empSickValue;
    this.empUnpaidTitle = empUnpaidTitle;
    this.empUnpaidValue = empUnpaidValue;
    this.employeeLayout = employeeLayout;
    this.employerLayout = employerLayout;
    this.holidayTitle = holidayTitle;
    this.holidayValue = holidayValue;
    this.ptoLeftTitle = ptoLeftTitle;
    this.ptoLeftValue = ptoLeftValue;
    this.ptoTitle = ptoTitle;
    this.ptoValue = ptoValue;
    this.sickLeftTitle = sickLeftTitle;
    this.sickLeftValue = sickLeftValue;
    this.sickTakenTitle = sickTakenTitle;
    this.sickTakenValue = sickTakenValue;
    this.unpaidTitle = unpaidTitle;
    this.unpaidValue = unpaidValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TotalsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is built without a container's layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TotalsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; attaching, when asked for, happens through addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.totals_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TotalsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves its id behind for the error message below.
    int id;
    // Leaving this block by break, never by falling off its end, is the only way to reach the
    // throw below.
    missingId: {
      // Lookups follow the order of the field declarations. The first null ends bind, so if
      // several views are missing only the earliest in this list is reported.
      id = R.id.emp_holiday_title;
      TextView empHolidayTitle = ViewBindings.findChildViewById(rootView, id);
      if (empHolidayTitle == null) {
        break missingId;
      }

      id = R.id.emp_holiday_value;
      TextView empHolidayValue = ViewBindings.findChildViewById(rootView, id);
      if (empHolidayValue == null) {
        break missingId;
      }

      id = R.id.empName;
      TextView empName = ViewBindings.findChildViewById(rootView, id);
      if (empName == null) {
        break missingId;
      }

      id = R.id.emp_pto_title;
      TextView empPtoTitle = ViewBindings.findChildViewById(rootView, id);
      if (empPtoTitle == null) {
        break missingId;
      }

      id = R.id.emp_pto_value;
      TextView empPtoValue = ViewBindings.findChildViewById(rootView, id);
      if (empPtoValue == null) {
        break missingId;
      }

      id = R.id.emp_sick_title;
      TextView empSickTitle = ViewBindings.findChildViewById(rootView, id);
      if (empSickTitle == null) {
        break missingId;
      }

      id = R.id.emp_sick_value;
      TextView empSickValue = ViewBindings.findChildViewById(rootView, id);
      if (empSickValue == null) {
        break missingId;
      }

      id = R.id.emp_unpaid_title;
      TextView empUnpaidTitle = ViewBindings.findChildViewById(rootView, id);
      if (empUnpaidTitle == null) {
        break missingId;
      }

      id = R.id.emp_unpaid_value;
      TextView empUnpaidValue = ViewBindings.findChildViewById(rootView, id);
      if (empUnpaidValue == null) {
        break missingId;
      }

      // findChildViewById is generic and its return type is inferred from the variable. A view
      // with this id but a different class fails with ClassCastException, not the missing-id
      // message.
      id = R.id.employee_layout;
      LinearLayout employeeLayout = ViewBindings.findChildViewById(rootView, id);
      if (employeeLayout == null) {
        break missingId;
      }

      id = R.id.employer_layout;
      LinearLayout employerLayout = ViewBindings.findChildViewById(rootView, id);
      if (employerLayout == null) {
        break missingId;
      }

      id = R.id.holiday_title;
      TextView holidayTitle = ViewBindings.findChildViewById(rootView, id);
      if (holidayTitle == null) {
        break missingId;
      }

      id = R.id.holiday_value;
      TextView holidayValue = ViewBindings.findChildViewById(rootView, id);
      if (holidayValue == null) {
        break missingId;
      }

      id = R.id.pto_left_title;
      TextView ptoLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (ptoLeftTitle == null) {
        break missingId;
      }

      id = R.id.pto_left_value;
      TextView ptoLeftValue = ViewBindings.findChildViewById(rootView, id);
      if (ptoLeftValue == null) {
        break missingId;
      }

      id = R.id.pto_title;
      TextView ptoTitle = ViewBindings.findChildViewById(rootView, id);
      if (ptoTitle == null) {
        break missingId;
      }

      id = R.id.pto_value;
      TextView ptoValue = ViewBindings.findChildViewById(rootView, id);
      if (ptoValue == null) {
        break missingId;
      }

      id = R.id.sick_left_title;
      TextView sickLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (sickLeftTitle == null) {
        break missingId;
      }

      id = R.id.sick_left_value;
      TextView sickLeftValue = ViewBindings.findChildViewById(rootView, id);
      if (sickLeftValue == null) {
        break missingId;
      }

      id = R.id.sick_taken_title;
      TextView sickTakenTitle = ViewBindings.findChildViewById(rootView, id);
      if (sickTakenTitle == null) {
        break missingId;
      }

      id = R.id.sick_taken_value;
      TextView sickTakenValue = ViewBindings.findChildViewById(rootView, id);
      if (sickTakenValue == null) {
        break missingId;
      }

      id = R.id.unpaid_title;
      TextView unpaidTitle = ViewBindings.findChildViewById(rootView, id);
      if (unpaidTitle == null) {
        break missingId;
      }

      id = R.id.unpaid_value;
      TextView unpaidValue = ViewBindings.findChildViewById(rootView, id);
      if (unpaidValue == null) {
        break missingId;
      }

      // All twenty-three lookups succeeded. The root cast to LinearLayout happens only now, so a
      // root of the wrong type throws only after every child was found.
      return new TotalsLayoutBinding((LinearLayout) rootView, empHolidayTitle, empHolidayValue,
          empName, empPtoTitle, empPtoValue, empSickTitle, empSickValue, empUnpaidTitle,
          empUnpaidValue, employeeLayout, employerLayout, holidayTitle, holidayValue, ptoLeftTitle,
          ptoLeftValue, ptoTitle, ptoValue, sickLeftTitle, sickLeftValue, sickTakenTitle,
          sickTakenValue, unpaidTitle, unpaidValue);
    }
    // getResourceName gives the full package:type/entry name of the id left by the failed lookup,
    // so the message names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers handling missing views must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
