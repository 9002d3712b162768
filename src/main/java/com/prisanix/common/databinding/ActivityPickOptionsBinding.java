/*
 * Binds the pick-options layout, whose LinearLayout root contains two LinearLayout children found
 * by id. inflate reads R.layout.activity_pick_options and hands its root to bind. bind throws a
 * NullPointerException naming the first absent id; otherwise it wraps the views, exposing the root
 * both through getRoot and through the main field.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanix.common.R;

public final class ActivityPickOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout createAccount;

  @NonNull
  public final LinearLayout joinTeam;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout main;

  private ActivityPickOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout createAccount, @NonNull LinearLayout joinTeam,
      @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.createAccount = createAccount;
    this.joinTeam = joinTeam;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root. A non-null parent only
    // supplies layout params, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pick_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.createAccount;
      LinearLayout createAccount = ViewBindings.findChildViewById(rootView, id);
      if (createAccount == null) {
        break missingId;
      }

      id = R.id.joinTeam;
      LinearLayout joinTeam = ViewBindings.findChildViewById(rootView, id);
      if (joinTeam == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root itself cannot be found that
      // way and is taken by a cast instead; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout main = (LinearLayout) rootView;

      return new ActivityPickOptionsBinding((LinearLayout) rootView, createAccount,
          joinTeam, main);
    }
    // id still holds the id whose lookup returned null. For example, it is R.id.joinTeam when
    // createAccount exists but joinTeam does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
