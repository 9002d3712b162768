/*
 * Binds the views of the fragment_active layout to typed fields, so callers avoid repeated
 * lookups. Either inflate overload creates the layout and hands its root to bind, which resolves
 * five child ids in a fixed order and builds the instance through the private constructor. bind
 * can also be used directly on a root that is already inflated. Each field is final and set once,
 * so an instance stays tied to one view tree.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanix.common.R;

public final class FragmentActiveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout actionbar;

  @NonNull
  public final RecyclerView activelist;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView edit;

  @NonNull
  public final ImageView icAdd;

  private FragmentActiveBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout actionbar,
      @NonNull RecyclerView activelist, @NonNull ImageView back, @NonNull TextView edit,
      @NonNull ImageView icAdd) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.activelist = activelist;
    this.back = back;
    this.edit = edit;
    this.icAdd = icAdd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the return value the layout's own root, which bind
    // needs. Passing parent still lets the root's layout attributes be resolved against it. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActiveBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.actionbar;
      FrameLayout actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      id = R.id.activelist;
      RecyclerView activelist = ViewBindings.findChildViewById(rootView, id);
      if (activelist == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.ic_add;
      ImageView icAdd = ViewBindings.findChildViewById(rootView, id);
      if (icAdd == null) {
        break missingId;
      }

      return new FragmentActiveBinding((FrameLayout) rootView, actionbar, activelist, back, edit,
          icAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
