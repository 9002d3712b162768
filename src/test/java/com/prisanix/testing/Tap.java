package com.prisanix.testing;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

/**
 * Taps a control as a user can: it must be shown, have a size and, once scrolled to, be on the
 * screen (Robolectric's default 320x470 dp); else the tap fails, and so does the job's test.
 */
public final class Tap {

  private Tap() {
  }

  public static void on(View view) {
    String what = view.getClass().getSimpleName() + " " + name(view);
    shadowOf(Looper.getMainLooper()).idle();
    if (!view.isShown()) {
      throw new AssertionError("not shown: " + what);
    }
    if (view.getWidth() == 0 || view.getHeight() == 0) {
      throw new AssertionError("no size (" + view.getWidth() + "x" + view.getHeight() + "): " + what);
    }
    view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
    shadowOf(Looper.getMainLooper()).idle();
    Rect seen = new Rect();
    if (!view.getGlobalVisibleRect(seen) || seen.isEmpty()) {
      throw new AssertionError("off the screen after scrolling to it: " + what);
    }
    view.performClick();
  }

  private static String name(View view) {
    try {
      return view.getResources().getResourceEntryName(view.getId());
    } catch (RuntimeException noName) {
      return "";
    }
  }
}
