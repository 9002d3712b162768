/*
 * Binds the subscription_plan_row layout, a LinearLayout root holding a plan line title and value
 * and a manage area made of a LinearLayout and a Button. inflate builds the row and calls bind,
 * which checks manage_ll, manage_tv, plan_line_title and plan_line_value in that order. bind
 * returns a binding only when all four exist; otherwise it throws a NullPointerException naming
 * the first missing id.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanix.common.R;

public final class SubscriptionPlanRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout manageLl;

  /**
   * The lookup is typed as Button, so the view under manage_tv must be a Button or subclass, or
   * the assignment fails with ClassCastException.
   */
  @NonNull
  public final Button manageTv;

  @NonNull
  public final TextView planLineTitle;

  @NonNull
  public final TextView planLineValue;

  private SubscriptionPlanRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout manageLl, @NonNull Button manageTv, @NonNull TextView planLineTitle,
      @NonNull TextView planLineValue) {
    this.rootView = rootView;
    this.manageLl = manageLl;
    this.manageTv = manageTv;
    this.planLineTitle = planLineTitle;
    this.planLineValue = planLineValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionPlanRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionPlanRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.subscription_plan_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionPlanRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.manage_ll;
      LinearLayout manageLl = ViewBindings.findChildViewById(rootView, id);
      if (manageLl == null) {
        break missingId;
      }

      id = R.id.manage_tv;
      Button manageTv = ViewBindings.findChildViewById(rootView, id);
      if (manageTv == null) {
        break missingId;
      }

      id = R.id.plan_line_title;
      TextView planLineTitle = ViewBindings.findChildViewById(rootView, id);
      if (planLineTitle == null) {
        break missingId;
      }

      id = R.id.plan_line_value;
      TextView planLineValue = ViewBindings.findChildViewById(rootView, id);
      if (planLineValue == null) {
        break missingId;
      }

      // Only reached when all four lookups succeeded; the cast requires a LinearLayout root.
      return new SubscriptionPlanRowBinding((LinearLayout) rootView, manageLl, manageTv,
          planLineTitle, planLineValue);
    }
    // id holds the failed lookup's id here, for instance R.id.plan_line_title if only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
