// Stand-in for the Places SDK (com.google.android.libraries.places; the real artifact is not on this
// build's class path): only the members this app calls. BusinessLocationDetailsActivity and
// JobLocationOnMapActivity call isInitialized() and initialize(Context, String). Google's Places
// service is not on this host, so the key is kept as given: never decoded, checked or sent.
package com.google.android.libraries.places.api;

import android.content.Context;

/** Process-wide Places set-up. */
public final class Places {

    private static volatile Context applicationContext;
    private static volatile String apiKey;

    private Places() {
    }

    /** Sets Places up for this process with the given API key (taken as is). */
    public static synchronized void initialize(Context context, String apiKey) {
        if (context == null) {
            throw new NullPointerException("context == null");
        }
        Context app = context.getApplicationContext();
        Places.applicationContext = app != null ? app : context;
        Places.apiKey = apiKey;
    }

    public static boolean isInitialized() {
        return applicationContext != null;
    }
}
