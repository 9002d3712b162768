/*
 * Binds the expandlist_child_item layout to typed fields: a LinearLayout row with a break icon,
 * break in/out text, a clock image, a more-actions image, a child text and a job-name text. Each
 * inflate overload inflates the row and passes its root to bind. bind finds the six children in a
 * fixed order and builds the instance only when all exist. It differs from
 * ExpandlistChildItem2Binding by the required break_icon view.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanix.common.R;

public final class ExpandlistChildItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Required like every other field: a layout without break_icon cannot be bound by this class and
   * fails on the first lookup in bind.
   */
  @NonNull
  public final ImageView breakIcon;

  @NonNull
  public final TextView breakInOut;

  @NonNull
  public final ImageView clockImage;

  @NonNull
  public final ImageView imageViewMoreActions;

  @NonNull
  public final TextView tvChild;

  @NonNull
  public final TextView tvJobName;

  private ExpandlistChildItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView breakIcon, @NonNull TextView breakInOut, @NonNull ImageView clockImage,
      @NonNull ImageView imageViewMoreActions, @NonNull TextView tvChild,
      @NonNull TextView tvJobName) {
    this.rootView = rootView;
    this.breakIcon = breakIcon;
    this.breakInOut = breakInOut;
    this.clockImage = clockImage;
    this.imageViewMoreActions = imageViewMoreActions;
    this.tvChild = tvChild;
    this.tvJobName = tvJobName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the row's root layout_ attributes are not applied and nothing attaches
   * it.
   */
  @NonNull
  public static ExpandlistChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandlistChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.expandlist_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandlistChildItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // break_icon is looked up first, so it is the ID named when several views are missing.
      id = R.id.break_icon;
      ImageView breakIcon = ViewBindings.findChildViewById(rootView, id);
      if (breakIcon == null) {
        break missingId;
      }

      id = R.id.breakInOut;
      TextView breakInOut = ViewBindings.findChildViewById(rootView, id);
      if (breakInOut == null) {
        break missingId;
      }

      id = R.id.clock_image;
      ImageView clockImage = ViewBindings.findChildViewById(rootView, id);
      if (clockImage == null) {
        break missingId;
      }

      id = R.id.imageView_more_actions;
      ImageView imageViewMoreActions = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMoreActions == null) {
        break missingId;
      }

      id = R.id.tvChild;
      TextView tvChild = ViewBindings.findChildViewById(rootView, id);
      if (tvChild == null) {
        break missingId;
      }

      id = R.id.tvJobName;
      TextView tvJobName = ViewBindings.findChildViewById(rootView, id);
      if (tvJobName == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded; the root is cast to LinearLayout only now.
      return new ExpandlistChildItemBinding((LinearLayout) rootView, breakIcon, breakInOut,
          clockImage, imageViewMoreActions, tvChild, tvJobName);
    }
    // id still holds the failed ID, turned into its package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
