/*
 * Drives the first-run path under Robolectric: the package's launcher intent must resolve to
 * InitialWizardActivity, tapping "Got it" must start MainActivity2 and clear the isFirst flag in
 * the prisanix-Pref preferences, and "sign up" on MainActivity2 must start PickOptionsActivity.
 * Each screen is built from the intent the previous one started, so the steps depend on running in
 * this order.
 */
package com.prisanix.common.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.prisanix.PrisaNixAppBusiness;
import com.prisanix.common.R;
import com.prisanix.testing.Tap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app starts from its launcher and "Got it" leads to the sign-in / sign-up choice. */
@RunWith(RobolectricTestRunner.class)
public class InitialWizardActivityTest {

  @Test
  public void launcherLeadsToTheSignInChoice() {
    Context context = RuntimeEnvironment.getApplication();
    // The application object must be PrisaNixAppBusiness, which shows the test runs against this
    // app's manifest and application class.
    assertEquals(PrisaNixAppBusiness.class, context.getClass());
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    assertEquals(InitialWizardActivity.class.getName(), launch.getComponent().getClassName());

    InitialWizardActivity wizard = Robolectric.buildActivity(InitialWizardActivity.class, launch).setup().get();
    Tap.on(wizard.findViewById(R.id.button_gotIt));
    Intent next = shadowOf(wizard).getNextStartedActivity();
    assertEquals(MainActivity2.class.getName(), next.getComponent().getClassName());
    // isFirst is read with a default of true, so the check fails whether the wizard leaves the key
    // unset or stores true.
    assertFalse(context.getSharedPreferences("prisanix-Pref", Context.MODE_PRIVATE).getBoolean("isFirst", true));

    MainActivity2 choice = Robolectric.buildActivity(MainActivity2.class, next).setup().get();
    assertNotNull(choice.findViewById(R.id.signin));
    Tap.on(choice.findViewById(R.id.signup));
    assertEquals(PickOptionsActivity.class.getName(),
        shadowOf(choice).getNextStartedActivity().getComponent().getClassName());
  }
}
