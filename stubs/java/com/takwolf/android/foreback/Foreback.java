// Stand-in for com.takwolf.android:foreback (not served here): only the members this app calls.
// PrisaNixApp calls Foreback.init(this); MainActivity and MainActivity2 override
// onApplicationEnterForeground(Activity) from their (missing) BaseActivity, a Listener method, so
// Listener and registerListener/unregisterListener are here for BaseActivity to register itself.
// The work: count started activities through Application.ActivityLifecycleCallbacks; the first
// start is entering the foreground, the last stop entering the background, a stop/start pair for
// a configuration change (rotation) is neither.
package com.takwolf.android.foreback;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Tells registered listeners when the application enters the foreground or the background. */
public final class Foreback {

    /** Told of each switch between foreground and background. */
    public interface Listener {
        void onApplicationEnterForeground(Activity activity);

        void onApplicationEnterBackground(Activity activity);
    }

    private static final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private static Application application;
    private static Counter counter;

    private Foreback() {
    }

    /** Starts watching the given application's activities. Call once, in Application.onCreate(). */
    public static synchronized void init(Application app) {
        if (app == null) {
            throw new IllegalArgumentException("application == null");
        }
        if (app == application) {
            return;
        }
        // A new Application instance is a new process (or a new test): forget the old one.
        if (application != null && counter != null) {
            application.unregisterActivityLifecycleCallbacks(counter);
        }
        listeners.clear();
        application = app;
        counter = new Counter();
        app.registerActivityLifecycleCallbacks(counter);
    }

    public static void registerListener(Listener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void unregisterListener(Listener listener) {
        listeners.remove(listener);
    }

    private static final class Counter implements Application.ActivityLifecycleCallbacks {
        private int started;
        private boolean changingConfigurations;

        @Override
        public void onActivityStarted(Activity activity) {
            started++;
            if (started == 1 && !changingConfigurations) {
                for (Listener listener : listeners) {
                    listener.onApplicationEnterForeground(activity);
                }
            }
            changingConfigurations = false;
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (started > 0) {
                started--;
            }
            changingConfigurations = activity.isChangingConfigurations();
            if (started == 0 && !changingConfigurations) {
                for (Listener listener : listeners) {
                    listener.onApplicationEnterBackground(activity);
                }
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
