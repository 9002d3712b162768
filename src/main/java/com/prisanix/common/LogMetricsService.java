package com.prisanix.common;

import android.content.Context;
import android.util.Log;

import com.prisanix.util.Helper;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Records exceptions and events: each line goes to Logcat and is appended to the app's info.log
 * (the file PrisaNixApp.sendLog reads). Before PrisaNixApp has a context only Logcat gets it.
 */
public class LogMetricsService {

    private static final String TAG = "LogMetricsService";

    /**
     * Whether the signed-in employer runs the personal app; written into each line.
     */
    private static boolean personal = false;

    public static void setPersonal(boolean personalApp) {
        personal = personalApp;
    }

    public static void LogException(String message) {
        Log.e(TAG, String.valueOf(message));
        Context context = PrisaNixApp.getAppContext();
        if (context == null) {
            return;
        }
        String stamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        synchronized (LogMetricsService.class) {
            try (FileWriter writer = new FileWriter(new File(context.getFilesDir(), Helper.INFO_LOG_FILENAME), true)) {
                writer.write(stamp + (personal ? " [personal] " : " ") + message + "\n");
            } catch (IOException e) {
                Log.e(TAG, "info.log not written: " + e.getMessage());
            }
        }
    }
}
