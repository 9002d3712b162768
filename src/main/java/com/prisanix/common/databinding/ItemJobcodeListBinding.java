/*
 * Typed view holder for item_jobcode_list, which has a LinearLayout root and one text view.
 * inflate inflates without attaching, optionally adds the root to the parent, then calls bind.
 * bind resolves the text view by id, or throws a NullPointerException naming the missing id.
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

public final class ItemJobcodeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same view object as rootView, because bind assigns both fields from the root.
   */
  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView txtJobcode;

  private ItemJobcodeListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout2, @NonNull TextView txtJobcode) {
    this.rootView = rootView;
    this.linearLayout2 = linearLayout2;
    this.txtJobcode = txtJobcode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobcodeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobcodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the layout root itself; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_jobcode_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobcodeListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is needed here because this view is the root itself. As a result, txt_jobcode is
      // the only id that can ever be reported missing.
      LinearLayout linearLayout2 = (LinearLayout) rootView;

      id = R.id.txt_jobcode;
      TextView txtJobcode = ViewBindings.findChildViewById(rootView, id);
      if (txtJobcode == null) {
        break missingId;
      }

      // The root is cast twice to the same type; a root that is not a LinearLayout throws
      // ClassCastException earlier, at the cast above.
      return new ItemJobcodeListBinding((LinearLayout) rootView, linearLayout2, txtJobcode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
