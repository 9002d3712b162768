/*
 * Binds the activity_new_initial_main layout, a LinearLayout root exposed as main that contains
 * two images, a start button, a text section and a second LinearLayout. The inflate overloads
 * build the tree and hand it to bind. bind resolves the children by id in a fixed order, with the
 * root assigned to main partway through, and returns a binding only if every lookup succeeds.
 * Otherwise it throws an exception naming the first id that had no view.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanix.common.R;

public final class ActivityNewInitialMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bottomImage;

  @NonNull
  public final Button getStartedButton;

  /**
   * Refers to the same LinearLayout as the private root rather than to a child view.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView sectionTwoText;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final LinearLayout watchADemo;

  private ActivityNewInitialMainBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bottomImage, @NonNull Button getStartedButton,
      @NonNull LinearLayout main, @NonNull TextView sectionTwoText, @NonNull ImageView topImage,
      @NonNull LinearLayout watchADemo) {
    this.rootView = rootView;
    this.bottomImage = bottomImage;
    this.getStartedButton = getStartedButton;
    this.main = main;
    this.sectionTwoText = sectionTwoText;
    this.topImage = topImage;
    this.watchADemo = watchADemo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewInitialMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewInitialMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens separately after inflation, and only when requested; this requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_new_initial_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewInitialMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The order of the lookups is bottomImage, get_started_button, sectionTwoText, topImage,
    // watch_a_demo, and the first missing id in that order is the one reported. Reordering them
    // changes which id appears in the message when several are absent.
    missingId: {
      id = R.id.bottomImage;
      ImageView bottomImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomImage == null) {
        break missingId;
      }

      id = R.id.get_started_button;
      // The view with this id is cast to Button, so it must be a Button or its subclass.
      Button getStartedButton = ViewBindings.findChildViewById(rootView, id);
      if (getStartedButton == null) {
        break missingId;
      }

      // Taken directly from the root, so this step needs no id and cannot break to the error path.
      // It sits between lookups, but its position does not affect which error is reported.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.sectionTwoText;
      TextView sectionTwoText = ViewBindings.findChildViewById(rootView, id);
      if (sectionTwoText == null) {
        break missingId;
      }

      id = R.id.topImage;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.watch_a_demo;
      // watchADemo is bound as a LinearLayout, not a Button, so any click handling has to be
      // attached to the layout itself.
      LinearLayout watchADemo = ViewBindings.findChildViewById(rootView, id);
      if (watchADemo == null) {
        break missingId;
      }

      // The root is cast again here; a layout whose top element is not a LinearLayout already
      // fails when main is assigned.
      return new ActivityNewInitialMainBinding((LinearLayout) rootView, bottomImage,
          getStartedButton, main, sectionTwoText, topImage, watchADemo);
    }
    // id holds the failed lookup, so for example a missing top image produces a message with the
    // topImage resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
