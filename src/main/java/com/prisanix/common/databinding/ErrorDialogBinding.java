/*
 * Binds the error_dialog layout: a LinearLayout root with an error text view and a TextView with
 * ID ok. Inflating hands the root to bind, which looks up both and throws with the resource name
 * of the first one absent.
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

public final class ErrorDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorTextView;

  /**
   * Assigned through the generic return of findChildViewById, so a view with ID ok that is not a
   * TextView fails with ClassCastException in bind.
   */
  @NonNull
  public final TextView ok;

  private ErrorDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView errorTextView,
      @NonNull TextView ok) {
    this.rootView = rootView;
    this.errorTextView = errorTextView;
    this.ok = ok;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.error_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // error_text_view is looked up first; if both are absent, the message names it.
      id = R.id.error_text_view;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      // The root is cast only here, after both children were found; a non-LinearLayout root throws
      // ClassCastException at this point.
      return new ErrorDialogBinding((LinearLayout) rootView, errorTextView, ok);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
