/*
 * Binds the expandlist_child_item_2 layout to typed fields: a LinearLayout row with break in/out
 * text, a clock image, a more-actions image, a child text and a job-name text. The inflate
 * overloads inflate the row and give its root to bind. bind finds all five children in order and
 * throws naming the first missing one. It matches ExpandlistChildItemBinding except that it has no
 * break icon.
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

public final class ExpandlistChildItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * Private: instances come only from bind, once all five children were found.
   */
  private ExpandlistChildItem2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView breakInOut, @NonNull ImageView clockImage,
      @NonNull ImageView imageViewMoreActions, @NonNull TextView tvChild,
      @NonNull TextView tvJobName) {
    this.rootView = rootView;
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

  @NonNull
  public static ExpandlistChildItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false the row comes back detached but with layout parameters taken from
   * parent. With true it is also added to parent, which then must not be null.
   */
  @NonNull
  public static ExpandlistChildItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.expandlist_child_item_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandlistChildItem2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so when breakInOut and tvJobName are both absent the exception names
      // breakInOut.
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

      // Every lookup passed, so no field is null; the cast to LinearLayout throws
      // ClassCastException for a root of another type.
      return new ExpandlistChildItem2Binding((LinearLayout) rootView, breakInOut, clockImage,
          imageViewMoreActions, tvChild, tvJobName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
