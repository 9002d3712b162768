/*
 * Wraps the view tree of the activity_send_feedback layout in an object holding typed references
 * to its nine required child views and its ScrollView root. Both inflate overloads build the tree
 * and end in bind, and bind can also be given a tree built elsewhere. bind finds each child once,
 * in a fixed order, so later code reads the public final fields instead of searching the tree
 * again. A layout that lacks any of the required ids makes bind throw rather than return a partly
 * filled binding.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanix.common.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances come only from bind through the private constructor, so every field is non-null once
 * an instance exists.
 */
public final class ActivitySendFeedbackBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and returned by getRoot as a ScrollView so callers
   * need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText editTextEmailFrom;

  @NonNull
  public final EditText editTextEmailTo;

  @NonNull
  public final EditText editTextMessage;

  @NonNull
  public final Button emailButton;

  @NonNull
  public final TextInputLayout inputLayoutEmailFrom;

  @NonNull
  public final TextInputLayout inputLayoutEmailTo;

  @NonNull
  public final TextInputLayout inputLayoutMessage;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final TextView txtMessage;

  private ActivitySendFeedbackBinding(@NonNull ScrollView rootView,
      @NonNull EditText editTextEmailFrom, @NonNull EditText editTextEmailTo,
      @NonNull EditText editTextMessage, @NonNull Button emailButton,
      @NonNull TextInputLayout inputLayoutEmailFrom, @NonNull TextInputLayout inputLayoutEmailTo,
      @NonNull TextInputLayout inputLayoutMessage, @NonNull LinearLayout linearLayout1,
      @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.editTextEmailFrom = editTextEmailFrom;
    this.editTextEmailTo = editTextEmailTo;
    this.editTextMessage = editTextMessage;
    this.emailButton = emailButton;
    this.inputLayoutEmailFrom = inputLayoutEmailFrom;
    this.inputLayoutEmailTo = inputLayoutEmailTo;
    this.inputLayoutMessage = inputLayoutMessage;
    this.linearLayout1 = linearLayout1;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false lets the inflater build layout params for parent's
    // type without attaching; attaching is done by addView below only when asked, and a true
    // attachToParent with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_send_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block to the throw below, and id then still holds the
    // id of the first missing view in lookup order; the return inside is reached only when all
    // nine lookups succeed.
    missingId: {
      id = R.id.editText_emailFrom;
      EditText editTextEmailFrom = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmailFrom == null) {
        break missingId;
      }

      id = R.id.editText_emailTo;
      EditText editTextEmailTo = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmailTo == null) {
        break missingId;
      }

      id = R.id.editText_message;
      EditText editTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (editTextMessage == null) {
        break missingId;
      }

      id = R.id.email_button;
      Button emailButton = ViewBindings.findChildViewById(rootView, id);
      if (emailButton == null) {
        break missingId;
      }

      id = R.id.input_layout_emailFrom;
      TextInputLayout inputLayoutEmailFrom = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEmailFrom == null) {
        break missingId;
      }

      id = R.id.input_layout_emailTo;
      TextInputLayout inputLayoutEmailTo = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEmailTo == null) {
        break missingId;
      }

      id = R.id.input_layout_message;
      TextInputLayout inputLayoutMessage = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutMessage == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ScrollView.
      return new ActivitySendFeedbackBinding((ScrollView) rootView, editTextEmailFrom,
          editTextEmailTo, editTextMessage, emailButton, inputLayoutEmailFrom, inputLayoutEmailTo,
          inputLayoutMessage, linearLayout1, txtMessage);
    }
    // Example: if email_button is absent, the three edit-text lookups succeed, id is left as
    // R.id.email_button, and the message ends with its resource name in package:id/email_button
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
