/*
 * Wraps view_container_send_message without data binding. inflate runs LayoutInflater, and bind
 * then looks up btnSend and message by id and keeps them together with the root. Each lookup
 * happens once, when the binding is created. If a view is missing, bind stops and throws instead
 * of returning a partial binding.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanix.common.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding for R.layout.view_container_send_message (no data binding): the message field and the
 * send button. In fragment_chat_list the layout is included with the id container_send_message,
 * which then names the root.
 */
public final class ViewContainerSendMessageBinding implements ViewBinding {
  /**
   * Kept as a LinearLayout, so the layout's root must stay one for the cast in bind to succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final TextInputEditText message;

  private ViewContainerSendMessageBinding(@NonNull LinearLayout rootView, @NonNull Button btnSend,
      @NonNull TextInputEditText message) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContainerSendMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContainerSendMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view separately, so bind gets the inflated
    // root and not the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_container_send_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContainerSendMessageBinding bind(@NonNull View rootView) {
    // A missing view throws NullPointerException naming its id, as generated view bindings do.
    int id;
    // Breaking out of the block leaves id set to the first id that was not found; btnSend is
    // checked before message.
    missingId: {
      id = R.id.btnSend;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.message;
      TextInputEditText message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ViewContainerSendMessageBinding((LinearLayout) rootView, btnSend, message);
    }
    // Turns the id into its full resource name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
