/*
 * Inflates the activity_launch_tutorial layout and wraps only its root linear layout, since bind
 * looks up no children. Both inflate overloads end in bind, which checks only that the root is
 * non-null and of the right type.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prisanix.common.R;

public final class ActivityLaunchTutorialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityLaunchTutorialBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaunchTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaunchTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout root itself, not parent.
    View root = inflater.inflate(R.layout.activity_launch_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLaunchTutorialBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException with the message rootView. A root that is not a
    // LinearLayout throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityLaunchTutorialBinding((LinearLayout) rootView);
  }
}
