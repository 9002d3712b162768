/*
 * Binds the restrict-location layout under a ConstraintLayout root: an EditText, a Switch, two
 * TextViews and an inner LinearLayout. inflate reads R.layout.activity_restrict_location and
 * passes its root to bind. bind finds each child by id in order and exposes the root twice,
 * through getRoot and through the main field. The first id not found ends bind with a
 * NullPointerException naming it; otherwise all references stay fixed for the binding's life.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanix.common.R;

public final class ActivityRestrictLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edittextLocationRadiusDistance;

  @NonNull
  public final LinearLayout linearLayoutMainView;

  /**
   * Refers to the same object as rootView; it is set by a cast rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final Switch switchEnableRestrictLocation;

  @NonNull
  public final TextView textviewLocationRadiusDistanceDescription;

  @NonNull
  public final TextView textviewLocationRadiusDistanceTitle;

  private ActivityRestrictLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edittextLocationRadiusDistance,
      @NonNull LinearLayout linearLayoutMainView, @NonNull ConstraintLayout main,
      @NonNull Switch switchEnableRestrictLocation,
      @NonNull TextView textviewLocationRadiusDistanceDescription,
      @NonNull TextView textviewLocationRadiusDistanceTitle) {
    this.rootView = rootView;
    this.edittextLocationRadiusDistance = edittextLocationRadiusDistance;
    this.linearLayoutMainView = linearLayoutMainView;
    this.main = main;
    this.switchEnableRestrictLocation = switchEnableRestrictLocation;
    this.textviewLocationRadiusDistanceDescription = textviewLocationRadiusDistanceDescription;
    this.textviewLocationRadiusDistanceTitle = textviewLocationRadiusDistanceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRestrictLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRestrictLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so root is the ConstraintLayout itself; a parent, when given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_restrict_location, parent, false);
    // parent must not be null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRestrictLocationBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, which is read after the block when a lookup fails.
    int id;
    missingId: {
      id = R.id.edittext_location_radius_distance;
      EditText edittextLocationRadiusDistance = ViewBindings.findChildViewById(rootView, id);
      if (edittextLocationRadiusDistance == null) {
        break missingId;
      }

      id = R.id.linearLayoutMainView;
      LinearLayout linearLayoutMainView = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMainView == null) {
        break missingId;
      }

      // findChildViewById only searches below rootView, so the root is taken by a cast. This runs
      // after the first two lookups, so with those views found, a root of another type throws
      // ClassCastException before the remaining lookups run.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.switch_enable_restrict_location;
      // The assignment casts the found view, so the view at this id must be an
      // android.widget.Switch or a subclass, or ClassCastException is thrown.
      Switch switchEnableRestrictLocation = ViewBindings.findChildViewById(rootView, id);
      if (switchEnableRestrictLocation == null) {
        break missingId;
      }

      id = R.id.textview_location_radius_distance_description;
      TextView textviewLocationRadiusDistanceDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewLocationRadiusDistanceDescription == null) {
        break missingId;
      }

      id = R.id.textview_location_radius_distance_title;
      TextView textviewLocationRadiusDistanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewLocationRadiusDistanceTitle == null) {
        break missingId;
      }

      // The same cast already succeeded for main, so this cannot fail here; rootView and main end
      // up as the same object.
      return new ActivityRestrictLocationBinding((ConstraintLayout) rootView,
          edittextLocationRadiusDistance, linearLayoutMainView, main,
          switchEnableRestrictLocation, textviewLocationRadiusDistanceDescription,
          textviewLocationRadiusDistanceTitle);
    }
    // For example, with the radius field, container and switch all found but the description
    // TextView absent, the message ends with
    // <package>:id/textview_location_radius_distance_description.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
