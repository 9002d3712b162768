/*
 * Binds the empty_employees layout, a LinearLayout root holding an invite image and a link text
 * view, to typed fields. The inflate overloads inflate the layout and pass its root to bind, which
 * requires both children and otherwise throws with the missing ID's resource name.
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

public final class EmptyEmployeesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind assigns both from the cast root.
   */
  @NonNull
  public final LinearLayout emptyMainLayout;

  @NonNull
  public final ImageView inviteImageview;

  @NonNull
  public final TextView linkToRegister;

  private EmptyEmployeesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyMainLayout, @NonNull ImageView inviteImageview,
      @NonNull TextView linkToRegister) {
    this.rootView = rootView;
    this.emptyMainLayout = emptyMainLayout;
    this.inviteImageview = inviteImageview;
    this.linkToRegister = linkToRegister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyEmployeesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyEmployeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_employees, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyEmployeesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, since findChildViewById searches only below it. A root
      // of another type throws ClassCastException before either child is checked.
      LinearLayout emptyMainLayout = (LinearLayout) rootView;

      // The image is checked before the link, so with both missing only invite_imageview is named.
      id = R.id.invite_imageview;
      ImageView inviteImageview = ViewBindings.findChildViewById(rootView, id);
      if (inviteImageview == null) {
        break missingId;
      }

      id = R.id.link_to_register;
      TextView linkToRegister = ViewBindings.findChildViewById(rootView, id);
      if (linkToRegister == null) {
        break missingId;
      }

      return new EmptyEmployeesBinding((LinearLayout) rootView, emptyMainLayout, inviteImageview,
          linkToRegister);
    }
    // id still holds the ID whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
