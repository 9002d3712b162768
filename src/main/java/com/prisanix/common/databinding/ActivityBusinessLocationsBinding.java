/*
 * Binds a screen with a RecyclerView of business locations and a text view named for the empty
 * case, under a ConstraintLayout root. Both inflate overloads end in bind, which requires both
 * children to be found by ID and throws, naming the first missing one, before any binding is
 * created.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanix.common.R;

public final class ActivityBusinessLocationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewBusinessLocations;

  /**
   * bind only requires this view to exist; it changes neither its visibility nor the list's.
   */
  @NonNull
  public final TextView textViewBusinessLocationEmpty;

  private ActivityBusinessLocationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewBusinessLocations,
      @NonNull TextView textViewBusinessLocationEmpty) {
    this.rootView = rootView;
    this.recyclerViewBusinessLocations = recyclerViewBusinessLocations;
    this.textViewBusinessLocationEmpty = textViewBusinessLocationEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusinessLocationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root even when parent is given; the
    // explicit addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_business_locations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessLocationsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The order of lookups decides the message: with both children absent, the exception names
    // recycler_view_business_locations.
    missingId: {
      id = R.id.recycler_view_business_locations;
      RecyclerView recyclerViewBusinessLocations = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBusinessLocations == null) {
        break missingId;
      }

      id = R.id.textView_business_location_empty;
      TextView textViewBusinessLocationEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textViewBusinessLocationEmpty == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after both lookups
      // passed.
      return new ActivityBusinessLocationsBinding((ConstraintLayout) rootView,
          recyclerViewBusinessLocations, textViewBusinessLocationEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
