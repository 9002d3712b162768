/*
 * Binds one row of the help and support list, a LinearLayout holding a text view, a start icon and
 * an indicator icon. Rows are created through inflate and wired by bind, which checks the three
 * ids in order and throws on the first one it cannot find.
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

public final class HelpSupportListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView indicatorIcon;

  @NonNull
  public final TextView itemTextView;

  @NonNull
  public final ImageView startIcon;

  private HelpSupportListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView indicatorIcon, @NonNull TextView itemTextView,
      @NonNull ImageView startIcon) {
    this.rootView = rootView;
    this.indicatorIcon = indicatorIcon;
    this.itemTextView = itemTextView;
    this.startIcon = startIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpSupportListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout parameters from a container; the three-argument
    // form with attachToParent false supplies them without adding the row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpSupportListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.help_support_list_item, parent, false);
    // attachToParent true requires a non-null parent; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpSupportListItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Ids are checked in this order and only the first missing one is reported; for example,
      // missing both indicatorIcon and startIcon reports indicatorIcon.
      id = R.id.indicatorIcon;
      ImageView indicatorIcon = ViewBindings.findChildViewById(rootView, id);
      if (indicatorIcon == null) {
        break missingId;
      }

      id = R.id.itemTextView;
      TextView itemTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemTextView == null) {
        break missingId;
      }

      id = R.id.startIcon;
      ImageView startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here, after all
      // three lookups have succeeded.
      return new HelpSupportListItemBinding((LinearLayout) rootView, indicatorIcon, itemTextView,
          startIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
