/*
 * Inflates the activity_initial_wizard layout and holds its root linear layout, the buttonGotIt
 * button, the dots tab layout and the pager. bind looks up button_gotIt, dots and pager in that
 * order. The first one not found stops the search, and its ID's resource name goes into the thrown
 * NullPointerException. Both inflate overloads end in bind.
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
import androidx.viewpager.widget.ViewPager;

import com.prisanix.common.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityInitialWizardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonGotIt;

  @NonNull
  public final TabLayout dots;

  @NonNull
  public final ViewPager pager;

  private ActivityInitialWizardBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonGotIt, @NonNull TabLayout dots, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.buttonGotIt = buttonGotIt;
    this.dots = dots;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInitialWizardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInitialWizardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the result the layout root. Attaching afterwards by hand requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_initial_wizard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInitialWizardBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID left in "id".
    int id;
    // Because the checks run in order, a layout missing both dots and pager reports only dots.
    missingId: {
      id = R.id.button_gotIt;
      Button buttonGotIt = ViewBindings.findChildViewById(rootView, id);
      if (buttonGotIt == null) {
        break missingId;
      }

      id = R.id.dots;
      TabLayout dots = ViewBindings.findChildViewById(rootView, id);
      if (dots == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children are found, so a missing
      // child is reported before any ClassCastException.
      return new ActivityInitialWizardBinding((LinearLayout) rootView, buttonGotIt, dots, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
