/*
 * Binds the titlebar layout, whose root is a single TextView, so the root and myTitle are the same
 * view and no child lookup by id is done.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prisanix.common.R;

public final class TitlebarBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView myTitle;

  private TitlebarBinding(@NonNull TextView rootView, @NonNull TextView myTitle) {
    this.rootView = rootView;
    this.myTitle = myTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitlebarBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the casts below, which accept null, and leave both
    // fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casts the root itself; a root that is not a TextView throws ClassCastException here.
    TextView myTitle = (TextView) rootView;

    return new TitlebarBinding((TextView) rootView, myTitle);
  }
}
