/*
 * Holds typed references to the nine required child views of the activity_team_mode layout, which
 * is rooted at a RelativeLayout and includes a numeric keyboard widget from an external library.
 * inflate builds the tree and hands it to bind, and bind can also be called on a tree built
 * elsewhere. bind finds each view once in a fixed order and throws, naming the first missing id,
 * so a returned binding never holds a null field.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davidmiguel.numberkeyboard.NumberKeyboard;
import com.prisanix.common.R;

public final class ActivityTeamModeBinding implements ViewBinding {
  /**
   * Kept private and returned as a RelativeLayout by getRoot, so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout actionbar;

  @NonNull
  public final TextView admin;

  @NonNull
  public final TextView dayDate;

  @NonNull
  public final EditText edit1;

  @NonNull
  public final EditText edit2;

  @NonNull
  public final EditText edit3;

  @NonNull
  public final EditText edit4;

  /**
   * The layout must put this id on a view of this keyboard class, since the generic lookup's
   * result is cast to this type when bind assigns it.
   */
  @NonNull
  public final NumberKeyboard numberkeyboard;

  @NonNull
  public final TextView time;

  private ActivityTeamModeBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout actionbar, @NonNull TextView admin, @NonNull TextView dayDate,
      @NonNull EditText edit1, @NonNull EditText edit2, @NonNull EditText edit3,
      @NonNull EditText edit4, @NonNull NumberKeyboard numberkeyboard, @NonNull TextView time) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.admin = admin;
    this.dayDate = dayDate;
    this.edit1 = edit1;
    this.edit2 = edit2;
    this.edit3 = edit3;
    this.edit4 = edit4;
    this.numberkeyboard = numberkeyboard;
    this.time = time;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so parent's layout params apply; when
    // attachToParent is true, parent must not be null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_team_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamModeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Breaking out skips the return and leaves id on the first missing view: with actionbar and
    // admin present but day_date absent, the error names day_date and the four edit fields are
    // never looked up.
    missingId: {
      id = R.id.actionbar;
      FrameLayout actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      id = R.id.admin;
      TextView admin = ViewBindings.findChildViewById(rootView, id);
      if (admin == null) {
        break missingId;
      }

      id = R.id.day_date;
      TextView dayDate = ViewBindings.findChildViewById(rootView, id);
      if (dayDate == null) {
        break missingId;
      }

      id = R.id.edit1;
      EditText edit1 = ViewBindings.findChildViewById(rootView, id);
      if (edit1 == null) {
        break missingId;
      }

      id = R.id.edit2;
      EditText edit2 = ViewBindings.findChildViewById(rootView, id);
      if (edit2 == null) {
        break missingId;
      }

      id = R.id.edit3;
      EditText edit3 = ViewBindings.findChildViewById(rootView, id);
      if (edit3 == null) {
        break missingId;
      }

      id = R.id.edit4;
      EditText edit4 = ViewBindings.findChildViewById(rootView, id);
      if (edit4 == null) {
        break missingId;
      }

      id = R.id.numberkeyboard;
      NumberKeyboard numberkeyboard = ViewBindings.findChildViewById(rootView, id);
      if (numberkeyboard == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new ActivityTeamModeBinding((RelativeLayout) rootView, actionbar, admin, dayDate,
          edit1, edit2, edit3, edit4, numberkeyboard, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
