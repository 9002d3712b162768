/*
 * Binds the custom_screen layout to a holder with one final field per view: a FrameLayout root
 * holding an error console LinearLayout and two FrameLayout content areas. Both inflate overloads
 * end in bind, which resolves error_console, fullscreen_custom_content and main_content in that
 * order and stops at the first absent one. The exception therefore names only the first missing
 * id, even if several are absent. The root is cast to FrameLayout, so a layout with any other root
 * type fails with ClassCastException.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanix.common.R;

/**
 * @noinspection deprecation
 */
public final class CustomScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout errorConsole;

  @NonNull
  public final FrameLayout fullscreenCustomContent;

  @NonNull
  public final FrameLayout mainContent;

  private CustomScreenBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout errorConsole,
      @NonNull FrameLayout fullscreenCustomContent, @NonNull FrameLayout mainContent) {
    this.rootView = rootView;
    this.errorConsole = errorConsole;
    this.fullscreenCustomContent = fullscreenCustomContent;
    this.mainContent = mainContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView attaches the view the same way,
    // but the returned view stays the layout root; letting the inflater attach would return the
    // parent instead.
    View root = inflater.inflate(R.layout.custom_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomScreenBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.error_console;
      LinearLayout errorConsole = ViewBindings.findChildViewById(rootView, id);
      if (errorConsole == null) {
        break missingId;
      }

      id = R.id.fullscreen_custom_content;
      FrameLayout fullscreenCustomContent = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenCustomContent == null) {
        break missingId;
      }

      id = R.id.main_content;
      FrameLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      // Reached only after all three lookups return non-null, so every field of the holder is set.
      return new CustomScreenBinding((FrameLayout) rootView, errorConsole,
          fullscreenCustomContent, mainContent);
    }
    // getResourceName yields package:type/entry, e.g. com.prisanix.common:id/main_content; an id
    // unknown to these resources throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
