/*
 * Sets up logging and process-wide state, gives static access to the application and its context,
 * and can start the Amplify API client once. onCreate sets the static instance and context, so
 * getInstance and getAppContext return null until it runs. Counting started activities tells when
 * the whole app enters the foreground or the background, and at either change an activity whose
 * simple class name is Employee_team_detailActivity is finished. sendLog and clearLog work on
 * info.log in the app's files directory.
 */
package com.prisanix.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.hilt.work.HiltWorkerFactory;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.amplifyframework.api.aws.AWSApiPlugin;
import com.amplifyframework.api.aws.ApiAuthProviders;
import com.amplifyframework.core.Amplify;
import com.amplifyframework.core.AmplifyConfiguration;
import com.prisanix.extra.TimberUtils;
import com.prisanix.prefrences.IsInChatModule;
import com.prisanix.prefrences.TeamChatInfoData;
import com.takwolf.android.foreback.Foreback;

import io.reactivex.exceptions.OnErrorNotImplementedException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.json.JSONObject;

import timber.log.Timber;

public class PrisaNixApp extends MultiDexApplication implements Application.ActivityLifecycleCallbacks {
    @Inject
    TeamChatInfoData teamChatInfoData;
    @Inject
    IsInChatModule isInChatModule;
    HiltWorkerFactory workerFactory;
    public static final boolean SHOW_LOG_OPTIONS = false;
    private static PrisaNixApp instance;
    private static Context context;

    /**
     * Activities started and not yet stopped. Zero means no activity is visible.
     */
    private int activityReferences = 0;
    /**
     * Updated on each stop from the stopping activity, so a configuration change is not counted as
     * leaving or entering the foreground.
     */
    private boolean isActivityChangingConfigurations = false;
    private boolean isAwsInitialized = false;
    private static final String TAG = PrisaNixApp.class.getSimpleName();

    public static Context getAppContext() {
        return PrisaNixApp.context;
    }

    /**
     * Reads info.log line by line, adding back each newline. A read error is ignored and keeps
     * whatever was read so far. A missing or empty file gives the text Empty Log.
     */
    public static void sendLog(Context context) {
        StringBuilder text = new StringBuilder();
        try {
            BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(new File(context.getFilesDir(), "info.log"))));
            String line;
            while ((line = br.readLine()) != null) {
                text.append(line);
                text.append("\n");
            }
            br.close();
        } catch (Exception e) {
        }

        if (text.length() == 0) {
            text.append("Empty Log");
        }

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
    }

    /**
     * A missing file is not an error, since File.delete only returns false.
     */
    public static void clearLog(Context context) {
        File file = new File(context.getFilesDir(), "info.log");
        file.delete();
    }

    @Override
    protected void attachBaseContext(Context base) {

        super.attachBaseContext(base);
        // MultiDex.install needs the base context, so it runs after super.attachBaseContext.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Logging is set up first so the later steps can log.
        TimberUtils.configTimber();
        // Chat state starts as false on each process start.
        isInChatModule.setValue(false);
        PrisaNixApp.instance = this;
        PrisaNixApp.context = getApplicationContext();
        Foreback.init(this);
        registerActivityLifecycleCallbacks(this);

    }

    public static PrisaNixApp getInstance() {
        return PrisaNixApp.instance;
    }

    /**
     * Registers the Amplify API plugin with an auth provider that returns the given token, then
     * configures Amplify from the JSON. After one success, later calls return early even with a
     * new token, and the provider keeps returning the first one. If any step throws, the flag
     * stays false and the error is only logged, so a later call runs every step again.
     */
    public void initializeAws(JSONObject awsconfiguration, String token) {

        if (isAwsInitialized) {
            Timber.d("initializeAws: Aws is already initialized!");
            return;
        }

        try {
            ApiAuthProviders apiAuthProviders = ApiAuthProviders.builder()
                    .functionAuthProvider(() ->  token)
                    .build();

            Amplify.addPlugin(AWSApiPlugin.builder()
                    .apiAuthProviders(apiAuthProviders)
                    .configureClient(
                            "ezteamchatv2-staging",
                            builder -> builder.connectTimeout(10, TimeUnit.SECONDS))
                    .build());

            Amplify.Logging.enable();

            Amplify.configure(
                    AmplifyConfiguration.builder(awsconfiguration).build(),
                    this);

            // Set only after configure returns, so any failure before this point leaves it false.
            isAwsInitialized = true;

            Timber.tag(TAG).d("initializeAws: success");
        } catch (OnErrorNotImplementedException e) {
            e.printStackTrace();
            Log.e(TAG, "initializeAws: ", e);
        }  catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "initializeAws: ", e);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

        // Pre-increment: the start that takes the count from 0 to 1 marks a foreground entry,
        // unless the last stop was a configuration change.
        if (++activityReferences == 1 && !isActivityChangingConfigurations) {
            // App enters foreground
            if (activity.getClass().getSimpleName().equals("Employee_team_detailActivity"))
                activity.finish();

            System.out.println("%%%%%%%%%%%%%%% " + activity.getClass().getSimpleName());
        }


    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }



    @Override
    public void onActivityStopped(Activity activity) {
        isActivityChangingConfigurations = activity.isChangingConfigurations();
        // Pressing home on a single activity: the flag is false and the count goes from 1 to 0, so
        // the background branch runs. Rotation: the flag is true, so neither this branch nor the
        // foreground branch runs when the new instance starts.
        if (--activityReferences == 0 && !isActivityChangingConfigurations) {
            // App enters background
            if (activity.getClass().getSimpleName().equals("Employee_team_detailActivity"))
                activity.finish();
            System.out.println("%%%%%%%%%%%%%%% " + activity.getClass().getSimpleName());
            System.out.println("Background app ((((((()))))))))))))))))");

        }


    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

}
