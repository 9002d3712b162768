/*
 * Starts the AppsFlyer SDK for a context: it initialises with the class's dev key and no
 * conversion listener, starts tracking, then enables debug logging.
 */
package com.prisanix;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;

public class AppsFlyerManager {

    private static final String AF_DEV_KEY = "YOUR_APPSFLYER_DEV_KEY";

    public static void initialize(Context context) {
        AppsFlyerLib.getInstance().init(AF_DEV_KEY, null, context);
        AppsFlyerLib.getInstance().start(context);

        // Enable debug logs
        AppsFlyerLib.getInstance().setDebugLog(true);
    }
}
