/*
 * Inflates the activity_ezmap layout and holds its banner text view, map container frame and root
 * relative layout as final fields, so callers reach them without further lookups. Both inflate
 * overloads end in bind, which checks each required child in a fixed order and either builds the
 * holder or throws naming the first ID it could not find.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanix.common.R;

public final class ActivityEzmapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView banner;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final RelativeLayout root;

  private ActivityEzmapBinding(@NonNull RelativeLayout rootView, @NonNull TextView banner,
      @NonNull FrameLayout mapContainer, @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.banner = banner;
    this.mapContainer = mapContainer;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEzmapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEzmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root that bind expects, while parent still
    // shapes its layout params. Attaching is done by hand next, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ezmap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEzmapBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID left in "id".
    int id;
    missingId: {
      id = R.id.banner;
      TextView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.map_container;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      RelativeLayout root = (RelativeLayout) rootView;

      return new ActivityEzmapBinding((RelativeLayout) rootView, banner, mapContainer, root);
    }
    // Example: with banner present but map_container absent, id still holds R.id.map_container
    // here, and the message names it in package:id/map_container form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
