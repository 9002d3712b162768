package com.prisanix.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

/**
 * Routes a single permission check to one of the listener callbacks.
 */
public class PermissionUtil {
    public interface PermissionAskListener {
        /*Callback to ask permission */
        void onPermissionAsk();

        /*Callback on permission denied */
        void onPermissionPreviouslyDenied();

        /*Callback on permission "Never show again" checked and denied*/
        void onPermissionDisabled();

        /*Callback on permission granted */
        void onPermissionGranted();
    }

    /**
     * Always returns true, so the runtime grant check below always runs.
     */
    public static boolean shouldAskPermission() {
        return true;
    }

    private static boolean shouldAskPermission(Context context, String permission) {
        if (shouldAskPermission()) {
            int permissionResult = ActivityCompat.checkSelfPermission(context, permission);
            return (permissionResult != PackageManager.PERMISSION_GRANTED);
        }
        return false;
    }

    /**
     * The context must be an Activity whenever the permission is not granted, because of the cast.
     * A true rationale means an earlier denial. First requests and never-ask-again denials both
     * reach onPermissionAsk, and onPermissionDisabled is never called here.
     */
    public static void checkPermission(Context context, String permission, PermissionAskListener listener) {
        /*If permission is not granted
         * */
        if (shouldAskPermission(context, permission)) {
            /*If permission denied previously
             * */
            if (((Activity) context).shouldShowRequestPermissionRationale(permission)) {
                listener.onPermissionPreviouslyDenied();
            } else {
            /*Permission denied or first time requested
             * */
                listener.onPermissionAsk();
            }
        } else {
        /*Permission granted
         * */
            listener.onPermissionGranted();
        }
    }
}
