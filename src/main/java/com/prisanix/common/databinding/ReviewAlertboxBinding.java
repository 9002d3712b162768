/*
 * Holds typed references to the two buttons of the review_alertbox layout, whose root is a
 * LinearLayout. Either inflate overload builds the view tree and hands it to bind. bind looks up
 * each required button by id and fails with the missing id's resource name if one is absent.
 * Callers then read not and yes directly and use getRoot as the content view.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanix.common.R;

public final class ReviewAlertboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button not;

  @NonNull
  public final Button yes;

  private ReviewAlertboxBinding(@NonNull LinearLayout rootView, @NonNull Button not,
      @NonNull Button yes) {
    this.rootView = rootView;
    this.not = not;
    this.yes = yes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewAlertboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewAlertboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater take layout params from the
    // parent without adding the root to it; the next step attaches it only when asked.
    View root = inflater.inflate(R.layout.review_alertbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewAlertboxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.not;
      Button not = ViewBindings.findChildViewById(rootView, id);
      if (not == null) {
        break missingId;
      }

      id = R.id.yes;
      Button yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      return new ReviewAlertboxBinding((LinearLayout) rootView, not, yes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
