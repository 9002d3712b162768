/*
 * Inflates the activity_help_support_list layout and exposes its root constraint layout and
 * support recycler view through final fields. Each inflate overload inflates detached, attaches by
 * hand if asked, then hands the root to bind. bind either returns the filled holder or throws
 * naming the missing recycler view ID.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanix.common.R;

public final class ActivityHelpSupportListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recyclerViewSupport;

  private ActivityHelpSupportListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull RecyclerView recyclerViewSupport) {
    this.rootView = rootView;
    this.main = main;
    this.recyclerViewSupport = recyclerViewSupport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpSupportListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpSupportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view the layout root that bind needs. With
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_help_support_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpSupportListBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID left in "id".
    int id;
    missingId: {
      // The root cast happens before any lookup, so a wrong root type fails with
      // ClassCastException even when every child exists.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recyclerViewSupport;
      RecyclerView recyclerViewSupport = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSupport == null) {
        break missingId;
      }

      return new ActivityHelpSupportListBinding((ConstraintLayout) rootView, main,
          recyclerViewSupport);
    }
    // getResourceName turns the integer ID into its package:id/recyclerViewSupport name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
