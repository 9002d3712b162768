// Stand-in (stubs/) for firebase-messaging's FirebaseMessaging: its token service needs Google's servers and a real API key, out of reach on this host.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.UUID;

/**
 * The device's push token, made on this device the first time it is asked for and kept in the
 * app's preferences until it is deleted; the next request then makes a new one. Compiled with the
 * app, this class comes before the served library's class of the same name on the class path; the
 * rest of firebase-messaging (FirebaseMessagingService, RemoteMessage) is the served library.
 */
public class FirebaseMessaging {

    private static final String PREFERENCES = "com.google.android.gms.appid";
    private static final String TOKEN = "fcm_token";

    private final Context context;

    private FirebaseMessaging(Context context) {
        this.context = context;
    }

    /** As the library: the instance of the default FirebaseApp, which must be initialized. */
    public static synchronized FirebaseMessaging getInstance() {
        return new FirebaseMessaging(FirebaseApp.getInstance().getApplicationContext());
    }

    public Task<String> getToken() {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String token = preferences.getString(TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            preferences.edit().putString(TOKEN, token).apply();
        }
        return Tasks.forResult(token);
    }

    public Task<Void> deleteToken() {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().remove(TOKEN).apply();
        return Tasks.forResult(null);
    }
}
