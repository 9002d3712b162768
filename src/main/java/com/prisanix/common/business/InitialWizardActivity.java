/*
 * First-run screen: on launch it reads a stored first-run flag and, if the flag is already
 * cleared, forwards straight to MainActivity2 without an animation. Otherwise it checks Google
 * Play services. Only when an update is required does it show a dialog, and that dialog's OK
 * button or dismissal closes the activity; in the other cases it shows a three-page swipeable
 * image tour with dot indicators. Tapping the button clears the flag and opens MainActivity2, so
 * later launches skip the tour. Reading the flag also records an install date in a separate
 * preferences file while the flag is still set.
 */
package com.prisanix.common.business;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.prisanix.common.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.material.tabs.TabLayout;

import java.util.Date;

public class InitialWizardActivity extends Hilt_InitialWizardActivity {
    private static final String TAG = InitialWizardActivity.class.getSimpleName();
    InitialWizardFragmentAdapter mAdapter;
    ViewPager mPager;
    Button mButtonGotIt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean lIsFirst = getIsFirst();
        // A false flag means the tour was finished before; the zero transitions keep this
        // pass-through activity from flashing on screen.
        if (!lIsFirst) {
            Log.d(TAG, "onCreate: getIsFirst=false");
            overridePendingTransition(0, 0);
            startMainActivity();
            finish();
        } else {

            GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
            int resCode = googleApiAvailability.isGooglePlayServicesAvailable(this);
            // All three tests must hold, so only a user-resolvable update-required result shows
            // the dialog; any other result, success or failure, falls through to the tour.
            if (resCode != ConnectionResult.SUCCESS &&
                    googleApiAvailability.isUserResolvableError(resCode) &&
                    resCode == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED) {
                //show some warning message
                AlertDialog.Builder errDlgBuilder = new AlertDialog.Builder(this);
                errDlgBuilder.setTitle(R.string.update_google_services_alert_title);
                errDlgBuilder.setIcon(R.drawable.ic_launcher);
                errDlgBuilder.setMessage(R.string.update_google_services_alert_message);
                errDlgBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
                AlertDialog errDlg = errDlgBuilder.create();
                // Finishing on dismissal as well as on OK means leaving the dialog by any route
                // closes the activity, since no layout was set in this branch.
                errDlg.setOnDismissListener(new DialogInterface.OnDismissListener() {

                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        finish();
                    }
                });
                errDlg.show();
            } else {
                // Set out view from the layout resource, and lookup some subviews
                setContentView(R.layout.activity_initial_wizard);
                ActionBar actionBar = getSupportActionBar();
                actionBar.hide();

                // Instantiate a ViewPager and a PagerAdapter.
                mAdapter = new InitialWizardFragmentAdapter(getSupportFragmentManager());
                mPager = findViewById(R.id.pager);
                mPager.setAdapter(mAdapter);

                TabLayout tabLayout = findViewById(R.id.dots);
                // Passing true lets the tab layout follow adapter changes, giving one dot per
                // page, three here.
                tabLayout.setupWithViewPager(mPager, true);

                mButtonGotIt = findViewById(R.id.button_gotIt);
                mButtonGotIt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startMainActivity();
                    }
                });
            }
        }
    }

    /**
     * Writes the flag to the app's shared preferences file in private mode (0); apply() saves it
     * in the background, so the call returns before the write reaches disk.
     */
    private void setIsFirst(boolean isFirst) {
        Context applicationcontext = InitialWizardActivity.this
                .getApplicationContext();
        SharedPreferences sharedpreferences = applicationcontext
                .getSharedPreferences("prisanix-Pref", 0);
        android.content.SharedPreferences.Editor editor = sharedpreferences
                .edit();
        editor.putBoolean("isFirst", isFirst);
        editor.apply();
    }

    private boolean getIsFirst() {
        Context applicationcontext = InitialWizardActivity.this
                .getApplicationContext();
        SharedPreferences sharedpreferences = applicationcontext
                .getSharedPreferences("prisanix-Pref", 0);
        // A missing key counts as first run, so a fresh install reads true.
        boolean lFirstTime = sharedpreferences.getBoolean("isFirst", true);
        // This runs on every call while the flag is still true, so the stored date is overwritten
        // on each launch until the tour is finished, ending as the date of the last launch that
        // showed it.
        if (lFirstTime) {
            Context lApplicationContext = InitialWizardActivity.this
                    .getApplicationContext();
            // Remember the install date for the app review prompt
            SharedPreferences lSharedPreferences = lApplicationContext
                    .getSharedPreferences("app_review", 0);
            android.content.SharedPreferences.Editor editor = lSharedPreferences
                    .edit();
            editor.putString("appInstallDate", new Date().toString());
            editor.apply();
        }
        return lFirstTime;
    }


    /**
     * Clears the first-run flag before leaving, so the next launch takes the pass-through branch
     * in onCreate.
     */
    private void startMainActivity() {

        setIsFirst(false);
        Intent intent = new Intent(this, MainActivity2.class);
        startActivity(intent);
        finish();
    }

    /**
     * A simple pager adapter that represents 3 {@link InitialWizardFragment} objects, in
     * sequence.
     */
    static class InitialWizardFragmentAdapter extends FragmentPagerAdapter {
        /**
         * Page numbers handed to the fragments; the fragment maps 1, 2 and 3 to its three images.
         */
        protected final int[] CONTENT = new int[] {1,2,3};
        private int mCount = CONTENT.length;

        public InitialWizardFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The modulo keeps the index inside the array, e.g. position 2 gives CONTENT[2] = 3,
            // the schedule image; with the count fixed at three, only positions 0 to 2 are
            // requested.
            return InitialWizardFragment.newInstance(CONTENT[position % CONTENT.length]);
        }

        @Override
        public int getCount() {
            return mCount;
        }
    }

    /**
     * A fragment representing a single step in a wizard. The fragment shows the image
     * for its page.
     */
    public static class InitialWizardFragment extends Fragment {
        private static final String KEY = "WizardFragment:Content";

        public static InitialWizardFragment newInstance(int content) {
            InitialWizardFragment fragment = new InitialWizardFragment();

            // The page number is set on the field directly, not in arguments, so
            // onSaveInstanceState and onCreate carry it across recreation; without that, a
            // restored fragment would fall back to the default of 1 and show the welcome image.
            fragment.mCount = content;
            return fragment;
        }

        private int mCount = 1;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            if ((savedInstanceState != null) && savedInstanceState.containsKey(KEY)) {
                mCount = savedInstanceState.getInt(KEY);
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Create a new ImageView showing the image for this page

            ImageView imageView = new ImageView(getActivity());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
            int resourceID;
            // Any value outside 1 to 3 shows the welcome image, the same as page 1.
            switch (mCount) {
                case 1:
                    resourceID = R.drawable.wiz_welcome;
                    break;
                case 2:
                    resourceID = R.drawable.wiz_android_gps;
                    break;
                case 3:
                    resourceID = R.drawable.wiz_android_schedule;
                    break;
                default:
                    resourceID = R.drawable.wiz_welcome;
                    break;
            }


            // Glide ties the load to this fragment's lifecycle and cross-fades the image into the
            // view.
            Glide.with(this)
                    .load(resourceID)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imageView);

            return imageView;
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            outState.putInt(KEY, mCount);
        }
    }
}
