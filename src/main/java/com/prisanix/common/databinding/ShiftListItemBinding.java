/*
 * Binds the shift_list_item layout, a RelativeLayout row with two TextViews and an ImageView.
 * inflate produces the row and calls bind, which resolves imageView_next, textView_shift_list_item
 * and textView_shift_list_name in that order. bind either returns a binding holding all three or
 * throws a NullPointerException with the name of the first one missing.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanix.common.R;

public final class ShiftListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewNext;

  @NonNull
  public final TextView textViewShiftListItem;

  @NonNull
  public final TextView textViewShiftListName;

  private ShiftListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageViewNext,
      @NonNull TextView textViewShiftListItem, @NonNull TextView textViewShiftListName) {
    this.rootView = rootView;
    this.imageViewNext = imageViewNext;
    this.textViewShiftListItem = textViewShiftListItem;
    this.textViewShiftListName = textViewShiftListName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShiftListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShiftListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the row take layout params from it. Adding to parent happens only
    // through attachToParent, so a caller that manages attachment itself passes false.
    View root = inflater.inflate(R.layout.shift_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShiftListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView_next;
      // Each lookup searches below rootView, so ids that other layouts also use do not collide as
      // long as each row binds its own root.
      ImageView imageViewNext = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNext == null) {
        break missingId;
      }

      id = R.id.textView_shift_list_item;
      TextView textViewShiftListItem = ViewBindings.findChildViewById(rootView, id);
      if (textViewShiftListItem == null) {
        break missingId;
      }

      id = R.id.textView_shift_list_name;
      TextView textViewShiftListName = ViewBindings.findChildViewById(rootView, id);
      if (textViewShiftListName == null) {
        break missingId;
      }

      return new ShiftListItemBinding((RelativeLayout) rootView, imageViewNext, textViewShiftListItem,
          textViewShiftListName);
    }
    // Reached only through a break, when id holds the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
