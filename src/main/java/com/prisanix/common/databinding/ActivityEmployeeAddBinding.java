/*
 * Wraps the employee-add form layout so that callers reach its text fields, switches, buttons and
 * containers through typed final fields instead of repeated id lookups. A caller gets an instance
 * from one of the inflate overloads, which inflate R.layout.activity_employee_add and pass the new
 * root to bind. A caller can also call bind directly on a tree that is already inflated. bind
 * looks up every view by id in a fixed order and stops at the first one that is absent, throwing
 * with that id's resource name. As a result, a returned binding never holds a null view, and no
 * partly filled binding can escape.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanix.common.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityEmployeeAddBinding implements ViewBinding {
  /**
   * The root of the inflated layout, kept private and exposed through getRoot; it is the same
   * object that bind cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout AllowClockModeMobileLayout;

  @NonNull
  public final LinearLayout AllowClockModeWebLayout;

  @NonNull
  public final Button buttonAddEmployee;

  @NonNull
  public final Button buttonAddEmployeeCancel;

  @NonNull
  public final EditText editTextAddEmployeeEmail;

  @NonNull
  public final EditText editTextAddEmployeeName;

  @NonNull
  public final EditText editTextAddEmployeePhone;

  @NonNull
  public final EditText editTextAddpin;

  @NonNull
  public final EditText editTextHourlyRate;

  /**
   * Despite its name, this is typed TextView, not EditText, so callers get only TextView methods
   * on it without a cast; bind looks it up with that type as well.
   */
  @NonNull
  public final TextView editTextRole;

  /**
   * The TextInputLayout fields are the Material wrappers around the form's inputs and are bound
   * separately from the EditText fields, so the wrapper and the field inside it are two distinct
   * references.
   */
  @NonNull
  public final TextInputLayout inputLayoutAddEmployeeEmail;

  @NonNull
  public final TextInputLayout inputLayoutAddEmployeeName;

  @NonNull
  public final TextInputLayout inputLayoutAddEmployeePhone;

  @NonNull
  public final TextInputLayout inputLayoutAddpin;

  @NonNull
  public final TextInputLayout inputLayoutRate;

  @NonNull
  public final TextInputLayout inputLayoutRole;

  @NonNull
  public final TextView inviteLabel;

  @NonNull
  public final Switch switchAddEmployeeBlock;

  @NonNull
  public final Switch switchAddEmployeeInvite;

  @NonNull
  public final LinearLayout switchmode;

  @NonNull
  public final LinearLayout timeOffBankLayout;

  @NonNull
  public final Switch tvClockMobileSwitch;

  @NonNull
  public final Switch tvClockWebSwitch;

  private ActivityEmployeeAddBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout AllowClockModeMobileLayout,
      @NonNull LinearLayout AllowClockModeWebLayout, @NonNull Button buttonAddEmployee,
      @NonNull Button buttonAddEmployeeCancel, @NonNull EditText editTextAddEmployeeEmail,
      @NonNull EditText editTextAddEmployeeName, @NonNull EditText editTextAddEmployeePhone,
      @NonNull EditText editTextAddpin, @NonNull EditText editTextHourlyRate,
      @NonNull TextView editTextRole, @NonNull TextInputLayout inputLayoutAddEmployeeEmail,
      @NonNull TextInputLayout inputLayoutAddEmployeeName,
      @NonNull TextInputLayout inputLayoutAddEmployeePhone,
      @NonNull TextInputLayout inputLayoutAddpin, @NonNull TextInputLayout inputLayoutRate,
      @NonNull TextInputLayout inputLayoutRole, @NonNull TextView inviteLabel,
      @NonNull Switch switchAddEmployeeBlock, @NonNull Switch switchAddEmployeeInvite,
      @NonNull LinearLayout switchmode, @NonNull LinearLayout timeOffBankLayout,
      @NonNull Switch tvClockMobileSwitch, @NonNull Switch tvClockWebSwitch) {
    this.rootView = rootView;
    this.AllowClockModeMobileLayout = AllowClockModeMobileLayout;
    this.AllowClockModeWebLayout = AllowClockModeWebLayout;
    this.buttonAddEmployee = buttonAddEmployee;
    this.buttonAddEmployeeCancel = buttonAddEmployeeCancel;
    this.editTextAddEmployeeEmail = editTextAddEmployeeEmail;
    this.editTextAddEmployeeName = editTextAddEmployeeName;
    this.editTextAddEmployeePhone = editTextAddEmployeePhone;
    this.editTextAddpin = editTextAddpin;
    this.editTextHourlyRate = editTextHourlyRate;
    this.editTextRole = editTextRole;
    this.inputLayoutAddEmployeeEmail = inputLayoutAddEmployeeEmail;
    this.inputLayoutAddEmployeeName = inputLayoutAddEmployeeName;
    this.inputLayoutAddEmployeePhone = inputLayoutAddEmployeePhone;
    this.inputLayoutAddpin = inputLayoutAddpin;
    this.inputLayoutRate = inputLayoutRate;
    this.inputLayoutRole = inputLayoutRole;
    this.inviteLabel = inviteLabel;
    this.switchAddEmployeeBlock = switchAddEmployeeBlock;
    this.switchAddEmployeeInvite = switchAddEmployeeInvite;
    this.switchmode = switchmode;
    this.timeOffBankLayout = timeOffBankLayout;
    this.tvClockMobileSwitch = tvClockMobileSwitch;
    this.tvClockWebSwitch = tvClockWebSwitch;
  }

  /**
   * Returns the exact LinearLayout given to bind, not a copy or a new lookup.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so any layout parameters on the root are not
   * resolved against a container.
   */
  @NonNull
  public static ActivityEmployeeAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmployeeAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root rather than parent, which bind
    // needs. Passing parent still lets the inflater build the root's layout params for that
    // container.
    View root = inflater.inflate(R.layout.activity_employee_add, parent, false);
    // Attaching is done by hand after inflating. When attachToParent is true, parent must be
    // non-null or addView cannot be called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so it sees the same view tree whether or not the root was added
    // to parent.
    return bind(root);
  }

  /**
   * Lookups are limited to rootView and its descendants through ViewBindings.findChildViewById.
   * rootView must also be a LinearLayout, but that cast happens only after every lookup succeeds.
   */
  @NonNull
  public static ActivityEmployeeAddBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each failed lookup does a break out of this labelled block, which skips the return and falls
    // through to the throw below. For example, if button_add_employee is absent, id still equals
    // R.id.button_add_employee at the break, so the message names that id, and none of the later
    // views are searched.
    missingId: {
      // id is assigned before each lookup so that a break leaves it naming the view that failed,
      // not the previous one.
      id = R.id.AllowClockModeMobileLayout;
      LinearLayout AllowClockModeMobileLayout = ViewBindings.findChildViewById(rootView, id);
      if (AllowClockModeMobileLayout == null) {
        break missingId;
      }

      id = R.id.AllowClockModeWebLayout;
      LinearLayout AllowClockModeWebLayout = ViewBindings.findChildViewById(rootView, id);
      if (AllowClockModeWebLayout == null) {
        break missingId;
      }

      id = R.id.button_add_employee;
      Button buttonAddEmployee = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddEmployee == null) {
        break missingId;
      }

      id = R.id.button_add_employee_cancel;
      Button buttonAddEmployeeCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddEmployeeCancel == null) {
        break missingId;
      }

      id = R.id.editText_addEmployee_email;
      EditText editTextAddEmployeeEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextAddEmployeeEmail == null) {
        break missingId;
      }

      id = R.id.editText_addEmployee_name;
      EditText editTextAddEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (editTextAddEmployeeName == null) {
        break missingId;
      }

      id = R.id.editText_addEmployee_phone;
      EditText editTextAddEmployeePhone = ViewBindings.findChildViewById(rootView, id);
      if (editTextAddEmployeePhone == null) {
        break missingId;
      }

      id = R.id.editText_addpin;
      EditText editTextAddpin = ViewBindings.findChildViewById(rootView, id);
      if (editTextAddpin == null) {
        break missingId;
      }

      id = R.id.editText_hourly_rate;
      EditText editTextHourlyRate = ViewBindings.findChildViewById(rootView, id);
      if (editTextHourlyRate == null) {
        break missingId;
      }

      // The role field is fetched as a TextView, which matches its field type; a view of another
      // class under this id would fail at the assignment.
      id = R.id.editText_role;
      TextView editTextRole = ViewBindings.findChildViewById(rootView, id);
      if (editTextRole == null) {
        break missingId;
      }

      id = R.id.input_layout_addEmployee_email;
      TextInputLayout inputLayoutAddEmployeeEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutAddEmployeeEmail == null) {
        break missingId;
      }

      id = R.id.input_layout_addEmployee_name;
      TextInputLayout inputLayoutAddEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutAddEmployeeName == null) {
        break missingId;
      }

      id = R.id.input_layout_addEmployee_phone;
      TextInputLayout inputLayoutAddEmployeePhone = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutAddEmployeePhone == null) {
        break missingId;
      }

      id = R.id.input_layout_addpin;
      TextInputLayout inputLayoutAddpin = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutAddpin == null) {
        break missingId;
      }

      id = R.id.input_layout_rate;
      TextInputLayout inputLayoutRate = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutRate == null) {
        break missingId;
      }

      id = R.id.input_layout_role;
      TextInputLayout inputLayoutRole = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutRole == null) {
        break missingId;
      }

      id = R.id.invite_label;
      TextView inviteLabel = ViewBindings.findChildViewById(rootView, id);
      if (inviteLabel == null) {
        break missingId;
      }

      id = R.id.switch_addEmployee_block;
      Switch switchAddEmployeeBlock = ViewBindings.findChildViewById(rootView, id);
      if (switchAddEmployeeBlock == null) {
        break missingId;
      }

      id = R.id.switch_addEmployee_invite;
      Switch switchAddEmployeeInvite = ViewBindings.findChildViewById(rootView, id);
      if (switchAddEmployeeInvite == null) {
        break missingId;
      }

      id = R.id.switchmode;
      LinearLayout switchmode = ViewBindings.findChildViewById(rootView, id);
      if (switchmode == null) {
        break missingId;
      }

      id = R.id.time_off_bank_layout;
      LinearLayout timeOffBankLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeOffBankLayout == null) {
        break missingId;
      }

      id = R.id.tv_clock_mobile_switch;
      Switch tvClockMobileSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvClockMobileSwitch == null) {
        break missingId;
      }

      // The last lookup; reaching the return means all views were found.
      id = R.id.tv_clock_web_switch;
      Switch tvClockWebSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvClockWebSwitch == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout throws ClassCastException if the layout root is some
      // other type, even though every child was found.
      return new ActivityEmployeeAddBinding((LinearLayout) rootView, AllowClockModeMobileLayout,
          AllowClockModeWebLayout, buttonAddEmployee, buttonAddEmployeeCancel,
          editTextAddEmployeeEmail, editTextAddEmployeeName, editTextAddEmployeePhone,
          editTextAddpin, editTextHourlyRate, editTextRole, inputLayoutAddEmployeeEmail,
          inputLayoutAddEmployeeName, inputLayoutAddEmployeePhone, inputLayoutAddpin, inputLayoutRate,
          inputLayoutRole, inviteLabel, switchAddEmployeeBlock, switchAddEmployeeInvite, switchmode,
          timeOffBankLayout, tvClockMobileSwitch, tvClockWebSwitch);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a binding with null fields, so a layout that lacks one of these
    // ids fails as soon as it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
