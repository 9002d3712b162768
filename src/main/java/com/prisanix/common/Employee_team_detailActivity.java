/*
 * Team-member detail screen with four tabs: Clock in/out, Time Sheet, Schedule and TimeOff.
 * Selecting a tab replaces the fragment in the R.id.layout container. The Time Sheet tab takes the
 * employee it shows from static fields of Team_modeActivity, so those must be set before a user
 * can pick that tab. The activity listens to the fused location manager: services start in
 * onResume, stop in onPause, and permission results are passed on. It also runs an inactivity
 * timeout: each user interaction and each resume re-arms a 60-second callback, and that callback
 * opens a countdown dialog that closes the activity unless the user cancels it.
 */
package com.prisanix.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.prisanix.common.Fragments.TimeoffFragment;
import com.prisanix.location.EZFusedLocationManager;
import com.prisanix.location.EZFusedLocationManagerListener;
import com.prisanix.location.EZLocationConfig;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.material.tabs.TabLayout;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Objects;

public class Employee_team_detailActivity extends AppCompatActivity implements EZFusedLocationManagerListener {

    TabLayout tabLayout;
    FrameLayout layout_2;
    Context context;
    /**
     * Holds the fragment most recently created for the container; each tab selection overwrites
     * it.
     */
    Fragment fragment = null;
    /**
     * Becomes true the first time the Schedule tab is picked and is never set back to false here;
     * the Schedule fragment reads it from its arguments.
     */
    boolean team_mode = false;
    /**
     * The countdown shown in the inactivity dialog; it is kept in a field so the dialog's cancel
     * handlers can stop it.
     */
    CountDownTimer timer;
    public static final long DISCONNECT_TIMEOUT = 60000; // 1 min = 1 * 60 * 1000 ms
    /**
     * Created while the activity is being built on the main thread, so its posted runnables run on
     * that thread. Runnables posted with postDelayed skip this callback, so it only swallows plain
     * messages.
     */
    private Handler disconnectHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return true;
        }
    });

    /**
     * Runs when DISCONNECT_TIMEOUT passes with no user interaction and shows the countdown dialog.
     */
    private Runnable disconnectCallback = new Runnable() {
        @Override
        public void run() {

            dialogeshow();

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee_team_detail);

        tabLayout = findViewById(R.id.tablayout1);
        layout_2 = findViewById(R.id.layout);

        context = this;
        tabLayout.addTab(tabLayout.newTab().setText("Clock in/out").setIcon(R.drawable.ic_clockin_out));
        tabLayout.addTab(tabLayout.newTab().setText("Time Sheet").setIcon(R.drawable.ic_time_sheet));
        tabLayout.addTab(tabLayout.newTab().setText("Schedule").setIcon(R.drawable.ic_schedule));
        tabLayout.addTab(tabLayout.newTab().setText("TimeOff").setIcon(R.drawable.ic_clockin_out));


        // The first tab added becomes selected before the listener is registered, so onTabSelected
        // never fires for it; the first fragment has to be placed here by hand.
        fragment = new ClockinoutFragment();
        FragmentTransaction ft2 = getSupportFragmentManager().beginTransaction();
        ft2.replace(R.id.layout, fragment);
        ft2.commit();


        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(final TabLayout.Tab tab) {

                int tabIconColor = ContextCompat.getColor(Employee_team_detailActivity.this, R.color.select_item);
                // Every tab was given an icon at 202–205. A tab without one would throw here
                // instead of being tinted.
                Objects.requireNonNull(tab.getIcon()).setColorFilter(tabIconColor, PorterDuff.Mode.SRC_IN);
                // The positions match the order the tabs were added. There is no default case, so
                // an unexpected position leaves the previous fragment in the field.
                switch (tab.getPosition()) {
                    case 0:
                        fragment = new ClockinoutFragment();
                        break;
                    case 1:
                        fragment = new TimeSheet2_Fragment();
                        Bundle bundle = new Bundle();
                        // These values come from static fields on Team_modeActivity rather than
                        // from this activity's intent. employeeid2 is turned into a string by
                        // concatenating it with "".
                        bundle.putInt("employee_id", Team_modeActivity.employeeId);
                        bundle.putString("employee_name", Team_modeActivity.employeename);
                        bundle.putString("employee_jobcodelist", Team_modeActivity.mEmployeeJobcode);
                        bundle.putString("employeeid", Team_modeActivity.employeeid2 + "");
                        bundle.putString("email", Team_modeActivity.email);
                        fragment.setArguments(bundle);

                        break;
                    case 2:
                        team_mode = true;
                        fragment = new ScheduleFragment();
                        Bundle bundle1 = new Bundle();
                        bundle1.putBoolean("team_mode", team_mode);
                        fragment.setArguments(bundle1);

                        break;

                    case 3:
                        fragment = new TimeoffFragment();
                        break;

                }

                // replace removes whatever fragment the container holds. For example, going from
                // TimeOff to Schedule leaves only the Schedule fragment.
                FragmentTransaction ft2 = getSupportFragmentManager().beginTransaction();
                ft2.replace(R.id.layout, fragment);
                ft2.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                ft2.commit();


            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // The tab being left is tinted back to the unselected colour, so only the current
                // tab shows the selected colour.
                int tabIconColor = ContextCompat.getColor(Employee_team_detailActivity.this, R.color.unselect_item);
                Objects.requireNonNull(tab.getIcon()).setColorFilter(tabIconColor, PorterDuff.Mode.SRC_IN);

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }


    public void onMoreActions(View v) {
        openContextMenu(v);
    }//onMoreActions()

    /**
     * Fetches the location manager each time, passing this activity and its root view, which the
     * manager can use for the snackbars it shows.
     */
    protected EZFusedLocationManager getEZFusedLocationManagerInstance() {
        return EZFusedLocationManager.getInstance(this, findViewById(R.id.mainlayout));
    }

    @Override
    public Activity getActivity() {
        return this;
    }//getActivity()


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are handed on after super, so the location manager can react to a
        // location permission that was just granted or denied.
        getEZFusedLocationManagerInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        // Leftover messages are cleared before services restart, so a notice from an earlier
        // session does not stay on screen after returning.
        getEZFusedLocationManagerInstance().clearToastsAndSnackbars();
        getEZFusedLocationManagerInstance().startServices();
        super.onResume();

        // Only tab 0 needs this. Its icon was never tinted, because its automatic selection
        // happened before the listener was registered, whereas any other selected tab was tinted
        // by onTabSelected.
        if (tabLayout.getSelectedTabPosition() == 0) {
            int tabIconColor2 = ContextCompat.getColor(Employee_team_detailActivity.this, R.color.select_item);
            tabLayout.getTabAt(0).getIcon().setColorFilter(tabIconColor2, PorterDuff.Mode.SRC_IN);
        }

        // the below method for logout timer
        resetDisconnectTimer();

    }

    /**
     * The pending callback is removed before a new one is posted, so at most one is queued. For
     * example, an interaction at 30 s moves the dialog from 60 s to 90 s.
     */
    public void resetDisconnectTimer() {
        disconnectHandler.removeCallbacks(disconnectCallback);
        disconnectHandler.postDelayed(disconnectCallback, DISCONNECT_TIMEOUT);
    }

    public void stopDisconnectTimer() {
        disconnectHandler.removeCallbacks(disconnectCallback);
    }

    /**
     * Every touch, key or trackball event in this activity restarts the 60-second countdown.
     */
    @Override
    public void onUserInteraction() {
        resetDisconnectTimer();
    }

    /**
     * A stopped activity must not pop up the dialog, so the callback is removed here; onResume
     * re-arms it.
     */
    @Override
    public void onStop() {
        super.onStop();
        stopDisconnectTimer();
    }

    @Override
    protected void onPause() {
        // Location services run only while the activity is in the foreground; they are matched by
        // startServices in onResume.
        getEZFusedLocationManagerInstance().stopServices();
        super.onPause();
    }

    private void dialogeshow() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.countdown_timer);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        final TextView counttime = (TextView) dialog.findViewById(R.id.counttime);
        // The countdown runs 11000 ms and ticks each 1000 ms. Only seconds are shown: at 10999 ms
        // left, 10999/1000 = 10 and 10 % 60 = 10, so "10" is displayed.
        timer = new CountDownTimer(11000, 1000) {
            public void onTick(long millisUntilFinished) {
                NumberFormat f = new DecimalFormat("0");
                long hours = (millisUntilFinished / 3600000) % 24;
                long min = (millisUntilFinished / 60000) % 60;
                long sec = (millisUntilFinished / 1000) % 60;
                counttime.setText("" + f.format(sec));
            }

            // If the user does not respond before the countdown ends, the dialog is closed and the
            // activity finishes, which returns the user to the previous screen.
            public void onFinish() {
                counttime.setText("0");
                dialog.dismiss();
                finish();
            }
        }.start();
        // The cancel view stops the countdown and re-arms the inactivity timer. dismiss() does not
        // trigger the cancel listener, so the timer is re-armed only once on this path.
        TextView yes = (TextView) dialog.findViewById(R.id.cancel);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                timer.cancel();
                resetDisconnectTimer();
            }
        });


        // Back-press or outside-touch cancels go through this listener and, like the cancel view,
        // keep the activity open.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                timer.cancel();
                resetDisconnectTimer();
            }
        });
        dialog.show();


    }


    /**
     * A status of 0 is only logged. Any other status asks Google Play services for an error dialog
     * with request code 9000 and, if one is returned, shows it inside
     * EmployeeMainActivity.ErrorDialogFragment through the framework fragment manager.
     */
    @Override
    public void onComplete(int message) {
        if (message == 0) {
            Log.d(EZLocationConfig.DEBUG_TAG, "Google Play services is available.");
        } else {
            // Get the error dialog from Google Play services
            Dialog errorDialog = GooglePlayServicesUtil.getErrorDialog(message, this, 9000);
            // If Google Play services can provide an error dialog
            if (errorDialog != null) {
                // Create a new DialogFragment for the error dialog
                EmployeeMainActivity.ErrorDialogFragment errorFragment = new EmployeeMainActivity.ErrorDialogFragment();
                // Set the dialog in the DialogFragment
                errorFragment.setDialog(errorDialog);
                // Show the error dialog in the DialogFragment
                errorFragment.show(getFragmentManager(), "Location Updates");
            }
        }
    }
}
