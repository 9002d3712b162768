/*
 * Holds typed references to the pay period screen's views under a RelativeLayout root: two date
 * TextViews, a Spinner and its label. Either inflate overload reads R.layout.activity_pay_period
 * and passes the resulting root view to bind. bind looks up each child by id in a fixed order, and
 * the first one it cannot find ends the search with a NullPointerException that names that id.
 * Callers show getRoot and reach the children through the public final fields; the binding keeps
 * no other state.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanix.common.R;

public final class ActivityPayPeriodBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView lastClosingDateInfoTextView;

  @NonNull
  public final TextView lastClosingDateTextView;

  @NonNull
  public final Spinner payPeriodSpinner;

  @NonNull
  public final TextView payPeriodTextView;

  private ActivityPayPeriodBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView lastClosingDateInfoTextView, @NonNull TextView lastClosingDateTextView,
      @NonNull Spinner payPeriodSpinner, @NonNull TextView payPeriodTextView) {
    this.rootView = rootView;
    this.lastClosingDateInfoTextView = lastClosingDateInfoTextView;
    this.lastClosingDateTextView = lastClosingDateTextView;
    this.payPeriodSpinner = payPeriodSpinner;
    this.payPeriodTextView = payPeriodTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so root is the layout's own top view and not parent; a
    // non-null parent only supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_pay_period, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayPeriodBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Leaving this block by break means some child was missing; returning from inside it means
    // every lookup succeeded.
    missingId: {
      id = R.id.lastClosingDateInfoTextView;
      TextView lastClosingDateInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (lastClosingDateInfoTextView == null) {
        break missingId;
      }

      id = R.id.lastClosingDateTextView;
      TextView lastClosingDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (lastClosingDateTextView == null) {
        break missingId;
      }

      id = R.id.payPeriodSpinner;
      Spinner payPeriodSpinner = ViewBindings.findChildViewById(rootView, id);
      if (payPeriodSpinner == null) {
        break missingId;
      }

      id = R.id.payPeriodTextView;
      TextView payPeriodTextView = ViewBindings.findChildViewById(rootView, id);
      if (payPeriodTextView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires rootView to be a
      // RelativeLayout, otherwise ClassCastException is thrown.
      return new ActivityPayPeriodBinding((RelativeLayout) rootView, lastClosingDateInfoTextView,
          lastClosingDateTextView, payPeriodSpinner, payPeriodTextView);
    }
    // getResourceName turns the int id into a readable name. For example, if only
    // lastClosingDateTextView is absent, the message ends with
    // <package>:id/lastClosingDateTextView. Because lookups stop at the first miss, later missing
    // views are never reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
