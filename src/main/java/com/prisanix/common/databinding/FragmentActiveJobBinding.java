/*
 * Holds typed references to the views of the fragment_active_job layout, which has the same five
 * children as fragment_active plus an extra text view. Inflation goes through the three-argument
 * inflate, which always ends in bind. bind resolves six ids in order and passes them to the
 * private constructor, so every instance has all six fields filled.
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

public final class FragmentActiveJobBinding implements ViewBinding {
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

  @NonNull
  public final TextView textViewJobcodesEmpty;

  private FragmentActiveJobBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout actionbar,
      @NonNull RecyclerView activelist, @NonNull ImageView back, @NonNull TextView edit,
      @NonNull ImageView icAdd, @NonNull TextView textViewJobcodesEmpty) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.activelist = activelist;
    this.back = back;
    this.edit = edit;
    this.icAdd = icAdd;
    this.textViewJobcodesEmpty = textViewJobcodesEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActiveJobBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied; callers that need them should
    // use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActiveJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_active_job, parent, false);
    if (attachToParent) {
      // Adding after inflation, instead of inflating with true, keeps root pointing at the layout
      // root rather than at parent, so bind searches the right tree.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActiveJobBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id for the error below.
    int id;
    // If ic_add is absent but the earlier four ids resolve, id holds R.id.ic_add when the break
    // happens and the exception names that entry. textView_jobcodes_empty is never looked up.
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

      id = R.id.textView_jobcodes_empty;
      TextView textViewJobcodesEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textViewJobcodesEmpty == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; a root of another type fails here
      // with a ClassCastException, even after every lookup has succeeded.
      return new FragmentActiveJobBinding((FrameLayout) rootView, actionbar, activelist, back, edit,
          icAdd, textViewJobcodesEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
