/*
 * Binds the shift_list_group layout, a LinearLayout root holding one header TextView. inflate
 * builds the tree and calls bind, which requires that header and otherwise throws a
 * NullPointerException naming its id. Callers reach the header through the public field and the
 * row through getRoot.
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

public final class ShiftListGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewShiftListItemGroupHeader;

  private ShiftListGroupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewShiftListItemGroupHeader) {
    this.rootView = rootView;
    this.textViewShiftListItemGroupHeader = textViewShiftListItemGroupHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShiftListGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShiftListGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false here keeps the inflater from adding the root, so it is added at most
    // once, by the next step.
    View root = inflater.inflate(R.layout.shift_list_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShiftListGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textView_shift_list_item_group_header;
      TextView textViewShiftListItemGroupHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewShiftListItemGroupHeader == null) {
        break missingId;
      }

      // With a single required child the labeled block has one exit path; the cast requires the
      // root to be a LinearLayout.
      return new ShiftListGroupBinding((LinearLayout) rootView, textViewShiftListItemGroupHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
