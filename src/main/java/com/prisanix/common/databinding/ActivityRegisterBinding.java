/*
 * Binds the registration layout. Unlike a standalone inflation, its views are inflated directly
 * into a caller-supplied parent, and that parent becomes the binding's root. inflate requires the
 * parent, adds the layout's views to it, then calls bind on the parent. bind searches below the
 * parent for nine views in a fixed order and stops with a NullPointerException at the first
 * missing id. Otherwise getRoot returns whatever view was passed to bind, typed only as View.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanix.common.R;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is the caller's parent rather than a view from the
   * layout, so no cast is made.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText email;

  @NonNull
  public final RadioButton rbEmployerNo;

  @NonNull
  public final RadioButton rbEmployerYes;

  @NonNull
  public final RadioGroup rbgEmployeeYesNo;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final ScrollView registerForm;

  @NonNull
  public final LinearLayout registerStatus;

  @NonNull
  public final TextView registerStatusMessage;

  @NonNull
  public final TextView signinLink;

  private ActivityRegisterBinding(@NonNull View rootView, @NonNull EditText email,
      @NonNull RadioButton rbEmployerNo, @NonNull RadioButton rbEmployerYes,
      @NonNull RadioGroup rbgEmployeeYesNo, @NonNull Button registerButton,
      @NonNull ScrollView registerForm, @NonNull LinearLayout registerStatus,
      @NonNull TextView registerStatusMessage, @NonNull TextView signinLink) {
    this.rootView = rootView;
    this.email = email;
    this.rbEmployerNo = rbEmployerNo;
    this.rbEmployerYes = rbEmployerYes;
    this.rbgEmployeeYesNo = rbgEmployeeYesNo;
    this.registerButton = registerButton;
    this.registerForm = registerForm;
    this.registerStatus = registerStatus;
    this.registerStatusMessage = registerStatusMessage;
    this.signinLink = signinLink;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent: this layout can only be inflated into an existing
   * ViewGroup.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check because @NonNull does not stop a null at run time; it fails fast with the
    // message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent, making its views children of parent.
    // The return value is not kept because bind works on parent.
    inflater.inflate(R.layout.activity_register, parent);
    // Because the root is parent, the search covers every child of parent, not only the views just
    // inflated.
    return bind(parent);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the failure path after the block can name the missing
    // view.
    int id;
    missingId: {
      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.rb_employer_no;
      RadioButton rbEmployerNo = ViewBindings.findChildViewById(rootView, id);
      if (rbEmployerNo == null) {
        break missingId;
      }

      id = R.id.rb_employer_yes;
      RadioButton rbEmployerYes = ViewBindings.findChildViewById(rootView, id);
      if (rbEmployerYes == null) {
        break missingId;
      }

      id = R.id.rbg_employee_yes_no;
      RadioGroup rbgEmployeeYesNo = ViewBindings.findChildViewById(rootView, id);
      if (rbgEmployeeYesNo == null) {
        break missingId;
      }

      id = R.id.register_button;
      Button registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.register_form;
      ScrollView registerForm = ViewBindings.findChildViewById(rootView, id);
      if (registerForm == null) {
        break missingId;
      }

      id = R.id.register_status;
      LinearLayout registerStatus = ViewBindings.findChildViewById(rootView, id);
      if (registerStatus == null) {
        break missingId;
      }

      id = R.id.register_status_message;
      TextView registerStatusMessage = ViewBindings.findChildViewById(rootView, id);
      if (registerStatusMessage == null) {
        break missingId;
      }

      id = R.id.signin_link;
      TextView signinLink = ViewBindings.findChildViewById(rootView, id);
      if (signinLink == null) {
        break missingId;
      }

      // No cast is made: rootView is stored exactly as given, so any View type is accepted as the
      // root.
      return new ActivityRegisterBinding(rootView, email, rbEmployerNo, rbEmployerYes,
          rbgEmployeeYesNo, registerButton, registerForm, registerStatus, registerStatusMessage,
          signinLink);
    }
    // For example, if every view up to register_form is found but register_status is not, id is
    // R.id.register_status and the message ends with <package>:id/register_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
