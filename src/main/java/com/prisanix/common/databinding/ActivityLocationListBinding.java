/*
 * Binds the activity_location_list layout: a LinearLayout root with a cancel TextView, a search
 * EditText and a RecyclerView named rvLocation. Each inflate overload creates the tree and calls
 * bind. bind checks the three children in turn and builds the binding only when all are present;
 * otherwise it throws with the missing view's resource name. It matches the tag-list binding
 * except for the RecyclerView's id, so both layouts must keep their shared ids, cancel and
 * et_search.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanix.common.R;

public final class ActivityLocationListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView rvLocation;

  private ActivityLocationListBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull EditText etSearch, @NonNull RecyclerView rvLocation) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.etSearch = etSearch;
    this.rvLocation = rvLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so the caller is responsible
    // for placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, a null parent makes addView below throw.
    View root = inflater.inflate(R.layout.activity_location_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The id is assigned before each lookup so that the code after this block can report exactly
    // which one returned null.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // A layout without rv_location gets through the first two lookups and fails here, so the
      // message names rv_location.
      id = R.id.rv_location;
      RecyclerView rvLocation = ViewBindings.findChildViewById(rootView, id);
      if (rvLocation == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ActivityLocationListBinding((LinearLayout) rootView, cancel, etSearch, rvLocation);
    }
    // Reached only by a break, never after a successful return, so id always names a view that was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
