/*
 * Gives typed access to the activity_logout layout, a FrameLayout root containing a single
 * status-message TextView. Both inflate overloads create the tree from the layout and finish in
 * bind. bind performs one lookup: it returns a binding if the TextView is present and otherwise
 * throws, naming the missing id. Callers then use getRoot to display the tree and
 * loginStatusMessage to change its text.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanix.common.R;

public final class ActivityLogoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView loginStatusMessage;

  private ActivityLogoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView loginStatusMessage) {
    this.rootView = rootView;
    this.loginStatusMessage = loginStatusMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form leaves the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately after inflation, and only when asked, which requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.activity_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // With a single lookup the labelled block has one exit, but the failure path still reports the
    // id by name.
    missingId: {
      id = R.id.login_status_message;
      TextView loginStatusMessage = ViewBindings.findChildViewById(rootView, id);
      if (loginStatusMessage == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so the layout's top element must have that type.
      return new ActivityLogoutBinding((FrameLayout) rootView, loginStatusMessage);
    }
    // id still holds login_status_message, the only id looked up, so the message always names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
