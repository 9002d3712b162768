/*
 * Binds the shift_details layout, a LinearLayout root with two buttons, spinners for business
 * location and employee name, start and end date and time texts, location texts, a notes EditText
 * and a divider view. inflate creates the tree and calls bind, which resolves all twelve children
 * by id one after another and returns a binding only if every lookup succeeds. A failure at any
 * step skips the remaining lookups and throws a NullPointerException naming that view's resource
 * id. A layout change that drops or renames one of these ids therefore fails at bind time rather
 * than later.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanix.common.R;

public final class ShiftDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonOther;

  @NonNull
  public final Button buttonSave;

  /**
   * Typed as TextView, so the layout may place any TextView subclass under this id, including an
   * EditText.
   */
  @NonNull
  public final TextView editTextLocation;

  @NonNull
  public final EditText editTextNotesFromEmployer;

  @NonNull
  public final TextView location;

  @NonNull
  public final Spinner spinnerBusinessLocation;

  @NonNull
  public final Spinner spinnerEmployeeName;

  @NonNull
  public final TextView textViewEndTime;

  @NonNull
  public final TextView textViewShiftEndDate;

  @NonNull
  public final TextView textViewShiftStartDate;

  @NonNull
  public final TextView textViewStartTime;

  /**
   * Typed as a plain View, so any widget with this id passes the lookup.
   */
  @NonNull
  public final View viewVerticalLine2;

  private ShiftDetailsBinding(@NonNull LinearLayout rootView, @NonNull Button buttonOther,
      @NonNull Button buttonSave, @NonNull TextView editTextLocation,
      @NonNull EditText editTextNotesFromEmployer, @NonNull TextView location,
      @NonNull Spinner spinnerBusinessLocation, @NonNull Spinner spinnerEmployeeName,
      @NonNull TextView textViewEndTime, @NonNull TextView textViewShiftEndDate,
      @NonNull TextView textViewShiftStartDate, @NonNull TextView textViewStartTime,
      @NonNull View viewVerticalLine2) {
    this.rootView = rootView;
    this.buttonOther = buttonOther;
    this.buttonSave = buttonSave;
    this.editTextLocation = editTextLocation;
    this.editTextNotesFromEmployer = editTextNotesFromEmployer;
    this.location = location;
    this.spinnerBusinessLocation = spinnerBusinessLocation;
    this.spinnerEmployeeName = spinnerEmployeeName;
    this.textViewEndTime = textViewEndTime;
    this.textViewShiftEndDate = textViewShiftEndDate;
    this.textViewShiftStartDate = textViewShiftStartDate;
    this.textViewStartTime = textViewStartTime;
    this.viewVerticalLine2 = viewVerticalLine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShiftDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShiftDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params only; attachment, if requested, is done by the
    // next step.
    View root = inflater.inflate(R.layout.shift_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShiftDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the shared error path with id set to that
    // view. For example, if spinner_employee_name is missing, the lookups before it succeed, the
    // later time and date lookups never run, and the message names spinner_employee_name.
    missingId: {
      id = R.id.button_other;
      Button buttonOther = ViewBindings.findChildViewById(rootView, id);
      if (buttonOther == null) {
        break missingId;
      }

      id = R.id.button_save;
      Button buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.editText_location;
      TextView editTextLocation = ViewBindings.findChildViewById(rootView, id);
      if (editTextLocation == null) {
        break missingId;
      }

      id = R.id.editText_notes_from_employer;
      EditText editTextNotesFromEmployer = ViewBindings.findChildViewById(rootView, id);
      if (editTextNotesFromEmployer == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.spinner_business_location;
      Spinner spinnerBusinessLocation = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBusinessLocation == null) {
        break missingId;
      }

      id = R.id.spinner_employee_name;
      Spinner spinnerEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (spinnerEmployeeName == null) {
        break missingId;
      }

      id = R.id.textView_end_time;
      TextView textViewEndTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewEndTime == null) {
        break missingId;
      }

      id = R.id.textView_shift_end_date;
      TextView textViewShiftEndDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewShiftEndDate == null) {
        break missingId;
      }

      id = R.id.textView_shift_start_date;
      TextView textViewShiftStartDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewShiftStartDate == null) {
        break missingId;
      }

      id = R.id.textView_start_time;
      TextView textViewStartTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewStartTime == null) {
        break missingId;
      }

      id = R.id.view_vertical_line2;
      // findChildViewById is generic over the result type, so each assignment picks the type. A
      // view of an incompatible type under the id fails with ClassCastException rather than the
      // missing-view exception.
      View viewVerticalLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewVerticalLine2 == null) {
        break missingId;
      }

      // Reached only after all twelve lookups; the root itself must be a LinearLayout for the
      // cast.
      return new ShiftDetailsBinding((LinearLayout) rootView, buttonOther, buttonSave,
          editTextLocation, editTextNotesFromEmployer, location, spinnerBusinessLocation,
          spinnerEmployeeName, textViewEndTime, textViewShiftEndDate, textViewShiftStartDate,
          textViewStartTime, viewVerticalLine2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
