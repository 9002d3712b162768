/*
 * Holds typed references to the cancel and counttime text views of the countdown_timer layout,
 * whose root is a LinearLayout. Either inflate overload parses the layout and hands the root to
 * bind. bind looks up each required child by id in a fixed order and builds the holder only when
 * all are found. Callers can also call bind directly on a view inflated elsewhere, and all fields
 * are final and set once in the private constructor.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanix.common.R;

/**
 * @noinspection deprecation
 */
public final class CountdownTimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView counttime;

  private CountdownTimerBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView counttime) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.counttime = counttime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountdownTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountdownTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so its layout params shape the root while attaching stays
    // under this method's control; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.countdown_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountdownTimerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.counttime;
      TextView counttime = ViewBindings.findChildViewById(rootView, id);
      if (counttime == null) {
        break missingId;
      }

      return new CountdownTimerBinding((LinearLayout) rootView, cancel, counttime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
