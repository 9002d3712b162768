// Stand-in (stubs/) for com.appsflyer:lvl, the AppsFlyer SDK's optional licence verification
// (Google Play licensing), which no registry here serves. The SDK calls it when it logs an event;
// as a licence server's stand-in it always refuses.
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {

    /** What the SDK hands in to hear the licensing answer. */
    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception e);
    }

    private AppsFlyerLVL() {
    }

    /** Answers every check with a failure: no licence is ever granted here. */
    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new Exception("No licensing service on this host: licence refused"));
    }
}
