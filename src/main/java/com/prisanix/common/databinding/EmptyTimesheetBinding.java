/*
 * Binds the empty_timesheet layout, a LinearLayout root with an image and a link text view, to
 * typed fields. Inflating passes the root to bind, which finds imageView1 and link_to_register in
 * that order and throws naming the first one absent.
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

public final class EmptyTimesheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root LinearLayout itself, the same object as rootView.
   */
  @NonNull
  public final LinearLayout emptyMainLayout;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView linkToRegister;

  private EmptyTimesheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyMainLayout, @NonNull ImageView imageView1,
      @NonNull TextView linkToRegister) {
    this.rootView = rootView;
    this.emptyMainLayout = emptyMainLayout;
    this.imageView1 = imageView1;
    this.linkToRegister = linkToRegister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyTimesheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyTimesheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so the returned view is the layout's root, not parent; the
    // attachToParent flag decides the addView below.
    View root = inflater.inflate(R.layout.empty_timesheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyTimesheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast rather than looked up, because findChildViewById does not match the root itself. A
      // root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout emptyMainLayout = (LinearLayout) rootView;

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.link_to_register;
      TextView linkToRegister = ViewBindings.findChildViewById(rootView, id);
      if (linkToRegister == null) {
        break missingId;
      }

      return new EmptyTimesheetBinding((LinearLayout) rootView, emptyMainLayout, imageView1,
          linkToRegister);
    }
    // The ID left in id by the failed lookup is turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
