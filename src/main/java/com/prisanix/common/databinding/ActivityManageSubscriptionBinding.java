/*
 * Binds the activity_manage_subscription layout: a LinearLayout root holding a TextView named
 * goToPlayStore and a reason EditText. The inflate overloads create the tree from the layout and
 * call bind. bind looks up the two children in order and returns a binding only if both exist,
 * otherwise it throws naming the first missing id. Callers reach the text field through reasonET
 * and the other view through goToPlayStore.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanix.common.R;

public final class ActivityManageSubscriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as a TextView to the go_To_Play_Store id; the view carrying that id must be a TextView
   * or a subclass.
   */
  @NonNull
  public final TextView goToPlayStore;

  @NonNull
  public final EditText reasonET;

  private ActivityManageSubscriptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView goToPlayStore, @NonNull EditText reasonET) {
    this.rootView = rootView;
    this.goToPlayStore = goToPlayStore;
    this.reasonET = reasonET;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument overload inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for the addView below to succeed.
    View root = inflater.inflate(R.layout.activity_manage_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageSubscriptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The id recorded before each lookup lets the code after this block name whichever view was
    // missing.
    missingId: {
      id = R.id.go_To_Play_Store;
      TextView goToPlayStore = ViewBindings.findChildViewById(rootView, id);
      if (goToPlayStore == null) {
        break missingId;
      }

      id = R.id.reasonET;
      EditText reasonET = ViewBindings.findChildViewById(rootView, id);
      if (reasonET == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ActivityManageSubscriptionBinding((LinearLayout) rootView, goToPlayStore,
          reasonET);
    }
    // For example, a layout without reasonET passes the first lookup, breaks at the second, and
    // reports the reasonET resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
