/*
 * Binds the purchase screen layout: two ListViews, a LinearLayout container and two TextViews, all
 * under a RelativeLayout root. inflate reads R.layout.activity_purchase and passes its root to
 * bind, which finds the five children in a fixed order. The first child not found ends the search
 * and is reported by name in a NullPointerException. When all five are found, they are stored in
 * final fields alongside the root that getRoot returns.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanix.common.R;

public final class ActivityPurchaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView currentPlanList;

  @NonNull
  public final ListView planList;

  @NonNull
  public final LinearLayout screenMain;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView titleTextview;

  private ActivityPurchaseBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView currentPlanList, @NonNull ListView planList,
      @NonNull LinearLayout screenMain, @NonNull TextView textView1,
      @NonNull TextView titleTextview) {
    this.rootView = rootView;
    this.currentPlanList = currentPlanList;
    this.planList = planList;
    this.screenMain = screenMain;
    this.textView1 = textView1;
    this.titleTextview = titleTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment; the caller adds getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens next, only when requested, and
    // then parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.activity_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress, so the failure path after the block can name it.
    int id;
    missingId: {
      // Lookups run in this order. With current_plan_list present but plan_list missing, the error
      // reports plan_list even if later views are also missing.
      id = R.id.current_plan_list;
      ListView currentPlanList = ViewBindings.findChildViewById(rootView, id);
      if (currentPlanList == null) {
        break missingId;
      }

      id = R.id.plan_list;
      ListView planList = ViewBindings.findChildViewById(rootView, id);
      if (planList == null) {
        break missingId;
      }

      id = R.id.screen_main;
      LinearLayout screenMain = ViewBindings.findChildViewById(rootView, id);
      if (screenMain == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.title_textview;
      TextView titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; otherwise ClassCastException
      // is thrown instead of returning a binding.
      return new ActivityPurchaseBinding((RelativeLayout) rootView, currentPlanList, planList,
          screenMain, textView1, titleTextview);
    }
    // Reachable only through a break. getResourceName gives the package:type/entry form, such as
    // <package>:id/plan_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
