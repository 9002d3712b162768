/*
 * Binds a layout whose only referenced view is its FrameLayout root, so the binding is just a
 * typed handle to that root.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prisanix.common.R;

public final class FragmentPlaceAutocompleteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentPlaceAutocompleteBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaceAutocompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaceAutocompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and added to parent only on request; a null parent
    // with attachToParent set to true throws at addView.
    View root = inflater.inflate(R.layout.fragment_place_autocomplete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlaceAutocompleteBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation here; a root that is not a
    // FrameLayout fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentPlaceAutocompleteBinding((FrameLayout) rootView);
  }
}
