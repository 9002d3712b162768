/*
 * Binds one row of the navigation drawer list: a RelativeLayout holding an icon and a label. The
 * row is inflated without being attached, or added to a parent on request. bind then looks up the
 * two children and builds the binding, throwing with the resource name of whichever child is
 * missing first.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanix.common.R;

public final class FragmentNavigationDrawerRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewItem;

  @NonNull
  public final TextView textViewItem;

  private FragmentNavigationDrawerRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewItem, @NonNull TextView textViewItem) {
    this.rootView = rootView;
    this.imageViewItem = imageViewItem;
    this.textViewItem = textViewItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNavigationDrawerRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavigationDrawerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets a list parent supply the row's layout params, while the
    // adding is left to the caller or to the step below.
    View root = inflater.inflate(R.layout.fragment_navigation_drawer_row, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNavigationDrawerRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView_item;
      ImageView imageViewItem = ViewBindings.findChildViewById(rootView, id);
      if (imageViewItem == null) {
        break missingId;
      }

      id = R.id.textView_item;
      TextView textViewItem = ViewBindings.findChildViewById(rootView, id);
      if (textViewItem == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws.
      return new FragmentNavigationDrawerRowBinding((RelativeLayout) rootView, imageViewItem,
          textViewItem);
    }
    // Reached only when a lookup breaks out. id is set for the image first and then for the text,
    // so the message names the first of the two that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
