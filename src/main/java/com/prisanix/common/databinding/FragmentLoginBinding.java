/*
 * Gives typed access to the login screen's views: the email and password fields, the sign-in
 * button, status and message texts, several links, a logo and a view stub. Unlike the other
 * bindings here, inflate puts the layout straight into the given parent and then binds that
 * parent, so getRoot returns the parent. bind looks up the required ids in a fixed order inside a
 * labeled block. The first id it cannot find breaks out of the block and ends in a
 * NullPointerException naming that id. If all nineteen views are found, they are passed to the
 * private constructor.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanix.common.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind; after inflate this is the parent group, which is why
   * the type stays plain View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextView forgotPasswordLink;

  @NonNull
  public final TextView joinScreenMessage;

  @NonNull
  public final TextView link;

  @NonNull
  public final LinearLayout linklayout;

  /**
   * This field refers to the stub itself; once the stub is inflated, the field still points at the
   * stub rather than at the view that replaced it.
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
  public final ImageView logoImage;

  @NonNull
  public final TextView messageResult;

  @NonNull
  public final EditText password;

  @NonNull
  public final Button signInButton;

  @NonNull
  public final LinearLayout signUpLayout;

  @NonNull
  public final TextView supportLink;

  @NonNull
  public final TextInputLayout textInputLayoutPassword;

  @NonNull
  public final TextView textViewQuestion;

  @NonNull
  public final TextView textViewSignUpLink;

  @NonNull
  public final TextView wifiErrorInfo;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private FragmentLoginBinding(@NonNull View rootView, @NonNull EditText email,
      @NonNull TextView forgotPasswordLink, @NonNull TextView joinScreenMessage,
      @NonNull TextView link, @NonNull LinearLayout linklayout, @NonNull ViewStub logOptionStub,
      @NonNull ScrollView loginForm, @NonNull LinearLayout loginStatus,
      @NonNull TextView loginStatusMessage, @NonNull ImageView logoImage,
      @NonNull TextView messageResult, @NonNull EditText password, @NonNull Button signInButton,
      @NonNull LinearLayout signUpLayout, @NonNull TextView supportLink,
      @NonNull TextInputLayout textInputLayoutPassword, @NonNull TextView textViewQuestion,
      @NonNull TextView textViewSignUpLink, @NonNull TextView wifiErrorInfo) {
    this.rootView = rootView;
    this.email = email;
    this.forgotPasswordLink = forgotPasswordLink;
    this.joinScreenMessage = joinScreenMessage;
    this.link = link;
    this.linklayout = linklayout;
    this.logOptionStub = logOptionStub;
    this.loginForm = loginForm;
    this.loginStatus = loginStatus;
    this.loginStatusMessage = loginStatusMessage;
    this.logoImage = logoImage;
    this.messageResult = messageResult;
    this.password = password;
    this.signInButton = signInButton;
    this.signUpLayout = signUpLayout;
    this.supportLink = supportLink;
    this.textInputLayoutPassword = textInputLayoutPassword;
    this.textViewQuestion = textViewQuestion;
    this.textViewSignUpLink = textViewSignUpLink;
    this.wifiErrorInfo = wifiErrorInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check backs up the annotation, since the layout must be added to a real parent;
    // the exception message names the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing a parent without an attach flag adds the layout's views to parent, so they become
    // part of parent's subtree.
    inflater.inflate(R.layout.fragment_login, parent);
    // Binds parent, not the inflated result, so every lookup searches parent's whole subtree.
    return bind(parent);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when the block is left early it still holds the resource id
    // of the view that was missing.
    int id;
    // Breaking out of this labeled block is the only path to the error below; reaching the end of
    // the block returns the binding.
    missingId: {
      id = R.id.email;
      // findChildViewById searches below rootView, so rootView itself is never matched against an
      // id.
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.forgot_password_link;
      TextView forgotPasswordLink = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordLink == null) {
        break missingId;
      }

      id = R.id.join_screen_message;
      TextView joinScreenMessage = ViewBindings.findChildViewById(rootView, id);
      if (joinScreenMessage == null) {
        break missingId;
      }

      id = R.id.link;
      TextView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.linklayout;
      LinearLayout linklayout = ViewBindings.findChildViewById(rootView, id);
      if (linklayout == null) {
        break missingId;
      }

      id = R.id.logOptionStub;
      // The stub must still be in the hierarchy when bind runs; once it has been inflated it
      // leaves its parent and this lookup would fail.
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

      id = R.id.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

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

      id = R.id.sign_in_button;
      Button signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.signUp_layout;
      LinearLayout signUpLayout = ViewBindings.findChildViewById(rootView, id);
      if (signUpLayout == null) {
        break missingId;
      }

      id = R.id.supportLink;
      TextView supportLink = ViewBindings.findChildViewById(rootView, id);
      if (supportLink == null) {
        break missingId;
      }

      id = R.id.text_input_layout_password;
      TextInputLayout textInputLayoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPassword == null) {
        break missingId;
      }

      id = R.id.textView_question;
      TextView textViewQuestion = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuestion == null) {
        break missingId;
      }

      id = R.id.textView_signUp_link;
      TextView textViewSignUpLink = ViewBindings.findChildViewById(rootView, id);
      if (textViewSignUpLink == null) {
        break missingId;
      }

      id = R.id.wifi_error_info;
      TextView wifiErrorInfo = ViewBindings.findChildViewById(rootView, id);
      if (wifiErrorInfo == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly, because many
      // arguments share the type TextView and a swap would still compile.
      return new FragmentLoginBinding(rootView, email, forgotPasswordLink, joinScreenMessage, link,
          linklayout, logOptionStub, loginForm, loginStatus, loginStatusMessage, logoImage,
          messageResult, password, signInButton, signUpLayout, supportLink, textInputLayoutPassword,
          textViewQuestion, textViewSignUpLink, wifiErrorInfo);
    }
    // Turns the numeric id into its resource name, in the form package:id/email when the email
    // view is absent, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The checks run top to bottom, so when two views are missing only the one earlier in the list
    // is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
