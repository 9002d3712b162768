/*
 * Wraps the activity_base layout, whose root is itself the only bound view. bind casts the given
 * root to RelativeLayout and exposes it both through getRoot and as employeeMain, so no child
 * lookup happens and nothing can be reported missing. The inflate methods produce the root and
 * delegate to bind.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prisanix.common.R;

public final class ActivityBaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout employeeMain;

  private ActivityBaseBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout employeeMain) {
    this.rootView = rootView;
    this.employeeMain = employeeMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    // This is the only check bind makes; a non-null root of the wrong type fails instead at the
    // cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout employeeMain = (RelativeLayout) rootView;

    return new ActivityBaseBinding((RelativeLayout) rootView, employeeMain);
  }
}
