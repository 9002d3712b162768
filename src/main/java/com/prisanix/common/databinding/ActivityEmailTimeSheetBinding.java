/*
 * Binds the layout used to email a time sheet. Its root is a ScrollView holding recipient, subject
 * and message fields, date labels, a decimal-total switch and send and cancel buttons. inflate
 * builds the tree and passes it to bind, which finds all twelve children by id in order. bind
 * constructs the binding only when every child is found. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanix.common.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityEmailTimeSheetBinding implements ViewBinding {
  /**
   * This layout has no main field, so getRoot is the only way to reach the ScrollView root.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buttonEmailTimeSheetCancel;

  @NonNull
  public final Button buttonEmailTimeSheetSend;

  @NonNull
  public final EditText emailTo;

  @NonNull
  public final TextView fromdate;

  @NonNull
  public final TextInputLayout inputLayoutEmailTo;

  @NonNull
  public final TextInputLayout inputLayoutSubject;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final EditText sendMessage;

  @NonNull
  public final EditText sendSubject;

  /**
   * The platform android.widget.Switch, so code that reads or sets its state must use that class's
   * API.
   */
  @NonNull
  public final Switch switchConvertTotalToDecimal;

  @NonNull
  public final LinearLayout switchLayout;

  @NonNull
  public final TextView todate;

  /**
   * Reached only from bind, after all twelve lookups returned non-null views.
   */
  private ActivityEmailTimeSheetBinding(@NonNull ScrollView rootView,
      @NonNull Button buttonEmailTimeSheetCancel, @NonNull Button buttonEmailTimeSheetSend,
      @NonNull EditText emailTo, @NonNull TextView fromdate,
      @NonNull TextInputLayout inputLayoutEmailTo, @NonNull TextInputLayout inputLayoutSubject,
      @NonNull LinearLayout linearLayout1, @NonNull EditText sendMessage,
      @NonNull EditText sendSubject, @NonNull Switch switchConvertTotalToDecimal,
      @NonNull LinearLayout switchLayout, @NonNull TextView todate) {
    this.rootView = rootView;
    this.buttonEmailTimeSheetCancel = buttonEmailTimeSheetCancel;
    this.buttonEmailTimeSheetSend = buttonEmailTimeSheetSend;
    this.emailTo = emailTo;
    this.fromdate = fromdate;
    this.inputLayoutEmailTo = inputLayoutEmailTo;
    this.inputLayoutSubject = inputLayoutSubject;
    this.linearLayout1 = linearLayout1;
    this.sendMessage = sendMessage;
    this.sendSubject = sendSubject;
    this.switchConvertTotalToDecimal = switchConvertTotalToDecimal;
    this.switchLayout = switchLayout;
    this.todate = todate;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmailTimeSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailTimeSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; any attaching is done separately below so that bind
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_email_time_sheet, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmailTimeSheetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each step sets id before searching, so on failure id names exactly the first child not
    // found. For example, a layout missing only send_subject fails after eight successful lookups,
    // with id equal to R.id.send_subject.
    missingId: {
      id = R.id.button_emailTimeSheet_cancel;
      Button buttonEmailTimeSheetCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonEmailTimeSheetCancel == null) {
        break missingId;
      }

      id = R.id.button_emailTimeSheet_send;
      Button buttonEmailTimeSheetSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonEmailTimeSheetSend == null) {
        break missingId;
      }

      id = R.id.email_to;
      EditText emailTo = ViewBindings.findChildViewById(rootView, id);
      if (emailTo == null) {
        break missingId;
      }

      id = R.id.fromdate;
      TextView fromdate = ViewBindings.findChildViewById(rootView, id);
      if (fromdate == null) {
        break missingId;
      }

      id = R.id.input_layout_emailTo;
      TextInputLayout inputLayoutEmailTo = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEmailTo == null) {
        break missingId;
      }

      id = R.id.input_layout_subject;
      TextInputLayout inputLayoutSubject = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutSubject == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.send_message;
      EditText sendMessage = ViewBindings.findChildViewById(rootView, id);
      if (sendMessage == null) {
        break missingId;
      }

      id = R.id.send_subject;
      EditText sendSubject = ViewBindings.findChildViewById(rootView, id);
      if (sendSubject == null) {
        break missingId;
      }

      id = R.id.switch_convert_total_to_decimal;
      Switch switchConvertTotalToDecimal = ViewBindings.findChildViewById(rootView, id);
      if (switchConvertTotalToDecimal == null) {
        break missingId;
      }

      id = R.id.switch_layout;
      LinearLayout switchLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchLayout == null) {
        break missingId;
      }

      id = R.id.todate;
      TextView todate = ViewBindings.findChildViewById(rootView, id);
      if (todate == null) {
        break missingId;
      }

      // The root is cast to ScrollView only here, after every lookup has passed. A root of another
      // type therefore shows up as a ClassCastException only when all twelve children exist.
      return new ActivityEmailTimeSheetBinding((ScrollView) rootView, buttonEmailTimeSheetCancel,
          buttonEmailTimeSheetSend, emailTo, fromdate, inputLayoutEmailTo, inputLayoutSubject,
          linearLayout1, sendMessage, sendSubject, switchConvertTotalToDecimal, switchLayout,
          todate);
    }
    // The id is turned into its package:id/entry resource name so the message says which view is
    // missing, not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
