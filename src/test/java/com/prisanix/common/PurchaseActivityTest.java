/*
 * Checks the subscription screen along two paths. With a plan passed in extras, it lists the plan
 * lines and enables the buy button, and a tap shows the store's refusal while the screen stays
 * open. With a store provider set on the shared User, the manage row opens
 * ManageSubscriptionActivity, which sends a view intent to the store address and finishes.
 */
package com.prisanix.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.prisanix.testing.Tap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The subscription screen as the employer home opens it after the licence check (which the
 * replacement server refuses): the plan lines, the unpaid store state and the store's refusal;
 * a store subscription is managed in the store.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseActivityTest {

  @After
  public void forgetTheUser() {
    // User is a process-wide singleton that both tests write into, so releasing it after each one
    // stops subscription fields from leaking into the next.
    User.releaseInstance();
  }

  @Test
  public void plansShowTheUnpaidStateAndAPurchaseIsRefusedByTheStore() {
    User.getInstance().SubscriptionID = "basic_monthly";
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), PurchaseActivity.class)
        .putExtra("purchase_name", "Basic Monthly Plan")
        .putExtra("purchase_desc", "Up to 15 employees")
        .putExtra("monthlyFee", 10.0)
        .putExtra("purchase_nextBilling", "2027-01-01");
    PurchaseActivity purchase = Robolectric.buildActivity(PurchaseActivity.class, intent).setup().get();

    ListView current = purchase.findViewById(R.id.current_plan_list);
    // The next-billing date is read from the last row of the current-plan list, so this check
    // depends on that line coming last.
    View last = row(current, current.getAdapter().getCount() - 1);
    assertEquals("2027-01-01", ((TextView) last.findViewById(R.id.plan_line_value)).getText().toString());
    View plan = row(purchase.findViewById(R.id.plan_list), 0);
    assertEquals("Basic Monthly Plan", ((TextView) plan.findViewById(R.id.title)).getText().toString());
    View buy = plan.findViewById(R.id.purchase_button);
    assertTrue(buy.isEnabled());

    Tap.on(buy);
    AlertDialog refusal = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Not purchased. The purchase could not be completed.",
        shadowOf(refusal).getMessage().toString());
    // The refusal is only a dialog, and the activity is not finishing.
    assertFalse(purchase.isFinishing());
  }

  @Test
  public void aStoreSubscriptionIsManagedInTheStore() {
    User.getInstance().subscriptionProvider = "GOOGLE_PLAY_SUBSCRIPTION";
    // Started without extras, so the manage row is reached only through the provider value set on
    // User above.
    PurchaseActivity purchase = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
    ListView current = purchase.findViewById(R.id.current_plan_list);
    Tap.on(row(current, current.getAdapter().getCount() - 1).findViewById(R.id.manage_tv));
    Intent manageIntent = shadowOf(purchase).getNextStartedActivity();
    assertEquals(ManageSubscriptionActivity.class.getName(), manageIntent.getComponent().getClassName());

    ManageSubscriptionActivity manage = Robolectric.buildActivity(ManageSubscriptionActivity.class, manageIntent).setup().get();
    Tap.on(manage.findViewById(R.id.go_To_Play_Store));
    // The store button's started intent carries Constance.subscription as its data, and the manage
    // screen finishes after handing off.
    assertEquals(Constance.subscription, shadowOf(manage).getNextStartedActivity().getDataString());
    assertTrue(manage.isFinishing());
  }

  /** The row the list shows at position. */
  private static View row(ListView list, int position) {
    // Idling the main looper lets pending adapter layout run so the rows are attached. getChildAt
    // counts only visible children, so the position is shifted by the first visible one: position
    // 5 with first visible 3 is child 2.
    shadowOf(Looper.getMainLooper()).idle();
    return list.getChildAt(position - list.getFirstVisiblePosition());
  }
}
