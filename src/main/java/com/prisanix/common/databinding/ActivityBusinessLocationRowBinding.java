/*
 * Binds a list row layout with a name and an address text view inside a ConstraintLayout root,
 * which is also exposed as linearLayout2. inflate creates the row, optionally attaching it to a
 * parent, then passes it to bind. bind takes the root by cast and the two text views by ID,
 * throwing with the resource name of whichever text view is found missing first.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanix.common.R;

public final class ActivityBusinessLocationRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout linearLayout2;

  @NonNull
  public final TextView textViewBusinessLocationRowAddress;

  @NonNull
  public final TextView textViewBusinessLocationRowName;

  private ActivityBusinessLocationRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout linearLayout2,
      @NonNull TextView textViewBusinessLocationRowAddress,
      @NonNull TextView textViewBusinessLocationRowName) {
    this.rootView = rootView;
    this.linearLayout2 = linearLayout2;
    this.textViewBusinessLocationRowAddress = textViewBusinessLocationRowAddress;
    this.textViewBusinessLocationRowName = textViewBusinessLocationRowName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusinessLocationRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessLocationRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; otherwise addView below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_business_location_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessLocationRowBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Taken from the root by cast before any ID lookup, so id is still unassigned here; Java
      // accepts that because this line cannot break to the error path, and a wrong root type
      // raises ClassCastException rather than the missing-view message.
      ConstraintLayout linearLayout2 = (ConstraintLayout) rootView;

      id = R.id.textView_business_location_row_address;
      TextView textViewBusinessLocationRowAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewBusinessLocationRowAddress == null) {
        break missingId;
      }

      id = R.id.textView_business_location_row_name;
      TextView textViewBusinessLocationRowName = ViewBindings.findChildViewById(rootView, id);
      if (textViewBusinessLocationRowName == null) {
        break missingId;
      }

      // rootView and linearLayout2 are the same object, so the binding holds the root twice under
      // different names.
      return new ActivityBusinessLocationRowBinding((ConstraintLayout) rootView, linearLayout2,
          textViewBusinessLocationRowAddress, textViewBusinessLocationRowName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
