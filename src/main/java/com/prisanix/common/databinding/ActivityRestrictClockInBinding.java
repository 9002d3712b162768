/*
 * Binds the restrict clock-in layout: a LinearLayout root holding a RecyclerView and a warning
 * TextView. inflate reads R.layout.activity_restrict_clock_in and hands its root to bind. bind
 * looks up the two children in order and throws a NullPointerException naming the first one that
 * is absent.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanix.common.R;

public final class ActivityRestrictClockInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only looked up here: bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView optionRecycler;

  @NonNull
  public final TextView textWarning;

  private ActivityRestrictClockInBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView optionRecycler, @NonNull TextView textWarning) {
    this.rootView = rootView;
    this.optionRecycler = optionRecycler;
    this.textWarning = textWarning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRestrictClockInBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to place getRoot() in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRestrictClockInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The result is the layout's own root because attachToRoot is false; a parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_restrict_clock_in, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRestrictClockInBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.optionRecycler;
      RecyclerView optionRecycler = ViewBindings.findChildViewById(rootView, id);
      if (optionRecycler == null) {
        break missingId;
      }

      // Checked only after optionRecycler is found, so if both views are missing, the error names
      // optionRecycler.
      id = R.id.textWarning;
      TextView textWarning = ViewBindings.findChildViewById(rootView, id);
      if (textWarning == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityRestrictClockInBinding((LinearLayout) rootView, optionRecycler,
          textWarning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
