/*
 * Binds the fragment_archive layout to typed fields: a FrameLayout, a RecyclerView named
 * archivelisr, an image view and two text views. Inflation always goes through bind. bind checks
 * the five ids in order, throws on the first one not found, and otherwise builds the instance
 * through the private constructor.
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

public final class FragmentArchiveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout actionbar;

  @NonNull
  public final RecyclerView archivelisr;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView edit;

  private FragmentArchiveBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout actionbar,
      @NonNull RecyclerView archivelisr, @NonNull ImageView back, @NonNull TextView cancel,
      @NonNull TextView edit) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.archivelisr = archivelisr;
    this.back = back;
    this.cancel = cancel;
    this.edit = edit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, which bind needs. When
    // attachToParent is true the root is then added to parent, which must not be null in that
    // case.
    View root = inflater.inflate(R.layout.fragment_archive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArchiveBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id for the error below.
    int id;
    // The id variable is reassigned before each lookup, so after a break it identifies the first
    // missing view. For example, with archivelisr absent the message names archivelisr, and back,
    // cancel and edit are never searched.
    missingId: {
      id = R.id.actionbar;
      FrameLayout actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      id = R.id.archivelisr;
      RecyclerView archivelisr = ViewBindings.findChildViewById(rootView, id);
      if (archivelisr == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after the child checks, so a wrong root type
      // shows up as a ClassCastException rather than the missing-view message.
      return new FragmentArchiveBinding((FrameLayout) rootView, actionbar, archivelisr, back, cancel,
          edit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
