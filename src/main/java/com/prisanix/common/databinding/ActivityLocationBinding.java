/*
 * Wraps the activity_location layout, a LinearLayout root holding a direction Button and two
 * TextViews, and exposes those views as final public fields. Both inflate overloads create the
 * tree from the layout and delegate to bind. bind resolves the children by id one after another
 * and stops at the first absent one, throwing with its resource name. A returned binding therefore
 * never has a null field, and getRoot hands back the same LinearLayout each time.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanix.common.R;

public final class ActivityLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as Button, so the view carrying the relativeLayout_location_direction id must be a
   * Button or its subclass; the lookup in bind casts whatever it finds to this type.
   */
  @NonNull
  public final Button relativeLayoutLocationDirection;

  @NonNull
  public final TextView textViewAddress;

  @NonNull
  public final TextView textViewNotes;

  private ActivityLocationBinding(@NonNull LinearLayout rootView,
      @NonNull Button relativeLayoutLocationDirection, @NonNull TextView textViewAddress,
      @NonNull TextView textViewNotes) {
    this.rootView = rootView;
    this.relativeLayoutLocationDirection = relativeLayoutLocationDirection;
    this.textViewAddress = textViewAddress;
    this.textViewNotes = textViewNotes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is created without layout params derived from a container, which
    // suits callers that set the tree as a whole screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. Adding the root afterwards only when asked keeps the two
    // inflate paths identical up to that point, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The lookups run in a fixed order: the direction button, then the address text, then the
    // notes text. If several views are missing, only the first in that order is reported.
    missingId: {
      id = R.id.relativeLayout_location_direction;
      Button relativeLayoutLocationDirection = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutLocationDirection == null) {
        break missingId;
      }

      id = R.id.textView_address;
      TextView textViewAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddress == null) {
        break missingId;
      }

      id = R.id.textView_notes;
      TextView textViewNotes = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotes == null) {
        break missingId;
      }

      // Casting the root to LinearLayout ties this binding to a layout whose top element has that
      // type.
      return new ActivityLocationBinding((LinearLayout) rootView, relativeLayoutLocationDirection,
          textViewAddress, textViewNotes);
    }
    // getResourceName converts the numeric id left by the failed lookup into a readable resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
