/*
 * Binds the active_confirm_dialoge layout: a LinearLayout root with two required TextViews,
 * confirmTextView and ok, exposed as fields. inflate builds the view tree and passes its root to
 * bind, which looks up each child in turn and throws on the first one that is absent.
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

public final class ActiveConfirmDialogeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null once a binding exists, because bind refuses to construct one without it.
   */
  @NonNull
  public final TextView confirmTextView;

  @NonNull
  public final TextView ok;

  private ActiveConfirmDialogeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView confirmTextView, @NonNull TextView ok) {
    this.rootView = rootView;
    this.confirmTextView = confirmTextView;
    this.ok = ok;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiveConfirmDialogeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiveConfirmDialogeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.active_confirm_dialoge, parent, false);
    // Passing attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiveConfirmDialogeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its ID before searching, so after a break the shared id variable names the
    // view that was not found.
    missingId: {
      id = R.id.confirmTextView;
      TextView confirmTextView = ViewBindings.findChildViewById(rootView, id);
      if (confirmTextView == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a LinearLayout,
      // even when both children were found.
      return new ActiveConfirmDialogeBinding((LinearLayout) rootView, confirmTextView, ok);
    }
    // Converts the numeric ID into its full resource name, for example com.prisanix.common:id/ok,
    // so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
