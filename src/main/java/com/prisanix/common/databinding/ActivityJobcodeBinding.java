/*
 * Inflates the activity_jobcode layout and holds its root constraint layout, the jobTabLayout tab
 * strip and the layoutFrameLayout frame. Both inflate overloads inflate detached, optionally
 * attach, and then call bind. bind needs both children and throws a NullPointerException naming
 * the first one it cannot find.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanix.common.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityJobcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout jobTabLayout;

  @NonNull
  public final FrameLayout layoutFrameLayout;

  private ActivityJobcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout jobTabLayout, @NonNull FrameLayout layoutFrameLayout) {
    this.rootView = rootView;
    this.jobTabLayout = jobTabLayout;
    this.layoutFrameLayout = layoutFrameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself, which bind requires. Parent
    // must be non-null when attachToParent is true because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_jobcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobcodeBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID left in "id".
    int id;
    missingId: {
      id = R.id.jobTabLayout;
      TabLayout jobTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (jobTabLayout == null) {
        break missingId;
      }

      id = R.id.layoutFrameLayout;
      FrameLayout layoutFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutFrameLayout == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a missing child is reported before
      // any ClassCastException from a root that is not a ConstraintLayout.
      return new ActivityJobcodeBinding((ConstraintLayout) rootView, jobTabLayout, layoutFrameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
