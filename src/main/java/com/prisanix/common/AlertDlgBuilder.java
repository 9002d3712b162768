/*
 * Builds the app's modal alert dialogs: a generic error box plus fixed-text prompts for an
 * unauthorized sync, a missing connection, an unknown employee state and unsynced data at
 * sign-out. In each prompt, the positive button closes the dialog and then runs the caller's
 * AlertDialogCallback. The prompt texts come from string resources of the passed context.
 */
package com.prisanix.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

public class AlertDlgBuilder {

  public void ShowAlert(Activity activity, String message) {
    // A null activity shows nothing and returns silently.
    if (activity != null) {
      AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);

      alertDialog.setTitle("Error");
      alertDialog.setMessage(message);
      alertDialog.setIcon(R.drawable.ic_launcher);

      // Back and outside taps do not close it; only OK does.
      alertDialog.setCancelable(false);
      alertDialog.setPositiveButton("OK",
          (dialog, which) -> dialog.cancel());

      alertDialog.show();
    }
  }

  public void showUnauthorizedSyncAlert(Context context, final AlertDialogCallback callback) {
    // The cast throws ClassCastException for a context that is not an Activity; a finishing
    // activity gets no dialog, since its window is going away.
    if (!((Activity) context).isFinishing()) {
      AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);

      alertDialog.setTitle(context.getString(R.string.title_unauthorized));
      alertDialog.setMessage(context.getString(R.string.msg_unauthorized));
      alertDialog.setCancelable(false);
      alertDialog.setPositiveButton(context.getString(R.string.label_okay),
          (dialog, which) -> {
            dialog.cancel();
            // Called after cancel, once for each press of the positive button.
            callback.onPositiveButtonClick();
          });

      alertDialog.create().show();
    }
  }

  public void showInternetRequiredToAccessFeature(Context context, final AlertDialogCallback callback) {
    AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);

    alertDialog.setTitle(context.getString(R.string.msg_no_internet_connection));
    alertDialog.setMessage(context.getString(R.string.msg_there_is_no_internet_connection));
    alertDialog.setCancelable(false);
    alertDialog.setPositiveButton(context.getString(R.string.label_exit),
        (dialog, which) -> {
          dialog.cancel();
          callback.onPositiveButtonClick();
        });

    AlertDialog dialog = alertDialog.create();
    // Also set on the built dialog, together with setCanceledOnTouchOutside(false), so the Exit
    // button is the only way to close it, and Exit always runs the callback.
    dialog.setCancelable(false);
    dialog.setCanceledOnTouchOutside(false);
    dialog.show();
  }

  public void showInternetRequiredToGetEmpCurrentState(Context context, final AlertDialogCallback callback) {
    AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);

    alertDialog.setTitle(context.getString(R.string.msg_employee_current_state_not_found));
    alertDialog.setMessage(context.getString(R.string.msg_internet_connection_required_to_get_emp_current_state));
    alertDialog.setCancelable(false);
    alertDialog.setPositiveButton(context.getString(R.string.label_exit),
        (dialog, which) -> {
          dialog.cancel();
          callback.onPositiveButtonClick();
        });

    AlertDialog dialog = alertDialog.create();
    // Locked in the same way as showInternetRequiredToAccessFeature: only Exit closes it.
    dialog.setCancelable(false);
    dialog.setCanceledOnTouchOutside(false);
    dialog.show();
  }

  public void showPendingUpdateOnLogoutAlert(Context context, final AlertDialogCallback callback) {
    AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);

    alertDialog.setTitle(context.getString(R.string.msg_logout_lost_sync_data_01));
    alertDialog.setMessage(context.getString(R.string.msg_logout_lost_sync_data_02));
    alertDialog.setCancelable(false);
    alertDialog.setPositiveButton(context.getString(R.string.label_yes_please_sign_out),
        (dialog, which) -> {
          dialog.cancel();
          callback.onPositiveButtonClick();
        });
    // The negative choice only closes the dialog; the callback is not called.
    alertDialog.setNegativeButton(context.getString(R.string.label_no_do_nothing),
        (dialog, which) -> dialog.cancel());

    alertDialog.create().show();
  }

  /**
   * Invoked only by the positive buttons of the prompts, never by ShowAlert or by a negative
   * button.
   */
  public interface AlertDialogCallback {
    void onPositiveButtonClick();
  }
}
