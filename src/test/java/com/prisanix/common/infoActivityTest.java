/*
 * Checks the about screen: tapping "here" on MainActivity2 starts infoActivity, and that screen's
 * cancel button finishes it.
 */
package com.prisanix.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.prisanix.common.business.MainActivity2;
import com.prisanix.testing.Tap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The "about" screen from the sign-in choice; its cancel closes it. */
@RunWith(RobolectricTestRunner.class)
public class infoActivityTest {

  @Test
  public void aboutOpensFromTheSignInChoiceAndCloses() {
    // Starts from a released User singleton, so a user left by an earlier test in the same JVM
    // does not carry over into MainActivity2.
    User.releaseInstance();
    MainActivity2 choice = Robolectric.buildActivity(MainActivity2.class).setup().get();
    Tap.on(choice.findViewById(R.id.here));
    Intent next = shadowOf(choice).getNextStartedActivity();
    assertEquals(infoActivity.class.getName(), next.getComponent().getClassName());
    infoActivity about = Robolectric.buildActivity(infoActivity.class, next).setup().get();
    Tap.on(about.findViewById(R.id.cancel));
    // Cancel is checked through the finishing flag, which finish() sets, rather than through a
    // later lifecycle state.
    assertTrue(about.isFinishing());
  }
}
