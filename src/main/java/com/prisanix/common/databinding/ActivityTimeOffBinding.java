/*
 * Binds the activity_time_off layout, whose LinearLayout root holds a FrameLayout and a TabLayout,
 * to typed fields. bind finds both children by id and throws a NullPointerException naming the
 * first one absent. Otherwise it wraps them together with the root, cast to LinearLayout.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanix.common.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityTimeOffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the view bound from R.id.layout; code that searches by id must use R.id.layout, not the
   * field's name.
   */
  @NonNull
  public final FrameLayout layout_2;

  @NonNull
  public final TabLayout tablayout1;

  private ActivityTimeOffBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout layout_2,
      @NonNull TabLayout tablayout1) {
    this.rootView = rootView;
    this.layout_2 = layout_2;
    this.tablayout1 = tablayout1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimeOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimeOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent without
    // attaching it. Attaching by hand then needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_time_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimeOffBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout;
      FrameLayout layout_2 = ViewBindings.findChildViewById(rootView, id);
      if (layout_2 == null) {
        break missingId;
      }

      id = R.id.tablayout1;
      TabLayout tablayout1 = ViewBindings.findChildViewById(rootView, id);
      if (tablayout1 == null) {
        break missingId;
      }

      return new ActivityTimeOffBinding((LinearLayout) rootView, layout_2, tablayout1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
