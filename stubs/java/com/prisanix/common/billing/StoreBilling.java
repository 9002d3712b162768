// Stand-in for the app store's billing, answering unpaid: nothing is ever purchased and every purchase is refused.
package com.prisanix.common.billing;

import android.app.Activity;

/**
 * The app store's billing cannot be had here. This stand-in answers every question as an unpaid
 * store would: no product is owned, and a purchase ends without buying anything.
 */
public final class StoreBilling {

    /** Result of a purchase attempt. */
    public interface PurchaseListener {
        void onPurchaseFinished(String productId, boolean purchased, String message);
    }

    private StoreBilling() {
    }

    /**
     * Whether the store holds a paid purchase of productId: always false.
     */
    public static boolean isPurchased(String productId) {
        return false;
    }

    /**
     * Starts buying productId. The listener is told at once that nothing was purchased.
     */
    public static void launchPurchase(Activity activity, String productId, PurchaseListener listener) {
        listener.onPurchaseFinished(productId, false, "The purchase could not be completed.");
    }
}
