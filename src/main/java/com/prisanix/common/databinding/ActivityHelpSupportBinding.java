/*
 * Inflates the activity_help_support layout and keeps its list view and root constraint layout in
 * final fields for direct access. The inflate overloads delegate to bind, which requires the
 * listView child and otherwise throws with that ID's resource name. The main field and getRoot
 * both return the same root view.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanix.common.R;

public final class ActivityHelpSupportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final ConstraintLayout main;

  private ActivityHelpSupportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListView listView, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.listView = listView;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is the layout root rather than
    // parent. Parent only contributes layout params, and it must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_help_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpSupportBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID left in "id".
    int id;
    missingId: {
      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a layout whose root is not a ConstraintLayout fails
      // with ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityHelpSupportBinding((ConstraintLayout) rootView, listView, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
