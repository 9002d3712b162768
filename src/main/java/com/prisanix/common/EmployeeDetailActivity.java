/*
 * Shows one employee's detail screen as two swipeable tabs, a time sheet and a clock in/out tab,
 * built from the intent extras. onCreate copies those extras into fields, and setupViewPager then
 * packs them into an argument bundle for each fragment, so the extras must be read before the
 * pager is set up. The adapter's instantiateItem keeps mTimeSheetFragment pointing at the fragment
 * the pager really holds, which onResume then refreshes. Location services from
 * EZFusedLocationManager start in onResume and stop in onPause, and permission results and Play
 * services errors are passed to it or shown here. The options menu opens a new time entry or
 * emails this employee's time sheet.
 */
package com.prisanix.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.NavUtils;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.prisanix.location.EZFusedLocationManager;
import com.prisanix.location.EZFusedLocationManagerListener;
import com.prisanix.location.EZLocationConfig;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.ErrorDialogFragment;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * An activity representing a single employee detail screen, with a time sheet tab
 * and a clock in/out tab.
 */
public class EmployeeDetailActivity extends AppCompatActivity
        implements EmployeeDetailFragment.Callbacks,EZFusedLocationManagerListener
{
    /**
     * Default employee id used when the intent has no "employee_id" extra.
     */
    private static final int STATIC_INTEGER_VALUE = 0;
    private static final String TAG               = "EmployeeDetailActivity";
    private              int    mEmployeeId;
    private String mEmployeeName;
    private String mEmployeeEmail;
    /**
     * Static, so it is shared by every instance of this activity, and each onCreate overwrites it
     * with the latest intent's job code list.
     */
    public static String mEmployeeJobcode;

    /**
     * Set in setupViewPager, then replaced by the adapter's instantiateItem with whichever
     * instance the fragment manager attaches.
     */
    private TimeSheet_Fragment mTimeSheetFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        final String methodName = TAG + ".onCreate ";

        //  Lock the screen orientation to portrait.
        if(getApplicationContext().getPackageName().equalsIgnoreCase("com.prisanix"))
        {
            // The orientation is locked only when the package name is exactly "com.prisanix",
            // ignoring case. Other package names keep the default orientation. The request is made
            // before super.onCreate.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee_detail);

        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager_employeeDetail);

        // Elevation and the Up button are set only when the theme supplies a support action bar.
        if(getSupportActionBar() != null)
        {
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // These fields must be filled before setupViewPager reads them; a missing id becomes 0 and
        // missing strings become null.
        mEmployeeId = getIntent().getIntExtra("employee_id",STATIC_INTEGER_VALUE);
        mEmployeeName =getIntent().getStringExtra("employee_name");
        mEmployeeEmail = getIntent().getStringExtra("employee_email");
        mEmployeeJobcode = getIntent().getStringExtra("employee_jobcodelist");

        setupViewPager(viewPager);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs_employeeDetail);

        // Tabs are linked to the pager only if the layout contains the tab view.
        if(null != tabLayout)
        {
            tabLayout.setupWithViewPager(viewPager);
        }

        try
        {
            final Bundle arguments;

            arguments = new Bundle();

            arguments.putString("employee_name",mEmployeeName);

            //Here we set the employee name as the title
            TextView textView = (TextView) findViewById(R.id.myTitle);

            // The title changes only for a non-null, non-empty name; any exception in this block,
            // including from the action bar lookup, is logged by the catch below instead of ending
            // onCreate.
            if(TextUtils.isEmpty(mEmployeeName) == false)
            {
                getSupportActionBar().setTitle(mEmployeeName);

                if(null != textView)
                {
                    textView.setText(mEmployeeName);
                }
            }
        }
        catch(final Exception processBundleException)
        {
            // Sends the exception class, message and full stack trace as one string to
            // LogMetricsService, then prints the trace as well.
            LogMetricsService.LogException(methodName + "Class: " + processBundleException.getClass().toString() + "\n" + processBundleException.getMessage() + "\n" + Arrays.toString(processBundleException.getStackTrace()));
            processBundleException.printStackTrace();
        }
    }

    /**
     * Builds separate argument bundles for the two tab fragments and attaches them through the
     * adapter; it reads the fields set in onCreate, so it must run after them.
     */
    private void setupViewPager(ViewPager viewPager) {

        Bundle arguments = new Bundle();

        arguments.putInt("employee_id" , mEmployeeId);
        arguments.putString("employee_name",mEmployeeName);
        arguments.putString("employee_email", mEmployeeEmail);
        // The invite flag is forwarded straight from the intent, defaulting to false.
        arguments.putBoolean("employee_acceptedInvite",getIntent().getBooleanExtra("employee_acceptedInvite",false));


        //===============Clock In/Out tab.==================
        EmployeeDetailFragment employeeDetailFragment = new EmployeeDetailFragment();
        employeeDetailFragment.setArguments(arguments);


        //===============Time sheet tab.=================
        mTimeSheetFragment = new TimeSheet_Fragment();

        Bundle TimeSheetFragmentBundle = new Bundle();
        TimeSheetFragmentBundle.putString("from", "detailscreen");
        TimeSheetFragmentBundle.putInt("employee_id", mEmployeeId);
        TimeSheetFragmentBundle.putString("employee_name" , mEmployeeName);
        TimeSheetFragmentBundle.putString("employee_jobcodelist", mEmployeeJobcode);
        mTimeSheetFragment.setArguments(TimeSheetFragmentBundle);

        Log.d(TAG, "setupViewPager: ==================<<<<>>>> "+mEmployeeJobcode);

        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());

        // Insertion order sets tab order: position 0 is the time sheet and position 1 is clock
        // in/out, with titles matched by the same index.
        adapter.addFragment(mTimeSheetFragment, "TIME SHEET");
        adapter.addFragment(employeeDetailFragment,"Clock In/Out");
        viewPager.setAdapter(adapter);
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // The location manager is looked up again on each call through
        // getEZFusedLocationManagerInstance.
        getEZFusedLocationManagerInstance().clearToastsAndSnackbars();
        getEZFusedLocationManagerInstance().startServices();

        // Refreshes only an attached fragment; right after recreation the field may still hold the
        // new, unadded instance until instantiateItem swaps in the restored one.
        if(null != mTimeSheetFragment &&
                mTimeSheetFragment.isAdded())
        {
            mTimeSheetFragment.UpdateTimeSheet();

        }

    }

    @Override
    protected void onPause()
    {
        super.onPause();

        // Stops the services started in onResume, so location work runs only while the screen is
        // in the foreground.
        getEZFusedLocationManagerInstance().stopServices();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate menu resource file.
        getMenuInflater().inflate(R.menu.employee_options_menu, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        // Up always goes to EmployeeListActivity through an explicit intent rather than the back
        // stack.
        if (id == android.R.id.home)
        {
            //This ID represents the Home or Up button.
            //Navigate back to parent activity.
            NavUtils.navigateUpTo(this, new Intent(this, EmployeeListActivity.class));
            return true;
        }
        else if(id == R.id.menu_timeSheet_compose)
        {
            Intent compose = new Intent(getApplicationContext(), TimeEntryActivity.class);
            compose.putExtra("employee_id", mEmployeeId);
            compose.putExtra("Action", "Create");
            compose.putExtra("Action", "Create"); //Create or Edit is the argument
            compose.putExtra("employee_jobcodelist", mEmployeeJobcode);

            User user = User.getInstance();

            // The user name falls back to the email address when empName is null or empty.
            compose.putExtra("userName", TextUtils.isEmpty(user.empName)?      // empName
                    user.eMailAddress      // eMailAddress
                    : user.empName
            );


            // Request code 0; onActivityResult does nothing beyond passing the result to super.
            startActivityForResult(compose,0);

            Log.d(TAG, "onOptionsItemSelected: =======================<><> "+mEmployeeJobcode);
            return true;
        }
        else if(id == R.id.menu_timeSheet_send)
        {
            Intent email = new Intent(getApplicationContext() , EmailTimeSheetActivity.class);
            email.putExtra("timesheet_selected", "timesheet_of_current_employee");
            email.putExtra("employee_id" , mEmployeeId);
            email.putExtra("employee_email" , mEmployeeEmail);
            // Limits the email to this employee's time sheet: not all time sheets and not team
            // mode.
            email.putExtra(ProgramConstants.EMAIL_ALL_TIME_SHEETS, false);
            email.putExtra("teammode", false);
            startActivity(email);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Method that gets connected to the more actions button.
     *
     * @param  view  View object of the more actions button.
     */
    public void onMoreActions(final View view)
    {
        // Opens the context menu anchored to the tapped view.
        this.openContextMenu(view);

    }

    /**
     * Implementation of {@link EZFusedLocationManagerListener#onComplete(int)}
     * @param   resultCode    The result Code.
     */
    @Override
    public void onComplete(int resultCode)
    {
        // A SUCCESS code is only logged; any other code tries to show Google's error dialog.
        if(ConnectionResult.SUCCESS == resultCode)
        {
            String message = "Google Play services is available.";

            Log.d(EZLocationConfig.DEBUG_TAG, message);
        }
        else
        {
            final Dialog errorDialog;
            // When getErrorDialog returns null for this code, nothing is shown.
            errorDialog = GooglePlayServicesUtil.getErrorDialog(resultCode, this,9000);

            if(null != errorDialog)
            {
                String tag = "Location Updates";
                ErrorDialogFragment errorFragment = ErrorDialogFragment.newInstance(errorDialog);
                // Uses the framework fragment manager because this ErrorDialogFragment is a
                // platform dialog fragment, not an AndroidX one.
                errorFragment.show(this.getFragmentManager(), tag);
            }
        }
    }

    /**
     * A non-static inner class, so instantiateItem can write the activity's mTimeSheetFragment
     * field.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter
    {
        /**
         * Two parallel lists indexed by page position; addFragment keeps them the same length.
         */
        private final List<Fragment> mFragments      = new ArrayList<>();
        private final List<String>   mFragmentTitles = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager fragmentManager)
        {
            super(fragmentManager);
        }

        public void addFragment(Fragment fragment, String title)
        {
            mFragments.add(fragment);
            mFragmentTitles.add(title);
        }

        @Override
        public Fragment getItem(int position)
        {
            // A position at or beyond getCount throws IndexOutOfBoundsException.
            return mFragments.get(position);
        }

        @Override
        public int getCount()
        {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            return mFragmentTitles.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position)
        {
            // The super call may return a fragment the fragment manager already holds, for example
            // after recreation, instead of the instance from getItem; capturing it here keeps
            // onResume refreshing the attached time sheet.
            Object item = super.instantiateItem(container, position);
            if(item instanceof TimeSheet_Fragment)
            {
                mTimeSheetFragment = (TimeSheet_Fragment) item;
            }
            return item;
        }

    }

    /**
     * Passes permission results on to the {@link EZFusedLocationManager} instance.
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode,final String[] permissions,final int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The activity's own handling runs first, then the same results are passed to the location
        // manager together with this activity.
        getEZFusedLocationManagerInstance().onRequestPermissionsResult(this,requestCode,permissions,grantResults);
    }

    /**
     * Method that allows a sub-class to override and instantiate it's own version of the
     * {@link EZFusedLocationManager} instance.
     *
     * @return Default implementation uses the {@link EZFusedLocationManager#getInstance(Activity,CoordinatorLayout)}
     */
    protected EZFusedLocationManager getEZFusedLocationManagerInstance()
    {
        // Finds the coordinator layout on each call and hands it to getInstance along with this
        // activity.
        return EZFusedLocationManager.getInstance(this,((CoordinatorLayout) findViewById(R.id.coordinatorLayout_employee_detail)));
    }

    /**
     * Implementation for
     * {@link EZFusedLocationManagerListener#getActivity()}
     * @return     The implemented activity.
     */
    @Override
    public Activity   getActivity()
    {
        // Qualified this, since the listener interface asks for the hosting activity.
        return EmployeeDetailActivity.this;
    }
}
