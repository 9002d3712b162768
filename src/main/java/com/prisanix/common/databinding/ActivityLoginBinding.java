/*
 * Binds the activity_login layout, whose root FrameLayout is itself the startup container, so no
 * child lookups are needed. The inflate overloads create the tree and pass it to bind, which only
 * checks for null and casts.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prisanix.common.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout startupContainer;

  private ActivityLoginBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout startupContainer) {
    this.rootView = rootView;
    this.startupContainer = startupContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check stops bind from returning a binding whose
    // fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // startupContainer is the root, not a child, so both fields refer to the same FrameLayout; a
    // root of any other type throws ClassCastException here.
    FrameLayout startupContainer = (FrameLayout) rootView;
    return new ActivityLoginBinding((FrameLayout) rootView, startupContainer);
  }
}
