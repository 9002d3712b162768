/*
 * Serves as the employee home screen. If no one is signed in (EmployeeID 0 or empty AuthToken) it
 * sends the user to LoginActivity; otherwise it shows three tabs and swaps a fresh fragment into
 * R.id.layout each time a tab is selected, starting with the time clock. The shared field fragment
 * always holds the last fragment placed there, and mUser holds the User singleton that supplies
 * the employee id. The toolbar menu and a popup menu open other activities, and gotbreak swaps in
 * a break screen. Location services start in onResume and stop in onPause, and permission results
 * are forwarded to the same location manager.
 */
package com.prisanix.common;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupMenu;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.prisanix.common.Fragments.BreakFragment;
import com.prisanix.common.util.Const;
import com.prisanix.exit.LogOutActivity;
import com.prisanix.location.EZFusedLocationManager;
import com.prisanix.location.EZFusedLocationManagerListener;
import com.prisanix.location.EZLocationConfig;
import com.prisanix.prefrences.UnreadMessagesCounter;
import com.prisanix.service.AwsServicesHelper;
import com.prisanix.util.Helper;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class EmployeeMainActivity extends Hilt_EmployeeMainActivity implements EZFusedLocationManagerListener {

	private static final String TAG = "EmployeeMainActivity";
	FrameLayout layout_2;
	private Toolbar mToolbar;
	public TabLayout tabLayout;
	/**
	 * Used only by setupViewPager as its first page; onCreate and tab selection build their own
	 * TimeClock_Fragment instances instead.
	 */
	TimeClock_Fragment timeClockFragment = new TimeClock_Fragment();
	/**
	 * The fragment last placed in R.id.layout; onCreate, onTabSelected and gotbreak reassign it
	 * just before each replace transaction.
	 */
	public Fragment fragment = null;
	private int[] icons = {R.drawable.clock, R.drawable.calendar, R.drawable.folder};
	private User mUser;
	/**
	 * Static, so it is shared by every instance of this activity; it stays null until setDataTag
	 * runs, and it is sent as the employee_jobcodelist extra when a time entry is created.
	 */
	public static String mEmployeeJobcode;

	/**
	 * Registered in a field initializer so that registration happens before the activity starts,
	 * as the Activity Result API requires; only a grant is logged, and a denial is silently
	 * ignored.
	 */
	private ActivityResultLauncher<String> requestPermissionLauncher =
			registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
				if (isGranted) {
					Log.d("TAG", "isGranted");
				}
			});

	/**
	 * Set through EmployeeMainActivity_MembersInjector.injectUnreadMessagesCounter, which is why
	 * the field cannot be private.
	 */
	@Inject
	UnreadMessagesCounter unreadMessagesCounter;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		layout_2 = findViewById(R.id.layout);

		User user = User.getInstance();
		// The return after finish skips setContentView and the tab setup, so nothing below runs
		// for a signed-out user.
		if ((user.EmployeeID == 0)|| (user.AuthToken.equals(""))) {
			Helper.logInfo(this, "About to redirect to LoginActivity.");
			// Redirect to login
			overridePendingTransition(0, 0);
			startActivity(new Intent(EmployeeMainActivity.this, LoginActivity.class));
			finish();
			return;
		}

		// Portrait is forced only when the package name equals "com.prisanix", ignoring case.
		// Other packages built from this code keep the default orientation.
		if(getApplicationContext().getPackageName().equalsIgnoreCase("com.prisanix")){
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

		setContentView(R.layout.activity_employee_main);

		mUser = User.getInstance();
		// POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so on older
		// devices the request is skipped.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
				ContextCompat.checkSelfPermission(
						this, Manifest.permission.POST_NOTIFICATIONS) !=
						PackageManager.PERMISSION_GRANTED) {
			requestPermissionLauncher.launch(
					Manifest.permission.POST_NOTIFICATIONS);
		}

		if (getSupportActionBar() != null) {
			getSupportActionBar().setElevation(0);
		}

		// Tabs are added as positions 0 Clock Time, 1 Schedule and 2 Time Sheet, and the switch in
		// onTabSelected depends on that order.
		tabLayout = findViewById(R.id.tabs_employeeMain);
		tabLayout.addTab(tabLayout.newTab().setText("Clock Time").setIcon(R.drawable.clock));
		tabLayout.addTab(tabLayout.newTab().setText("Schedule").setIcon(R.drawable.calendar));
		tabLayout.addTab(tabLayout.newTab().setText("Time Sheet").setIcon(R.drawable.folder));

		// The employee id comes from the User singleton, while name and email come from the
		// launching intent's extras and are null when those extras are absent.
		fragment = new TimeClock_Fragment();
		FragmentManager manager = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = manager.beginTransaction();
		Bundle bundle = new Bundle();
		String employee_name = getIntent().getStringExtra("employee_name");
		String employee_email = getIntent().getStringExtra("employee_email");
		bundle.putInt("employee_id", mUser.EmployeeID);
		bundle.putString("employee_name", employee_name);
		bundle.putString("employee_email", employee_email);
		fragment.setArguments(bundle);
		fragmentTransaction.replace(R.id.layout, fragment);
		fragmentTransaction.commit();
		Log.d(TAG, "onCreate: user " + user);



		viewModel.checkSubscription();
        // Employer and employee ids are read from the signed-in user checked above.
        AwsServicesHelper.initAwsServicesAndSync(
                this.getApplicationContext(),
                user.employer.getEmployerID(),
                user.EmployeeID);


        // The new tab's icon is tinted white and the old one unselect_item, then a new fragment
        // for the position replaces the content; reselecting the current tab does nothing. Every
        // tab gets an icon at creation, so requireNonNull only throws for a tab added without one.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				int tabIconColor = ContextCompat.getColor(EmployeeMainActivity.this, R.color.white);
                Objects.requireNonNull(tab.getIcon()).setColorFilter(tabIconColor, PorterDuff.Mode.SRC_IN);
				switch (tab.getPosition()) {
					case 0:
						fragment = new TimeClock_Fragment();
						Bundle bundle = new Bundle();
						String employee_name = getIntent().getStringExtra("employee_name");
						String employee_email = getIntent().getStringExtra("employee_email");
						bundle.putInt("employee_id", mUser.EmployeeID);
						bundle.putString("employee_name", employee_name);
						bundle.putString("employee_email", employee_email);
						fragment.setArguments(bundle);
						break;
					case 1: {
						// Schedule_Fragment is created with no argument bundle, unlike the other
						// two tabs.
						fragment = new Schedule_Fragment();

						break;
					}

					case 2:
						fragment = new TimeSheet_Fragment();

						Bundle bundleb = new Bundle();
						String employee_name2 = getIntent().getStringExtra("employee_name");
						String employee_email2 = getIntent().getStringExtra("employee_email");
						String from = "employeemainscreen";
						// Only the time sheet bundle carries from=employeemainscreen; the clock
						// tab's bundle has no such entry.
						bundleb.putString("from", from);
						bundleb.putInt("employee_id", mUser.EmployeeID);
						bundleb.putString("employee_name", employee_name2);
						bundleb.putString("employee_email", employee_email2);

						SharedPreferences settings = getSharedPreferences("prisanix-Pref", Context.MODE_PRIVATE); // 0 - for private mode

						int UserId = mUser.EmployeeID;
						// The cast cannot fail because fragment was assigned a TimeSheet_Fragment
						// three lines above.
						TimeSheet_Fragment mytimesheet = (TimeSheet_Fragment) fragment;
						mytimesheet.setEmployeeId(UserId);
						// Saved dates from prisanix-Pref win; when none are saved, the defaults
						// come from Helper.getCurrentDateString in MM/dd/yyyy, with an offset of 7
						// for the end date.
						String BDate = settings.getString("timesheet_begin_date", Helper.getCurrentDateString("MM/dd/yyyy"));
						String EDate = settings.getString("timesheet_get_end_date", Helper.getCurrentDateString("MM/dd/yyyy", 7));
						mytimesheet.setStartDate(BDate);
						mytimesheet.setEndDate(EDate);
						fragment.setArguments(bundleb);
						break;
				}
				FragmentManager manager = getSupportFragmentManager();
				FragmentTransaction fragmentTransaction = manager.beginTransaction();
				fragmentTransaction.replace(R.id.layout, fragment);

				fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
				fragmentTransaction.commit();
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
				int tabIconColor = ContextCompat.getColor(EmployeeMainActivity.this, R.color.unselect_item);
                Objects.requireNonNull(tab.getIcon()).setColorFilter(tabIconColor, PorterDuff.Mode.SRC_IN);
			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}
		});
            //check subscriptionprovider for having a value
            if (user != null && user.UserType != null) {
                // Const.checkSubscription runs only for a user with a UserType whose
                // subscriptionProvider is null or empty.
                if (!(user.subscriptionProvider != null && !user.subscriptionProvider.isEmpty())) {
                    Const.checkSubscription(this);
                }
            }
	}

	public void settitle(String header)
	{
		this.setTitle(header);
	}

	/**
	 * Shows BreakFragment with the last clock-in and break-in values plus the same employee id,
	 * name and email the tabs receive. No back stack entry is added, so Back does not return to
	 * the previous fragment.
	 */
	public void gotbreak(String lastclockinvalue,String breakinvalue )
	{
		fragment =new BreakFragment();

		FragmentManager manager = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = manager.beginTransaction();
		Bundle bundleb = new Bundle();
		bundleb.putString("lastclockin", lastclockinvalue);
		bundleb.putString("breakin", breakinvalue);
		String employee_name2 = getIntent().getStringExtra("employee_name");
		String employee_email2 = getIntent().getStringExtra("employee_email");

		bundleb.putInt("employee_id", mUser.EmployeeID);
		bundleb.putString("employee_name", employee_name2);
		bundleb.putString("employee_email", employee_email2);

		fragment.setArguments(bundleb);
		fragmentTransaction.replace(R.id.layout, fragment);


		fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		fragmentTransaction.commit();

	}
	/**
	 * Builds a pager with Clock Time, then Schedule unless appMode is "personal" in any letter
	 * case, then Time Sheet. The time sheet reuses the clock fragment's bundle, so it gets no from
	 * entry. An offscreen limit of 3 keeps every page alive.
	 */
	private void setupViewPager(ViewPager mViewPager) {
		Bundle bundle = new Bundle();
		String employee_name = getIntent().getStringExtra("employee_name");
		String employee_email = getIntent().getStringExtra("employee_email");

		bundle.putInt("employee_id", mUser.EmployeeID);
		bundle.putString("employee_name", employee_name);
		bundle.putString("employee_email", employee_email);
		timeClockFragment.setArguments(bundle);

		Schedule_Fragment schedule_fragment=new Schedule_Fragment();

		SharedPreferences settings = getSharedPreferences("prisanix-Pref", Context.MODE_PRIVATE); // 0 - for private mode

		int UserId = mUser.EmployeeID;
		TimeSheet_Fragment timeSheetFragment = new TimeSheet_Fragment();
		timeSheetFragment.setEmployeeId(UserId);
		String BDate = settings.getString("timesheet_begin_date", Helper.getCurrentDateString("MM/dd/yyyy"));
		String EDate = settings.getString("timesheet_get_end_date", Helper.getCurrentDateString("MM/dd/yyyy", 7));
		timeSheetFragment.setStartDate(BDate);
		timeSheetFragment.setEndDate(EDate);
		timeSheetFragment.setArguments(bundle);



		EmployeeMainActivity.ViewPagerAdapter adapter = new EmployeeMainActivity.ViewPagerAdapter(getSupportFragmentManager());
		adapter.addFragment(this.timeClockFragment, "Clock Time");

		if(!mUser.appMode.toLowerCase().equals("personal")) {
			adapter.addFragment(schedule_fragment, "Schedule");
		}
		adapter.addFragment(timeSheetFragment, "Time Sheet");
		mViewPager.setAdapter(adapter);
		mViewPager.setOffscreenPageLimit(3);
	}

	/**
	 * Keeps fragments and titles in two parallel lists. addFragment appends to both, so index i in
	 * each list names the same page, and getCount follows the fragment list.
	 */
	class ViewPagerAdapter extends FragmentPagerAdapter {
		private final List<Fragment> mFragments = new ArrayList<>();
		private final List<String> mFragmentTitles = new ArrayList<>();

		public ViewPagerAdapter(FragmentManager manager) {
			super(manager);
		}

		public void addFragment(Fragment fragment, String title) {
			mFragments.add(fragment);
			mFragmentTitles.add(title);
		}

		@Override
		public androidx.fragment.app.Fragment getItem(int position) {

			return mFragments.get(position);
		}

		@Override
		public int getCount() {

			return mFragments.size();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return mFragmentTitles.get(position);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.employee_options_menu, menu);
		MenuItem itemSend = menu.findItem(R.id.menu_timeSheet_send);
		// The send item is always hidden here; the overflow item is shown whenever the menu
		// contains it.
		itemSend.setVisible(false);
		MenuItem item = menu.findItem(R.id.menu_timeSheet_overflow);
		if (item != null) {
			item.setVisible(true);
		}
		else {
			item.setVisible(false);
		}
		return true;
	}

	/**
	 * Picks one of three menu resources. In personal mode the choice depends on whether
	 * UsernameGenerate equals accountCreated, and any other appMode gets
	 * individual_overflow_options. Unlike setupViewPager, the appMode test here is case-sensitive.
	 * The local mUser re-reads the singleton and hides the field.
	 */
	public void showPopup(View v) {
		PopupMenu popup = new PopupMenu(this, v);
		popup.setOnMenuItemClickListener(popupListener);
		MenuInflater inflater = popup.getMenuInflater();
		User mUser = User.getInstance();
		if (mUser.appMode.equals("personal")) {
			if  (!((mUser.UsernameGenerate).equals("accountCreated"))) {
				Helper.logInfo(this, "personal, !accountCreated - don't show log options");
				inflater.inflate(R.menu.personal_employee_overflow_options, popup.getMenu());
			} else if ((mUser.UsernameGenerate).equals("accountCreated")) {
				Helper.logInfo(this, "personal accountCreated - don't show log options");
				inflater.inflate(R.menu.personal_employee_account_created_overflow_options, popup.getMenu());
			}
		} else {
			Helper.logInfo(this, "business mode - don't show log options");
			inflater.inflate(R.menu.individual_overflow_options, popup.getMenu());
		}
		popup.show();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		int id = item.getItemId();
		if (id == R.id.menu_timeSheet_compose) {
			Intent intent = new Intent(this.getApplicationContext(), TimeEntryActivity.class);
			intent.putExtra("employee_id", mUser.EmployeeID);
			intent.putExtra("Action","Create");
			intent.putExtra("employee_jobcodelist", mEmployeeJobcode);
			// An empty or null empName makes the intent carry eMailAddress as userName instead.
			String userName = TextUtils.isEmpty(mUser.empName) ? mUser.eMailAddress : mUser.empName;
			intent.putExtra("userName", userName);
			// Started with request code 0.
			startActivityForResult(intent, 0);
			return true;
		}
		else if (id == R.id.menu_timeSheet_send) {
			Intent intent = new Intent(this.getApplicationContext(), EmailTimeSheetActivity.class);
			intent.putExtra("employee_id", mUser.EmployeeID);
			startActivity(intent);
			return true;
		}
		else if (id == R.id.menu_timeSheet_overflow) {
			try {
				showPopup(findViewById(R.id.menu_timeSheet_overflow));
			}
			catch (Exception ex) {
                LogMetricsService.LogException("Class: " + ex.getClass().toString() + "\n" +  ex.getMessage() + "\n" + Arrays.toString(ex.getStackTrace()));
			}
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Handles items from all three popup menus and returns false for any id it does not recognise.
	 */
	private PopupMenu.OnMenuItemClickListener popupListener = new PopupMenu.OnMenuItemClickListener() {
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			int id = item.getItemId();
			if (id == R.id.menu_send_feedback) {
				Intent intent = new Intent(EmployeeMainActivity.this.getApplicationContext(), SendFeedbackActivity.class);
				EmployeeMainActivity.this.startActivity(intent);
				return true;
			}
			else if (id == R.id.menu_logout) {
				LogOutActivity.forceExit(getActivity());
				return true;
			}
			else if (id == R.id.menu_login) {
				Intent intent = new Intent(EmployeeMainActivity.this.getApplicationContext(), LoginActivity.class);
				EmployeeMainActivity.this.startActivity(intent);
				// This activity is finished so the login screen replaces it rather than stacking
				// above it.
				EmployeeMainActivity.this.finish();
				return true;
			}
			else if (id == R.id.menu_createPersonal) {
				Intent intent = new Intent(EmployeeMainActivity.this.getApplicationContext(), CreatePersonalAccount.class);
				EmployeeMainActivity.this.startActivity(intent);
				return true;
			}
			else if (id == R.id.menu_userInfo) {
				Intent intent = new Intent(EmployeeMainActivity.this.getApplicationContext(), EmployeePersonalInfo.class);
				EmployeeMainActivity.this.startActivity(intent);
				return true;
			}
			else if (id == R.id.menu_timeSheet_log) {
				PrisaNixApp.sendLog(EmployeeMainActivity.this.getActivity());
				return true;
			}
			else if (id == R.id.menu_timeSheet_clear_log) {

				PrisaNixApp.clearLog(EmployeeMainActivity.this.getActivity());
				return true;
			}
			else if (id == R.id.timeOff) {
				// Time off opens only when the subscription's feature list contains TIME_OFF. A
				// null list, or one without that entry, shows a cancelable alert whose OK button
				// dismisses it and whose Watch Demo button opens VideoActivity with videopath
				// joblist.
				List<String> enabledFeatures = mUser.subscription_enabledFeatures;
				if (enabledFeatures != null && enabledFeatures.contains("TIME_OFF")) {
					Intent intent = new Intent(EmployeeMainActivity.this.getActivity(), TimeOffActivity.class);
					EmployeeMainActivity.this.startActivity(intent);
				} else {
					AlertDialog.Builder builder = new AlertDialog.Builder(EmployeeMainActivity.this.getActivity());
					builder.setMessage(getString(R.string.txt_purchase_standard_or_premium_subscription));
					builder.setCancelable(true);
					builder.setPositiveButton(
							"OK",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									dialog.cancel();
								}
							});
					builder.setNeutralButton(
							"Watch Demo",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									Intent i = new Intent(EmployeeMainActivity.this.getActivity(), VideoActivity.class);
									i.putExtra("videopath", "joblist");
									EmployeeMainActivity.this.startActivity(i);
								}
							});
					AlertDialog dialog = builder.create();
					dialog.setTitle("Alert");

					dialog.setIcon(R.drawable.ic_launcher);
					dialog.show();
				}
				return true;
			}
			return false;
		}
	};



	public void onMoreActions(View v) {
		this.openContextMenu(v);
	}

	/**
	 * Calls EZFusedLocationManager.getInstance on every use, passing the layout_employee_main
	 * coordinator layout, so the lifecycle methods and permission handling all reach the manager
	 * through this one call.
	 */
	protected EZFusedLocationManager getEZFusedLocationManagerInstance(){
		return EZFusedLocationManager.getInstance(this, (CoordinatorLayout) findViewById(R.id.layout_employee_main));
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onResume() {
		super.onResume();

		// The first tab gets selected while tabs are added, before the listener exists, so its
		// white tint is applied here instead of in onTabSelected.
		int selectedTabPosition = tabLayout.getSelectedTabPosition();
		if(selectedTabPosition == 0){
			int tabIconColor = ContextCompat.getColor(EmployeeMainActivity.this, R.color.white);
			Objects.requireNonNull(tabLayout.getTabAt(selectedTabPosition).getIcon()).setColorFilter(tabIconColor, PorterDuff.Mode.SRC_IN);
		}

		getEZFusedLocationManagerInstance().clearToastsAndSnackbars();
		// Started on every resume and paired with stopServices in onPause.
		getEZFusedLocationManagerInstance().startServices();
	}

	@Override
	public void onPause() {

		// Services are stopped before super.onPause runs.
		getEZFusedLocationManagerInstance().stopServices();

		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onComplete(int errorCode) {
		// Any status other than SUCCESS shows the library's recovery dialog with request code 9000
		// inside ErrorDialogFragment; if getErrorDialog returns null, nothing is shown.
		if (errorCode == ConnectionResult.SUCCESS) {
			Log.d(EZLocationConfig.DEBUG_TAG, "Google Play services is available.");
		} else {
			Dialog dialog = GooglePlayServicesUtil.getErrorDialog(errorCode, this, 9000);
			if (dialog != null) {
				ErrorDialogFragment errorFragment = new ErrorDialogFragment();

				// Set the dialog in the DialogFragment
				errorFragment.setDialog(dialog);

				// Show the error dialog in the DialogFragment
				errorFragment.show(getFragmentManager(), "Location Updates");
			}
		}
	}

	@Override
	public void onBackPressed() {

		// Checks the framework FragmentManager's back stack and pops one entry when it has any;
		// otherwise Back uses the default behaviour.
		if (getFragmentManager().getBackStackEntryCount() > 0) {
			getFragmentManager().popBackStack();
		}
		else {
			super.onBackPressed();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		// Forwarded after super, so the location manager sees every permission result this
		// activity receives.
		getEZFusedLocationManagerInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);

	}

	/*
 * A fragment to display an error dialog
 */
	public static class ErrorDialogFragment extends DialogFragment {

		// Global field to contain the error dialog
		private Dialog mDialog;

		/**
		 * Default constructor. Sets the dialog field to null
		 */
		public ErrorDialogFragment() {
			super();
			mDialog = null;
		}

		/**
		 * Set the dialog to display
		 *
		 * @param dialog An error dialog
		 */
		public void setDialog(Dialog dialog) {
			mDialog = dialog;
		}

		/*
		 * This method must return a Dialog to the DialogFragment.
		 */
		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			// Returns whatever setDialog stored, so setDialog has to be called before show.
			return mDialog;
		}
	}

	static final int REQUEST_CODE_RECOVER_PLAY_SERVICES = 1001;

	/**
	 * Shows the recovery dialog for the code directly with request code 1001, without wrapping it
	 * in ErrorDialogFragment.
	 */
	void showErrorDialog(int code) {
		GooglePlayServicesUtil.getErrorDialog(code,
				this, REQUEST_CODE_RECOVER_PLAY_SERVICES).show();
	}

	/**
	 * Returns this activity; the popup listener passes it to intents, dialogs and the log calls.
	 */
	@Override
	public Activity getActivity() {
		return this;
	}

	/**
	 * Treats employer id 176 as the personal app, passes the result to
	 * LogMetricsService.setPersonal, and returns it.
	 */
	private boolean isRunningPersonalApp() {

		boolean personalApp = false;

		User userTemp = User.getInstance();
		if (userTemp.employer.getEmployerID() == 176) {
			personalApp = true;
		}


		LogMetricsService.setPersonal(personalApp);

		return personalApp;
	}
	/**
	 * Writes the same job code to the static mEmployeeJobcode and to Const.EmpJobCode, so reads
	 * from either place see the value.
	 */
	public void setDataTag(String dataTag) {
		mEmployeeJobcode = dataTag;
		Const.EmpJobCode = dataTag;

	}
}
