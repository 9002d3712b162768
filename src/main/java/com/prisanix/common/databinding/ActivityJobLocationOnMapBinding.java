/*
 * Inflates the activity_job_location_on_map layout and keeps its banner text view, linearLayout3,
 * the map view and the root constraint layout in final fields. bind checks banner, linearLayout3
 * and userJobMapView in that order and takes main from the root itself. It either returns the
 * holder or throws with the first missing ID's resource name. getRoot and main refer to the same
 * root view.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanix.common.R;
import com.google.android.gms.maps.MapView;

public final class ActivityJobLocationOnMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView banner;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MapView userJobMapView;

  private ActivityJobLocationOnMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView banner, @NonNull LinearLayout linearLayout3, @NonNull ConstraintLayout main,
      @NonNull MapView userJobMapView) {
    this.rootView = rootView;
    this.banner = banner;
    this.linearLayout3 = linearLayout3;
    this.main = main;
    this.userJobMapView = userJobMapView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobLocationOnMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobLocationOnMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than parent, so parent, if
    // given, only supplies layout params here. Parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_job_location_on_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobLocationOnMapBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID left in "id".
    int id;
    missingId: {
      id = R.id.banner;
      TextView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      // main is the root cast to ConstraintLayout rather than a lookup result. This cast runs
      // between the lookups, so a wrong root type fails only once banner and linearLayout3 have
      // been found.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.userJobMapView;
      MapView userJobMapView = ViewBindings.findChildViewById(rootView, id);
      if (userJobMapView == null) {
        break missingId;
      }

      return new ActivityJobLocationOnMapBinding((ConstraintLayout) rootView, banner, linearLayout3,
          main, userJobMapView);
    }
    // Example: an absent userJobMapView leaves R.id.userJobMapView in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
