/*
 * Binds the activelist_view layout, a LinearLayout root holding a TextView active_name and an
 * ImageView delete_icon, exposed as activeName and deleteIcon. inflate creates the view tree and
 * bind looks up both children, throwing when either is missing.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanix.common.R;

public final class ActivelistViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activeName;

  @NonNull
  public final ImageView deleteIcon;

  /**
   * Private: instances come only from bind, after both children have been found.
   */
  private ActivelistViewBinding(@NonNull LinearLayout rootView, @NonNull TextView activeName,
      @NonNull ImageView deleteIcon) {
    this.rootView = rootView;
    this.activeName = activeName;
    this.deleteIcon = deleteIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivelistViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivelistViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's root; attachment, if requested,
    // happens next through addView.
    View root = inflater.inflate(R.layout.activelist_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivelistViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in ID order, active_name before delete_icon, so if both are missing the
      // exception names active_name.
      id = R.id.active_name;
      TextView activeName = ViewBindings.findChildViewById(rootView, id);
      if (activeName == null) {
        break missingId;
      }

      id = R.id.delete_icon;
      // Declared as ImageView, so the view at delete_icon must be an ImageView or one of its
      // subclasses, or this assignment throws ClassCastException.
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      return new ActivelistViewBinding((LinearLayout) rootView, activeName, deleteIcon);
    }
    // Reached only through a break; id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
