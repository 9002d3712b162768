/*
 * Binds the expandlist_group_item layout, a LinearLayout root holding the tvGroup text view.
 * Either inflate overload passes the inflated root to bind, which throws with the resource name of
 * tvGroup if it is absent.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanix.common.R;

public final class ExpandlistGroupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGroup;

  private ExpandlistGroupItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGroup) {
    this.rootView = rootView;
    this.tvGroup = tvGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given parent-based layout
   * parameters.
   */
  @NonNull
  public static ExpandlistGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandlistGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.expandlist_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandlistGroupItemBinding bind(@NonNull View rootView) {
    // A single required child, so bind checks it directly and the failure message always names
    // tvGroup.
    int id = R.id.tvGroup;
    TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
    if (tvGroup == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast comes after the lookup, so a wrong root type surfaces only once tvGroup was found.
    return new ExpandlistGroupItemBinding((LinearLayout) rootView, tvGroup);
  }
}
