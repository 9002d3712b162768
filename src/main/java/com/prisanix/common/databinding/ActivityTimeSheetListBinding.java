/*
 * Binds the activity_time_sheet_list layout, a LinearLayout root with one required EditText, to
 * typed fields. inflate builds the layout and hands its root to bind. bind throws a
 * NullPointerException naming edit_message if that view is absent, and otherwise returns a binding
 * with both fields set.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanix.common.R;

public final class ActivityTimeSheetListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editMessage;

  private ActivityTimeSheetListBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editMessage) {
    this.rootView = rootView;
    this.editMessage = editMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimeSheetListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimeSheetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_time_sheet_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimeSheetListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edit_message;
      EditText editMessage = ViewBindings.findChildViewById(rootView, id);
      if (editMessage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after the lookup has succeeded, so a root of
      // another class fails with ClassCastException.
      return new ActivityTimeSheetListBinding((LinearLayout) rootView, editMessage);
    }
    // Turns the numeric id into its resource name so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
