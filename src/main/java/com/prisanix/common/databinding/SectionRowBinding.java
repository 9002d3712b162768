/*
 * Binds the section_row layout, whose root is a RelativeLayout holding a section title, a nested
 * RecyclerView and a no_item_found text. inflate builds the tree and hands it to bind. bind checks
 * the three children in the order childRecyclerView, no_item_found, sectionNameTextView and throws
 * naming the first absent one. getRoot returns the RelativeLayout so callers can add it to a list
 * or container.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanix.common.R;

public final class SectionRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by id under the root, so it must sit inside this row's own tree; nothing here sets its
   * adapter or layout manager.
   */
  @NonNull
  public final RecyclerView childRecyclerView;

  @NonNull
  public final TextView noItemFound;

  @NonNull
  public final TextView sectionNameTextView;

  private SectionRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView childRecyclerView, @NonNull TextView noItemFound,
      @NonNull TextView sectionNameTextView) {
    this.rootView = rootView;
    this.childRecyclerView = childRecyclerView;
    this.noItemFound = noItemFound;
    this.sectionNameTextView = sectionNameTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.section_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.childRecyclerView;
      RecyclerView childRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (childRecyclerView == null) {
        break missingId;
      }

      id = R.id.no_item_found;
      TextView noItemFound = ViewBindings.findChildViewById(rootView, id);
      if (noItemFound == null) {
        break missingId;
      }

      id = R.id.sectionNameTextView;
      TextView sectionNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (sectionNameTextView == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; the root must be a RelativeLayout
      // or the cast throws.
      return new SectionRowBinding((RelativeLayout) rootView, childRecyclerView, noItemFound,
          sectionNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
