/*
 * Binds the delete-account layout to typed view references. inflate builds the view tree from the
 * layout resource and hands its root to bind. bind finds each required child by id in a fixed
 * order and passes them all to the private constructor, which keeps each one in a final field. The
 * first child that bind cannot find ends the lookup with a NullPointerException naming that id,
 * and no binding is returned.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanix.common.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityDeleteAccountBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; the public main field holds this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextView forgotPasswordLink;

  /**
   * A ViewStub removes itself from the hierarchy once inflated, so after that this field still
   * refers to the detached stub, not to the content that replaced it.
   */
  @NonNull
  public final ViewStub logOptionStub;

  @NonNull
  public final ScrollView loginForm;

  @NonNull
  public final LinearLayout loginStatus;

  @NonNull
  public final TextView loginStatusMessage;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView messageResult;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextInputLayout textInputLayoutPassword;

  @NonNull
  public final TextView textViewCancel;

  @NonNull
  public final TextView textViewVerifyDelete;

  @NonNull
  public final TextView wifiErrorInfo;

  /**
   * Only bind calls this constructor, and only after every lookup succeeded, so none of the fields
   * is ever null.
   */
  private ActivityDeleteAccountBinding(@NonNull ConstraintLayout rootView, @NonNull EditText email,
      @NonNull TextView forgotPasswordLink, @NonNull ViewStub logOptionStub,
      @NonNull ScrollView loginForm, @NonNull LinearLayout loginStatus,
      @NonNull TextView loginStatusMessage, @NonNull ConstraintLayout main,
      @NonNull TextView messageResult, @NonNull EditText password,
      @NonNull TextInputLayout textInputLayoutPassword, @NonNull TextView textViewCancel,
      @NonNull TextView textViewVerifyDelete, @NonNull TextView wifiErrorInfo) {
    this.rootView = rootView;
    this.email = email;
    this.forgotPasswordLink = forgotPasswordLink;
    this.logOptionStub = logOptionStub;
    this.loginForm = loginForm;
    this.loginStatus = loginStatus;
    this.loginStatusMessage = loginStatusMessage;
    this.main = main;
    this.messageResult = messageResult;
    this.password = password;
    this.textInputLayoutPassword = textInputLayoutPassword;
    this.textViewCancel = textViewCancel;
    this.textViewVerifyDelete = textViewVerifyDelete;
    this.wifiErrorInfo = wifiErrorInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached to one.
   */
  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout parameters for the root;
    // attaching is always left to the next step, whatever attachToParent says.
    View root = inflater.inflate(R.layout.activity_delete_account, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteAccountBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups stop at the first missing child. For example, if email is found but
    // forgot_password_link is not, id still holds R.id.forgot_password_link when the block is
    // left.
    missingId: {
      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.forgot_password_link;
      TextView forgotPasswordLink = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordLink == null) {
        break missingId;
      }

      id = R.id.logOptionStub;
      ViewStub logOptionStub = ViewBindings.findChildViewById(rootView, id);
      if (logOptionStub == null) {
        break missingId;
      }

      id = R.id.login_form;
      ScrollView loginForm = ViewBindings.findChildViewById(rootView, id);
      if (loginForm == null) {
        break missingId;
      }

      id = R.id.login_status;
      LinearLayout loginStatus = ViewBindings.findChildViewById(rootView, id);
      if (loginStatus == null) {
        break missingId;
      }

      id = R.id.login_status_message;
      TextView loginStatusMessage = ViewBindings.findChildViewById(rootView, id);
      if (loginStatusMessage == null) {
        break missingId;
      }

      // main is not searched for: it is the root itself, cast to ConstraintLayout. The cast throws
      // ClassCastException for any other root type, but only once the six lookups above have all
      // succeeded.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.message_result;
      TextView messageResult = ViewBindings.findChildViewById(rootView, id);
      if (messageResult == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.text_input_layout_password;
      TextInputLayout textInputLayoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPassword == null) {
        break missingId;
      }

      id = R.id.textView_cancel;
      TextView textViewCancel = ViewBindings.findChildViewById(rootView, id);
      if (textViewCancel == null) {
        break missingId;
      }

      id = R.id.textView_verify_delete;
      TextView textViewVerifyDelete = ViewBindings.findChildViewById(rootView, id);
      if (textViewVerifyDelete == null) {
        break missingId;
      }

      id = R.id.wifi_error_info;
      TextView wifiErrorInfo = ViewBindings.findChildViewById(rootView, id);
      if (wifiErrorInfo == null) {
        break missingId;
      }

      return new ActivityDeleteAccountBinding((ConstraintLayout) rootView, email, forgotPasswordLink,
          logOptionStub, loginForm, loginStatus, loginStatusMessage, main, messageResult, password,
          textInputLayoutPassword, textViewCancel, textViewVerifyDelete, wifiErrorInfo);
    }
    // getResourceName turns the numeric id into its full name of the form package:id/entry, and
    // that name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
