/*
 * Gives typed access to the twenty-six child views of the fragment_add_timeoff layout, including
 * three spinners, a switch and two edit texts. Both inflate overloads create the view tree and
 * pass its root to bind, which checks every required id in a fixed order and stops at the first
 * one it cannot find. Only when all are present does bind call the private constructor, so a
 * constructed binding never holds a null field. The child fields are public and final and are
 * shared with whoever holds the binding, while the root stays private behind getRoot.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanix.common.R;

/**
 * Instances are fixed holders: no method changes a field after construction, and nothing here
 * registers listeners or keeps state beyond the view references.
 */
public final class FragmentAddTimeoffBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout actionbar;

  @NonNull
  public final TextView approve;

  @NonNull
  public final LinearLayout bottomBtn;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView cancelBottom;

  @NonNull
  public final TextView deny;

  /**
   * Both EditText fields are exposed as they are; reading their text and checking it is left to
   * the code that uses the binding.
   */
  @NonNull
  public final EditText edHrDay;

  @NonNull
  public final EditText editTextNotes;

  /**
   * Typed as plain View, so callers get only View methods on it; bind assigns it without requiring
   * any narrower class.
   */
  @NonNull
  public final View empNameView;

  @NonNull
  public final LinearLayout employeeNameLayout;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView selectedEmp;

  @NonNull
  public final TextView selectedTimeOffType;

  @NonNull
  public final TextView selectedTimeZone;

  /**
   * Each of the three spinners is bound only by id; this class sets no adapter, so their entries
   * must be supplied by the code using the binding.
   */
  @NonNull
  public final Spinner spinnerEmployeeName;

  @NonNull
  public final Spinner spinnerTimeOffType;

  @NonNull
  public final Spinner spinnerTimeZone;

  @NonNull
  public final LinearLayout statusLayout;

  /**
   * Also a plain View; like empNameView it is bound only by id, with no narrower type enforced.
   */
  @NonNull
  public final View statusView;

  @NonNull
  public final Switch switchEnableAllDay;

  @NonNull
  public final TextView textStartDate;

  @NonNull
  public final TextView textViewEndTime;

  @NonNull
  public final TextView textViewStartTime;

  @NonNull
  public final TextView timeOffStatus;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleHrDay;

  /**
   * Takes its arguments in the same order bind finds them. Many share the TextView type, so
   * swapping two would still compile; the order must match the field assignments below.
   */
  private FragmentAddTimeoffBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout actionbar,
      @NonNull TextView approve, @NonNull LinearLayout bottomBtn, @NonNull TextView cancel,
      @NonNull TextView cancelBottom, @NonNull TextView deny, @NonNull EditText edHrDay,
      @NonNull EditText editTextNotes, @NonNull View empNameView,
      @NonNull LinearLayout employeeNameLayout, @NonNull TextView save,
      @NonNull TextView selectedEmp, @NonNull TextView selectedTimeOffType,
      @NonNull TextView selectedTimeZone, @NonNull Spinner spinnerEmployeeName,
      @NonNull Spinner spinnerTimeOffType, @NonNull Spinner spinnerTimeZone,
      @NonNull LinearLayout statusLayout, @NonNull View statusView,
      @NonNull Switch switchEnableAllDay, @NonNull TextView textStartDate,
      @NonNull TextView textViewEndTime, @NonNull TextView textViewStartTime,
      @NonNull TextView timeOffStatus, @NonNull TextView title, @NonNull TextView titleHrDay) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.approve = approve;
    this.bottomBtn = bottomBtn;
    this.cancel = cancel;
    this.cancelBottom = cancelBottom;
    this.deny = deny;
    this.edHrDay = edHrDay;
    this.editTextNotes = editTextNotes;
    this.empNameView = empNameView;
    this.employeeNameLayout = employeeNameLayout;
    this.save = save;
    this.selectedEmp = selectedEmp;
    this.selectedTimeOffType = selectedTimeOffType;
    this.selectedTimeZone = selectedTimeZone;
    this.spinnerEmployeeName = spinnerEmployeeName;
    this.spinnerTimeOffType = spinnerTimeOffType;
    this.spinnerTimeZone = spinnerTimeZone;
    this.statusLayout = statusLayout;
    this.statusView = statusView;
    this.switchEnableAllDay = switchEnableAllDay;
    this.textStartDate = textStartDate;
    this.textViewEndTime = textViewEndTime;
    this.textViewStartTime = textViewStartTime;
    this.timeOffStatus = timeOffStatus;
    this.title = title;
    this.titleHrDay = titleHrDay;
  }

  /**
   * Returns the same FrameLayout that was passed to bind, which is the inflated layout root, not
   * any parent it was added to.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddTimeoffBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree: the caller must add getRoot to a container, and the root's own
    // layout_ attributes are dropped because no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddTimeoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout root. Attaching is done
    // separately below only when asked, and that path requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_timeoff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddTimeoffBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id for the error below.
    int id;
    // Every lookup first stores its id, so when a break leaves the block, id names exactly the
    // view that was missing. Example: if the layout lacks spinner_time_zone but has the sixteen
    // views checked before it, the sequence stops at that seventeenth lookup and the message
    // reports the spinner_time_zone entry. Later ids such as status_layout are not examined, so
    // one run reports only one missing view.
    missingId: {
      id = R.id.actionbar;
      FrameLayout actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      id = R.id.approve;
      TextView approve = ViewBindings.findChildViewById(rootView, id);
      if (approve == null) {
        break missingId;
      }

      id = R.id.bottom_btn;
      LinearLayout bottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtn == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cancel_bottom;
      TextView cancelBottom = ViewBindings.findChildViewById(rootView, id);
      if (cancelBottom == null) {
        break missingId;
      }

      id = R.id.deny;
      TextView deny = ViewBindings.findChildViewById(rootView, id);
      if (deny == null) {
        break missingId;
      }

      id = R.id.ed_hr_day;
      EditText edHrDay = ViewBindings.findChildViewById(rootView, id);
      if (edHrDay == null) {
        break missingId;
      }

      id = R.id.editText_notes;
      EditText editTextNotes = ViewBindings.findChildViewById(rootView, id);
      if (editTextNotes == null) {
        break missingId;
      }

      id = R.id.empName_view;
      View empNameView = ViewBindings.findChildViewById(rootView, id);
      if (empNameView == null) {
        break missingId;
      }

      id = R.id.employee_name_layout;
      LinearLayout employeeNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (employeeNameLayout == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.selected_emp;
      TextView selectedEmp = ViewBindings.findChildViewById(rootView, id);
      if (selectedEmp == null) {
        break missingId;
      }

      id = R.id.selected_timeOffType;
      TextView selectedTimeOffType = ViewBindings.findChildViewById(rootView, id);
      if (selectedTimeOffType == null) {
        break missingId;
      }

      id = R.id.selected_time_zone;
      TextView selectedTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (selectedTimeZone == null) {
        break missingId;
      }

      id = R.id.spinner_employee_name;
      Spinner spinnerEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (spinnerEmployeeName == null) {
        break missingId;
      }

      id = R.id.spinner_time_off_type;
      Spinner spinnerTimeOffType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTimeOffType == null) {
        break missingId;
      }

      id = R.id.spinner_time_zone;
      Spinner spinnerTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTimeZone == null) {
        break missingId;
      }

      id = R.id.status_layout;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.status_view;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // A view with this id that is not a Switch fails on this assignment with a
      // ClassCastException rather than the missing-view error.
      id = R.id.switch_enable_allDay;
      Switch switchEnableAllDay = ViewBindings.findChildViewById(rootView, id);
      if (switchEnableAllDay == null) {
        break missingId;
      }

      id = R.id.text_start_date;
      TextView textStartDate = ViewBindings.findChildViewById(rootView, id);
      if (textStartDate == null) {
        break missingId;
      }

      id = R.id.textView_end_time;
      TextView textViewEndTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewEndTime == null) {
        break missingId;
      }

      id = R.id.textView_start_time;
      TextView textViewStartTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewStartTime == null) {
        break missingId;
      }

      id = R.id.time_off_status;
      TextView timeOffStatus = ViewBindings.findChildViewById(rootView, id);
      if (timeOffStatus == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_hr_day;
      TextView titleHrDay = ViewBindings.findChildViewById(rootView, id);
      if (titleHrDay == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout, matching the type getRoot declares.
      // The constructor stores the found views as references, so the binding and the view tree
      // share the same objects.
      return new FragmentAddTimeoffBinding((FrameLayout) rootView, actionbar, approve, bottomBtn,
          cancel, cancelBottom, deny, edHrDay, editTextNotes, empNameView, employeeNameLayout, save,
          selectedEmp, selectedTimeOffType, selectedTimeZone, spinnerEmployeeName,
          spinnerTimeOffType, spinnerTimeZone, statusLayout, statusView, switchEnableAllDay,
          textStartDate, textViewEndTime, textViewStartTime, timeOffStatus, title, titleHrDay);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable. The exception type is NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
