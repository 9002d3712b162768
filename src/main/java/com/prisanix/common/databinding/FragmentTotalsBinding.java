/*
 * Gives typed access to the totals screen, whose FrameLayout root holds an action bar with back,
 * edit and add controls and a RecyclerView for total time off. inflate creates the root detached,
 * adds it to parent only when asked, and hands it to bind. bind resolves five views in order and
 * throws with the resource name of the first missing id, so a returned binding has every field
 * set.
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

public final class FragmentTotalsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout actionbar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView edit;

  @NonNull
  public final ImageView icAdd;

  @NonNull
  public final RecyclerView recyclerTotalTimeOff;

  private FragmentTotalsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout actionbar,
      @NonNull ImageView back, @NonNull TextView edit, @NonNull ImageView icAdd,
      @NonNull RecyclerView recyclerTotalTimeOff) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.back = back;
    this.edit = edit;
    this.icAdd = icAdd;
    this.recyclerTotalTimeOff = recyclerTotalTimeOff;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): nothing is attached, so the caller must place
   * getRoot() in a hierarchy.
   */
  @NonNull
  public static FragmentTotalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTotalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching even when parent is non-null, so the layout's own root comes back
    // and can be bound and added below.
    View root = inflater.inflate(R.layout.fragment_totals, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTotalsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are missing; for
      // example, missing both back and ic_add reports back.
      id = R.id.actionbar;
      FrameLayout actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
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

      id = R.id.recycler_total_timeOff;
      RecyclerView recyclerTotalTimeOff = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTotalTimeOff == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all five lookups succeed, so a wrongly typed root
      // that has every id fails here with ClassCastException.
      return new FragmentTotalsBinding((FrameLayout) rootView, actionbar, back, edit, icAdd,
          recyclerTotalTimeOff);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
