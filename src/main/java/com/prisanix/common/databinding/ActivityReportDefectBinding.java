/*
 * Binds the defect-report layout under a ScrollView root: three EditTexts, three Material
 * TextInputLayouts, a Button, a LinearLayout and two TextViews. inflate reads
 * R.layout.activity_report_defect, optionally attaches the root to a parent, and passes the root
 * to bind. bind looks up all ten children by id in a fixed order and returns a binding only if
 * every one is found. The first absent id is reported through a NullPointerException. Beyond these
 * final references, the binding keeps no state.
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

public final class ActivityReportDefectBinding implements ViewBinding {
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

  /**
   * Kept separately from the EditTexts, so code can reach each wrapper, for example to set an
   * error, as well as the field inside it.
   */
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

  @NonNull
  public final TextView txtReportMessage;

  /**
   * Private: instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityReportDefectBinding(@NonNull ScrollView rootView,
      @NonNull EditText editTextEmailFrom, @NonNull EditText editTextEmailTo,
      @NonNull EditText editTextMessage, @NonNull Button emailButton,
      @NonNull TextInputLayout inputLayoutEmailFrom, @NonNull TextInputLayout inputLayoutEmailTo,
      @NonNull TextInputLayout inputLayoutMessage, @NonNull LinearLayout linearLayout1,
      @NonNull TextView txtMessage, @NonNull TextView txtReportMessage) {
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
    this.txtReportMessage = txtReportMessage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportDefectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The root's XML layout params are applied only
    // once the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportDefectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from parent without
    // being added to it, so the return value is the ScrollView root, not parent.
    View root = inflater.inflate(R.layout.activity_report_defect, parent, false);
    // Attaching after inflation keeps one code path for both cases. A null parent with
    // attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportDefectBinding bind(@NonNull View rootView) {
    // Updated before each lookup; after a break, it names the view that was not found.
    int id;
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

      // Each TextInputLayout is found by its own id, independently of the EditText found earlier,
      // so the layout must give both views an id.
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

      id = R.id.txt_report_message;
      TextView txtReportMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtReportMessage == null) {
        break missingId;
      }

      // The cast requires rootView to be a ScrollView. If bind is called on any other view type,
      // ClassCastException is thrown once all ten children have been found.
      return new ActivityReportDefectBinding((ScrollView) rootView, editTextEmailFrom,
          editTextEmailTo, editTextMessage, emailButton, inputLayoutEmailFrom, inputLayoutEmailTo,
          inputLayoutMessage, linearLayout1, txtMessage, txtReportMessage);
    }
    // For example, with every view up to email_button present but input_layout_emailFrom missing,
    // the message ends with <package>:id/input_layout_emailFrom, and later views are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
