/*
 * Binds the activity_main2 layout, a LinearLayout root that also serves as the content view and
 * contains three LinearLayout sections. The inflate overloads create the tree and delegate to
 * bind. bind takes content directly from the root, then finds each remaining child by id, stopping
 * at the first one missing. A returned binding has all five fields set; otherwise the exception
 * names the absent id.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanix.common.R;

public final class ActivityMain2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as the private root rather than to a separate child, so changes made
   * through content also apply to getRoot.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayout here;

  @NonNull
  public final LinearLayout signin;

  @NonNull
  public final LinearLayout signup;

  private ActivityMain2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull LinearLayout here, @NonNull LinearLayout signin, @NonNull LinearLayout signup) {
    this.rootView = rootView;
    this.content = content;
    this.here = here;
    this.signin = signin;
    this.signup = signup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container-derived layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is detached, and the explicit addView later depends on parent being non-null.
    View root = inflater.inflate(R.layout.activity_main2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Taken from the root without a lookup, so this step cannot trigger the missing-view error;
      // it throws ClassCastException instead if the root is not a LinearLayout.
      LinearLayout content = (LinearLayout) rootView;

      // The three section lookups run in the order here, signin, signup; if both signin and signup
      // are missing, only signin is reported.
      id = R.id.here;
      LinearLayout here = ViewBindings.findChildViewById(rootView, id);
      if (here == null) {
        break missingId;
      }

      id = R.id.signin;
      LinearLayout signin = ViewBindings.findChildViewById(rootView, id);
      if (signin == null) {
        break missingId;
      }

      id = R.id.signup;
      LinearLayout signup = ViewBindings.findChildViewById(rootView, id);
      if (signup == null) {
        break missingId;
      }

      return new ActivityMain2Binding((LinearLayout) rootView, content, here, signin, signup);
    }
    // Reached only through a break, with id set to the section that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
