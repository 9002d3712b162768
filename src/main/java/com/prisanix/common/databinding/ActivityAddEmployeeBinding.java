/*
 * Binds the activity_add_employee layout, whose views are inflated straight into a parent that the
 * caller must supply. The binding's root is therefore that parent and is typed only as View. It
 * exposes the add and cancel buttons, name and email EditTexts, two TextInputLayouts, an invite
 * Switch and its label. inflate always attaches to the parent and then hands the parent to bind,
 * which finds all eight views or throws on the first one missing.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanix.common.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityAddEmployeeBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate, or whatever view was passed to bind, not a view created
   * from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button buttonAddEmployee;

  @NonNull
  public final Button buttonAddEmployeeCancel;

  @NonNull
  public final EditText editTextAddEmployeeEmail;

  @NonNull
  public final EditText editTextAddEmployeeName;

  /**
   * TextInputLayout is the only Material component type among the bound views; every other field
   * is a framework widget.
   */
  @NonNull
  public final TextInputLayout inputLayoutAddEmployeeEmail;

  @NonNull
  public final TextInputLayout inputLayoutAddEmployeeName;

  @NonNull
  public final TextView inviteLabel;

  @NonNull
  public final Switch switchAddEmployeeInvite;

  private ActivityAddEmployeeBinding(@NonNull View rootView, @NonNull Button buttonAddEmployee,
      @NonNull Button buttonAddEmployeeCancel, @NonNull EditText editTextAddEmployeeEmail,
      @NonNull EditText editTextAddEmployeeName,
      @NonNull TextInputLayout inputLayoutAddEmployeeEmail,
      @NonNull TextInputLayout inputLayoutAddEmployeeName, @NonNull TextView inviteLabel,
      @NonNull Switch switchAddEmployeeInvite) {
    this.rootView = rootView;
    this.buttonAddEmployee = buttonAddEmployee;
    this.buttonAddEmployeeCancel = buttonAddEmployeeCancel;
    this.editTextAddEmployeeEmail = editTextAddEmployeeEmail;
    this.editTextAddEmployeeName = editTextAddEmployeeName;
    this.inputLayoutAddEmployeeEmail = inputLayoutAddEmployeeEmail;
    this.inputLayoutAddEmployeeName = inputLayoutAddEmployeeName;
    this.inviteLabel = inviteLabel;
    this.switchAddEmployeeInvite = switchAddEmployeeInvite;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // There is no overload without a parent. A null parent is rejected before inflating, with a
    // NullPointerException that names the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent and returns parent, so bind
    // searches the parent for the views just added.
    inflater.inflate(R.layout.activity_add_employee, parent);
    return bind(parent);
  }

  @NonNull
  public static ActivityAddEmployeeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups follow the ID names in sorted order, button_add_employee first and
    // switch_addEmployee_invite last. When several views are missing, the exception reports the
    // earliest.
    missingId: {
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

      // Mixed-case IDs are camel-cased at each underscore: editText_addEmployee_email becomes
      // editTextAddEmployeeEmail.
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

      id = R.id.invite_label;
      TextView inviteLabel = ViewBindings.findChildViewById(rootView, id);
      if (inviteLabel == null) {
        break missingId;
      }

      id = R.id.switch_addEmployee_invite;
      Switch switchAddEmployeeInvite = ViewBindings.findChildViewById(rootView, id);
      if (switchAddEmployeeInvite == null) {
        break missingId;
      }

      // rootView needs no cast because the root field is typed View, so any view type can serve as
      // the root here.
      return new ActivityAddEmployeeBinding(rootView, buttonAddEmployee, buttonAddEmployeeCancel,
          editTextAddEmployeeEmail, editTextAddEmployeeName, inputLayoutAddEmployeeEmail,
          inputLayoutAddEmployeeName, inviteLabel, switchAddEmployeeInvite);
    }
    // The resource name for the failed ID, such as com.prisanix.common:id/invite_label, becomes
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
