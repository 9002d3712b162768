/*
 * Shows one employee's time entries for a chosen date range as an expandable list of day groups,
 * with per-day and overall hour totals, and lets the user page, edit, delete, map and audit
 * entries. The range lives in the static mStartDate and mEndDate, in the two date text views and
 * in shared preferences; UpdateTimeSheet reads the text views, saves the range, then fetches
 * entries through Retrofit. The callback's readJSONResponse rebuilds the static timeEntryList that
 * ExpandListAdapter draws. Deletes run in DeleteTimeEntryTask and end with another
 * UpdateTimeSheet, and each refresh may also open the in-app review prompt for employers and
 * managers.
 */
package com.prisanix.common;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.prisanix.chat.ChatActivity;
import com.prisanix.common.model.DataTag;
import com.prisanix.common.network.RetrofitClient;
import com.prisanix.common.network.employee.EmployeeListApi;
import com.prisanix.common.network.employee.LatestTwoWeeksTimeEntry;
import com.prisanix.common.network.employee.TimeEntryQuery;
import com.prisanix.common.network.employee.model.LocationsResponse;
import com.prisanix.common.network.employee.model.TimeQueryRequest;
import com.prisanix.common.util.Const;
import com.prisanix.exit.LogOutActivity;
import com.prisanix.location.EZLocationConfig;
import com.prisanix.location.EZMapActivity;
import com.prisanix.location.LocationEntityFields;
import com.prisanix.util.Helper;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.gson.Gson;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The home popup item casts the host to EmployeeMainActivity, so that item works only under that
 * activity. Because the date range and timeEntryList are static, every instance of this fragment
 * shares them.
 */
public class TimeSheet_Fragment extends Fragment {

	private static final String TAG = "TimeSheet_Fragment";

	/**
	 * Created by initAPI inside onCreateView, so a fetch cannot be issued before the view has been
	 * built.
	 */
	private EmployeeListApi employeeListApi;
	
	private static final int STATIC_INTEGER_VALUE = 0;
	/**
	 * Built once in the constructor and attached to each popup by showPopup.
	 */
	private PopupMenu.OnMenuItemClickListener popupListener;

	/**
	 * Employee whose sheet is shown; 0 means unset, and onCreateView then fills it from the
	 * employee_id argument or from the signed-in user.
	 */
	public int mEmployeeId = 0;

	/**
	 * Static, so the range is shared by all instances; written by onCreateView, the prev/next
	 * buttons and the date picker, and reloaded from the date text views by UpdateTimeSheet.
	 */
	public static String mStartDate = "";
    public static String mEndDate = "";

	public LinearLayout mLayoutDateStart;
	public LinearLayout mLayoutDateEnd;
	public TextView mTextViewDateStart;
	public TextView mTextViewDateEnd;
	public ImageButton imageButtonPrev;
	public ImageButton imageButtonNext;
	/**
	 * Icons on the fragment's own action bar; compose and send mirror the options menu items of
	 * the same names.
	 */
	ImageView menu_timeSheet_compose,menu_timeSheet_send,menu_timeSheet_overflow;
	RelativeLayout actionbar ;
	public User mUser;

	/**
	 * Written by DeleteTimeEntryTask on its worker thread and read in its onPostExecute; true only
	 * when the server's message was Success.
	 */
	boolean deleteVerify;
	/**
	 * timeEntriesVerify gates applying a fetched result and timeEntriesEmpty marks an empty reply;
	 * both are reset at the start of each result handling.
	 */
	boolean timeEntriesVerify = false;
	boolean timeEntriesEmpty = false;

	/**
	 * UpdateTimeSheet starts a fetch only while this is null; the Retrofit callback and
	 * TimeSheetTask set it back to null when they finish.
	 */
	private TimeSheetTask mTimeSheetTask;
	/**
	 * Non-null from the moment a delete is requested until the confirm dialog is refused or the
	 * task finishes, which blocks a second delete in the meantime.
	 */
	private DeleteTimeEntryTask mDeleteTimeEntryTask;
	/**
	 * In-flight Retrofit query, kept so a newer refresh can cancel it; cleared when a reply or a
	 * non-cancel failure arrives.
	 */
	private Call<List<TimeEntryQuery>> mTimeSheetCall;

	private ExpandListAdapter mExpAdapter;
	private TextView mTotalHoursTextView;
	/**
	 * Last formatted grand total, reapplied to the total view when onCreateView runs again.
	 */
	private String mTotalHoursMinutes = "";
	/**
	 * Day groups handed to the adapter, newest first; cleared and refilled by each parse, so the
	 * adapter keeps seeing this same list object.
	 */
	public static ArrayList<ExpandListGroup> timeEntryList = new ArrayList<>();
	/**
	 * Raw reply as JSON; the Retrofit path fills it from the response list and TimeSheetTask from
	 * the web service result.
	 */
	private JSONArray response;
	private ExpandableListView mExpandList;

	SpinnerDialog mSpinnerDialog;
	public String mEmployeeJobCodes;
	String employeeName;
	/**
	 * Children of the day group being built by readJSONResponse; a new list is made for each day.
	 */
	ArrayList<ExpandListChild> list2;

	//In app review
	SharedPreferences app_review_preference;
	ReviewManager manager;
	ReviewInfo reviewInfo;

	public int getEmployeeId() {
		return mEmployeeId;
	}

	/**
	 * Takes effect only if called before onCreateView, which keeps a non-zero id instead of
	 * reading the arguments.
	 */
	public void setEmployeeId(int mEmployeeId) {
		this.mEmployeeId = mEmployeeId;
	}

	public String getStartDate() {
		return mStartDate;
	}

	/**
	 * Writes the static field, so it changes the range seen by every instance.
	 */
	public void setStartDate(String mStartDate) {
		this.mStartDate = mStartDate;
	}

	public String getEndDate() {
		return mEndDate;
	}

	public void setEndDate(String mEndDate) {
		this.mEndDate = mEndDate;
	}

	/**
	 * Only builds the popup listener; user data and arguments are read later in onCreate and
	 * onCreateView.
	 */
	public TimeSheet_Fragment() {
		this.popupListener  = new PopupMenu.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				// Handle popup option item clicks here
				if (item.getItemId() == R.id.menu_send_feedback) {
					Intent intent = new Intent(TimeSheet_Fragment.this.getActivity(), SendFeedbackActivity.class);
					TimeSheet_Fragment.this.startActivity(intent);
					return true;
				} else if (item.getItemId() == R.id.menu_logout) {
					LogOutActivity.forceExit(TimeSheet_Fragment.this.getActivity());
					return true;
				} else if (item.getItemId() == R.id.timeOff) {

					// Time off opens only when the subscription lists TIME_OFF; otherwise the
					// subscription is rechecked and an explanation dialog is shown instead.
					if (TimeSheet_Fragment.this.mUser.subscription_enabledFeatures != null && TimeSheet_Fragment.this.mUser.subscription_enabledFeatures.contains("TIME_OFF")) {
						Intent intent = new Intent(TimeSheet_Fragment.this.getActivity(), TimeOffActivity.class);
						TimeSheet_Fragment.this.startActivity(intent);
					} else {
						Const.checkSubscription(TimeSheet_Fragment.this.getContext());

						AlertDialog.Builder bldr = new AlertDialog.Builder(TimeSheet_Fragment.this.getActivity());
						bldr.setMessage("You do not have access to time off because your employer did not purchase this feature.");
						bldr.setCancelable(true);
						bldr.setPositiveButton("OK", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.cancel();
							}
						});

						AlertDialog alert = bldr.create();
						// Title for AlertDialog
						alert.setTitle("Alert");
						// Icon for AlertDialog
						alert.setIcon(R.drawable.ic_launcher);
						alert.show();

					}
					return true;
				} else if (item.getItemId() == R.id.home) {
					// go back to the first tab
					final TabLayout.Tab tab = ((EmployeeMainActivity)TimeSheet_Fragment.this.getActivity()).tabLayout.getTabAt(0);
					((EmployeeMainActivity)TimeSheet_Fragment.this.getActivity()).tabLayout.selectTab(tab);
					return true;
				} else if (item.getItemId() == R.id.menu_team_chat){
					TimeSheet_Fragment.this.startActivity(new Intent(TimeSheet_Fragment.this.requireActivity(), ChatActivity.class));
					return true;
				}
				// Unhandled ids return false so the popup can pass them on.
				return false;
			}
		};
	}

	/**
	 * UpdateTimeSheet reads the date text views, which exist only after onCreateView has returned
	 * a view, so the refresh on becoming visible waits for getView.
	 */
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			// Refresh tab data only once the view exists,
			// otherwise it may produce a NullPointerException
			if (getView() != null) {
				UpdateTimeSheet();
			}
		}
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		// Inflates the employee menu only when the compose item is absent, so repeated prepares do
		// not add duplicate items.
		if (menu.findItem(R.id.menu_timeSheet_compose) == null) {
			getActivity().getMenuInflater().inflate(R.menu.employee_options_menu, menu);
		}
		MenuItem menuItem1 = menu.findItem(R.id.menu_timeSheet_send);
		MenuItem menuItem = menu.findItem(R.id.menu_timeSheet_compose);
		// Compose shows for employers and managers; other users see it only when not blocked and
		// time entry editing is allowed, and a null user type hides it. onCreateView applies the
		// same rule to the compose icon.
		if (mUser.UserType != null) {
			if (mUser.UserType.equalsIgnoreCase("employer") || new CommanLibrary().isUserisManager()) {
				menuItem.setVisible(true);
			} else if (menuItem != null && !User.getInstance().isBlocked && mUser.TimeEntryEditingAllowed) {
				menuItem.setVisible(true);
			} else {
				menuItem.setVisible(false);
			}
		} else {
			menuItem.setVisible(false);
		}

		// Emailing the time sheet is offered to every user.
		menuItem1.setVisible(true);

		super.onPrepareOptionsMenu(menu);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Only warns; UpdateTimeSheet separately skips fetching while this flag is false.
		if (!User.getInstance().IsNetworkAvailable) {
			new AlertDlgBuilder().ShowAlert(getActivity(), "Not connected to Internet");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without this the fragment's onPrepareOptionsMenu is not called.
		setHasOptionsMenu(true);

		// The singleton user supplies the type, role flags, token and employer used by the menu
		// rules and by every request.
		mUser = User.getInstance();
		app_review_preference = requireContext().getSharedPreferences("app_review", Context.MODE_PRIVATE);

	}

	private void initAPI() {
		// Service built from the shared Retrofit client; used for the time entry query.
		employeeListApi = RetrofitClient.getInstance().create(EmployeeListApi.class);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Any exception while building the view is logged and the method returns null, leaving the
		// fragment without a view.
		try {

			View rootView = inflater.inflate(R.layout.time_sheet_list, container, false);

			mLayoutDateStart = (LinearLayout) rootView.findViewById(R.id.layout_start_date);
			mLayoutDateEnd = (LinearLayout) rootView.findViewById(R.id.layout_end_date);
			imageButtonPrev = (ImageButton) rootView.findViewById(R.id.imageButton_prev);
			imageButtonNext = (ImageButton) rootView.findViewById(R.id.imageButton_next);
			mTextViewDateStart = (TextView) rootView.findViewById(R.id.textView_start_date);
			mTextViewDateEnd = (TextView) rootView.findViewById(R.id.textView_end_date);
			menu_timeSheet_compose = (ImageView) rootView.findViewById(R.id.menu_timeSheet_compose);
			menu_timeSheet_send = (ImageView) rootView.findViewById(R.id.menu_timeSheet_send);
			menu_timeSheet_overflow = (ImageView) rootView.findViewById(R.id.menu_timeSheet_overflow);
			actionbar = (RelativeLayout) rootView.findViewById(R.id.actionbar);

			// Must come before the first UpdateTimeSheet below, which calls employeeListApi.
			initAPI();
			if (mUser.UserType != null){
				if (mUser.UserType.equalsIgnoreCase("employer") || new CommanLibrary().isUserisManager()){
					menu_timeSheet_compose.setVisibility(View.VISIBLE);
				}else if (menu_timeSheet_compose != null && !User.getInstance().isBlocked && mUser.TimeEntryEditingAllowed){
					menu_timeSheet_compose.setVisibility(View.VISIBLE);
				}else {
					menu_timeSheet_compose.setVisibility(View.GONE);
				}
			}else {
				menu_timeSheet_compose.setVisibility(View.GONE);
			}


			// The from argument is required; a missing bundle or key throws into the outer catch.
			// Any value other than the two checked leaves the action bar at its layout default.
			String fromWhere = getArguments().getString("from");
			if (fromWhere.equalsIgnoreCase("detailscreen")){
				actionbar.setVisibility(View.GONE);
			}else if (fromWhere.equalsIgnoreCase("employeemainscreen")){
				actionbar.setVisibility(View.VISIBLE);
			}


			// Create mode opens a new entry for the signed-in user's EmployeeID, not for
			// mEmployeeId.
			menu_timeSheet_compose.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// pass an event to the event screen, so we know to edit the date and time
					Intent addTimeEntry = new Intent(TimeSheet_Fragment.this.getActivity(), TimeEntryActivity.class);
					addTimeEntry.putExtra("employee_id", mUser.EmployeeID);
					addTimeEntry.putExtra("Action", "Create");
					addTimeEntry.putExtra("employee_jobcodelist", EmployeeMainActivity.mEmployeeJobcode);
					// Name sent to TimeEntryActivity: empName, or the email address when the name
					// is empty.
					String UserName = TextUtils.isEmpty(mUser.empName) ? mUser.eMailAddress : mUser.empName;
					addTimeEntry.putExtra("userName",UserName );
					startActivity(addTimeEntry);
				}
			});

			// Sends the signed-in user's id, not mEmployeeId.
			menu_timeSheet_send.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(TimeSheet_Fragment.this.getActivity(), EmailTimeSheetActivity.class);
					intent.putExtra("employee_id", mUser.EmployeeID);
					startActivity(intent);

				}
			});

			menu_timeSheet_overflow.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					try{
						// The clicked view is the overflow icon itself, so findViewById returns it
						// and the popup anchors there.
						View overflowOptions = view.findViewById(R.id.menu_timeSheet_overflow);
						showPopup(overflowOptions);
					}catch (Exception e){
						LogMetricsService.LogException("Class: " + e.getClass().toString() + "\n" + e.getMessage() + "\n" + Arrays.toString( e.getStackTrace() ));
					}
				}
			});



			// Saved range from the preferences file, defaulting to the current date and a second
			// date Helper builds with the extra argument 7; stored empty strings fall back to the
			// same defaults.
			SharedPreferences preferences = getActivity().getSharedPreferences("prisanix-Pref", Context.MODE_PRIVATE);
			String currentDate = Helper.getCurrentDateString("MM/dd/yyyy");
			String currentEndDate = Helper.getCurrentDateString("MM/dd/yyyy", 7);
			mStartDate = preferences.getString("timesheet_begin_date",currentDate);
			mEndDate = preferences.getString("timesheet_get_end_date", currentEndDate);

			if (mStartDate.isEmpty()){
				mStartDate = currentDate;
			}
			if (mEndDate.isEmpty()){
				mEndDate = currentEndDate;
			}


			//if the time is expired
			boolean isExpired = CommanLibrary.checkUpdateOfDateSheet(requireContext());
			// When CommanLibrary reports the stored range expired, the saved dates are copied into
			// every per-employee record of timesheet_get_user_info and the current time is stored
			// under time in the Date preferences.
			if (isExpired){
				mStartDate = preferences.getString("timesheet_begin_date",currentDate);
				mEndDate = preferences.getString("timesheet_get_end_date", currentEndDate);
				if (mStartDate.isEmpty()){
					mStartDate = currentDate;
				}
				if (mEndDate.isEmpty()){
					mEndDate = currentEndDate;
				}

				SharedPreferences.Editor preferencesEditor = preferences.edit();
				String user_info_main = preferences.getString("timesheet_get_user_info", null);
				if (user_info_main != null) {
					try {
						JSONArray data = new JSONArray(user_info_main);
						for (int i = 0 ; i < data.length() ; i++){
							JSONObject item = data.getJSONObject(i);
							// Read only to require the key; a record without it throws
							// JSONException, which aborts the remaining records and skips saving
							// the array.
							item.getInt("timesheet_user_id");

								item.put("timesheet_begin_date", mStartDate);
								item.put("timesheet_get_end_date", mEndDate);
								data.put(i,  item);

						}
						preferencesEditor.putString("timesheet_get_user_info" , data.toString());
						preferencesEditor.commit();
						preferencesEditor.apply();
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

				Date today = new Date(System.currentTimeMillis());
				SharedPreferences sharedPreferences = requireContext().getSharedPreferences("Date", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sharedPreferences.edit();
				long todayLong = today.getTime();
				editor.putLong("time", todayLong);
				editor.commit();
				editor.apply();
			}

			System.out.println("mStartDate: " + mStartDate);
			System.out.println("mEndDate: " + mEndDate);



			// Passed on to the audit screen together with an entry id.
			employeeName = getArguments().getString("employee_name");

			// Null, empty or NONE hides both arrows; any other value shows them, and the click
			// handlers branch on this captured value.
			String selectedPayPeriod = preferences.getString("SELECTED_PAY_PERIOD", null);

			if (selectedPayPeriod == null || selectedPayPeriod.equals("NONE") || selectedPayPeriod.isEmpty()) {
				imageButtonPrev.setVisibility(View.INVISIBLE);
				imageButtonNext.setVisibility(View.INVISIBLE);
			} else {
				imageButtonPrev.setVisibility(View.VISIBLE);
				imageButtonNext.setVisibility(View.VISIBLE);
			}

			// Keeps an id set earlier through setEmployeeId; otherwise takes the argument and
			// finally falls back to the signed-in employee.
			if (mEmployeeId == 0) {
				mEmployeeId = getArguments().getInt("employee_id", 0);

				mEmployeeJobCodes = getArguments().getString("employee_jobcodelist");

				Log.d(TAG, "onCreateView: --------------------<><><> " +mEmployeeJobCodes);
				if (mEmployeeId == 0) {
					mEmployeeId = mUser.EmployeeID;
				}
			}

			imageButtonPrev.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					String newStartDate = null;
					String newEndDate = null;
					// WEEKLY and BIWEEKLY call Helper with offsets -7/-1 and -14/-1 from the
					// current start, so the new range closes just before the old start. Any other
					// period value leaves both dates null.
					if (selectedPayPeriod != null && !selectedPayPeriod.equals("NONE")) {
						if (selectedPayPeriod.equals("WEEKLY")) {
							newStartDate = Helper.getMyCurrentDateString(mStartDate, "MM/dd/yyyy", -7);
							newEndDate = Helper.getMyCurrentDateString(mStartDate, "MM/dd/yyyy", -1);
						} else if (selectedPayPeriod.equals("BIWEEKLY")) {
							newStartDate = Helper.getMyCurrentDateString(mStartDate, "MM/dd/yyyy", -14);
							newEndDate = Helper.getMyCurrentDateString(mStartDate, "MM/dd/yyyy", -1);
						} else if (selectedPayPeriod.equals("MONTHLY")) {
							// MONTHLY rebuilds the whole month holding mStartDate, e.g. a start of
							// 3/1/Y gives 3/1/Y to 3/31/Y. If that equals the current range the
							// calendar steps back one month (2/1/Y to 2/28/Y or 2/29/Y); otherwise
							// the range snaps to that month. The match is textual, so a
							// zero-padded 03/01/Y does not equal the rebuilt 03/1/Y and snaps
							// first.
							Calendar cal = Calendar.getInstance();
							String month = mStartDate.split("/")[0];
							String year = mStartDate.split("/")[2];
							// Day 1 is set before month and year so that a current day such as 31
							// cannot push the calendar into the following month.
							cal.set(Calendar.DAY_OF_MONTH, 1);
							cal.set(Calendar.YEAR, Integer.parseInt(year));
							cal.set(Calendar.MONTH, Integer.parseInt(month) - 1);

							String newStartDate2 = month + "/" + cal.getActualMinimum(Calendar.DAY_OF_MONTH) + "/" + year;
							String newEndDate2 = month + "/" + cal.getActualMaximum(Calendar.DAY_OF_MONTH) + "/" + year;

							if (newStartDate2.equals(mStartDate) && newEndDate2.equals(mEndDate)) {
								cal.add(Calendar.MONTH, -1);
								newStartDate = cal.get(Calendar.MONTH) + 1 + "/" + cal.getActualMinimum(Calendar.DAY_OF_MONTH) + "/" + cal.get(Calendar.YEAR);
								newEndDate = cal.get(Calendar.MONTH) + 1 + "/" + cal.getActualMaximum(Calendar.DAY_OF_MONTH) + "/" + cal.get(Calendar.YEAR);
							} else {
								newStartDate = newStartDate2;
								newEndDate = newEndDate2;
							}
						}
					}
					// The new range is saved and shown before UpdateTimeSheet, which reads it back
					// from the text views.
					mStartDate = newStartDate;
					mEndDate = newEndDate;
					// Activity.getSharedPreferences
					SharedPreferences.Editor preferencesEditor = TimeSheet_Fragment.this.getActivity().getSharedPreferences("prisanix-Pref", Context.MODE_PRIVATE)
							.edit();
					preferencesEditor.putString("timesheet_begin_date", mStartDate);
					preferencesEditor.putString("timesheet_get_end_date", mEndDate);
					preferencesEditor.apply();

					mTextViewDateStart.setText(mStartDate);
					mTextViewDateEnd.setText(mEndDate);


					UpdateTimeSheet();
				}
			});

			imageButtonNext.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					String newStartDate = null;
					String newEndDate = null;

					if (selectedPayPeriod != null && !selectedPayPeriod.equals("NONE")) {
						if (selectedPayPeriod.equals("WEEKLY")) {
							// Forward steps use offsets 1/7 or 1/14 from the current end, so the
							// new range opens right after the old end.
							newStartDate = Helper.getMyCurrentDateString(mEndDate, "MM/dd/yyyy", 1);
							newEndDate = Helper.getMyCurrentDateString(mEndDate, "MM/dd/yyyy", 7);
						} else if (selectedPayPeriod.equals("BIWEEKLY")) {
							newStartDate = Helper.getMyCurrentDateString(mEndDate, "MM/dd/yyyy", 1);
							newEndDate = Helper.getMyCurrentDateString(mEndDate, "MM/dd/yyyy", 14);
						} else if (selectedPayPeriod.equals("MONTHLY")) {
							// Mirrors the previous button: a range already covering a whole month
							// advances one month, e.g. 12/1/Y to 12/31/Y becomes 1/1 to 1/31 of
							// the next year, while any other range snaps to the month of
							// mStartDate.
							Calendar cal = Calendar.getInstance();
							String month = mStartDate.split("/")[0];
							String year = mStartDate.split("/")[2];
							cal.set(Calendar.DAY_OF_MONTH, 1);
							cal.set(Calendar.YEAR, Integer.parseInt(year));
							cal.set(Calendar.MONTH, Integer.parseInt(month) - 1);

							String newStartDate2 = month + "/" + cal.getActualMinimum(Calendar.DAY_OF_MONTH) + "/" + year;
							String newEndDate2 = month + "/" + cal.getActualMaximum(Calendar.DAY_OF_MONTH) + "/" + year;

							if (newStartDate2.equals(mStartDate) && newEndDate2.equals(mEndDate)) {
								cal.add(Calendar.MONTH, 1);
								newStartDate = cal.get(Calendar.MONTH) + 1 + "/" + cal.getActualMinimum(Calendar.DAY_OF_MONTH) + "/" + cal.get(Calendar.YEAR);
								newEndDate = cal.get(Calendar.MONTH) + 1 + "/" + cal.getActualMaximum(Calendar.DAY_OF_MONTH) + "/" + cal.get(Calendar.YEAR);
							} else {
								newStartDate = newStartDate2;
								newEndDate = newEndDate2;
							}
						}  
					}
					mStartDate = newStartDate;
					mEndDate = newEndDate;

					// Activity.getSharedPreferences
					SharedPreferences.Editor preferencesEditor = TimeSheet_Fragment.this.getActivity().getSharedPreferences("prisanix-Pref", Context.MODE_PRIVATE)
							.edit();
					preferencesEditor.putString("timesheet_begin_date", mStartDate);
					preferencesEditor.putString("timesheet_get_end_date", mEndDate);
					preferencesEditor.apply();

					mTextViewDateStart.setText(mStartDate);
					mTextViewDateEnd.setText(mEndDate);
					UpdateTimeSheet();
				}
			});

			// The text views are the source of truth for later refreshes, so they get the range
			// before the first UpdateTimeSheet.
			mTextViewDateStart.setText(mStartDate);
			mTextViewDateEnd.setText(mEndDate);
			mLayoutDateStart.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					showDatePickerDialog(mTextViewDateStart);
				}
			});
			mLayoutDateEnd.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					showDatePickerDialog(mTextViewDateEnd);
				}
			});

			// Runs before mExpandList, mTotalHoursTextView and mExpAdapter are assigned; these are
			// used only in the asynchronous Retrofit callback, which is delivered after this
			// method has returned.
			UpdateTimeSheet();

			mExpandList = (ExpandableListView) rootView.findViewById(R.id.list_times);
			registerForContextMenu(mExpandList);

			// Returning true marks child taps as handled by the list; editing is driven by the
			// callback passed to ExpandListAdapter.
			mExpandList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
				@Override
				public boolean onChildClick(ExpandableListView parent,View v, int groupPosition, int childPosition, long id) {
					return true;
				}
			});

			mTotalHoursTextView = (TextView) rootView.findViewById(R.id.total_hours_value);
			mTotalHoursTextView.setText(mTotalHoursMinutes);

						// The adapter shares the static timeEntryList, so readJSONResponse only
						// has to refill it and call notifyDataSetChanged.
						mExpAdapter = new ExpandListAdapter(getActivity(), timeEntryList, (groupPosition, childPosition, selectedChildItem) -> {
						try {
							// pass an event to the event screen, so we know to edit the date and time
							String timeEntryId = "";
							String timeEntryType = selectedChildItem.getTimeEntryType();
							String clockIn = null, clockOut = null;
							ExpandListGroup headerInfo = timeEntryList.get(groupPosition);
							ArrayList<ExpandListChild> details = headerInfo.getItems();
							String date = headerInfo.getDate();
							int b = 0;
							// Children with the selected id are the entry's IN child followed by
							// its optional OUT child: the first match gives the clock-in time and
							// a later one the clock-out. An entry still clocked in or on break has
							// no OUT child, so clockOut stays null and the extra reads as the date
							// followed by null.
							for (ExpandListChild item : details) {
								if (item.getId().equals(selectedChildItem.getId())) {
									timeEntryId = selectedChildItem.getId();
									if (b == 0) {
										clockIn = item.getName();
										b = 1;
									} else {
										clockOut = item.getName();
									}
								}
							}

							// When it clicks the child it open Edit page for that column
							Intent addTimeEntry = new Intent(getActivity(), TimeEntryActivity.class);

							addTimeEntry.putExtra("Date", date);
							addTimeEntry.putExtra("employee_id", mEmployeeId);
							addTimeEntry.putExtra("ClockIn", date + " " + clockIn);
							addTimeEntry.putExtra("ClockOut", date + " " + clockOut);
							addTimeEntry.putExtra("Action", "Edit");
							addTimeEntry.putExtra("TimeEntryId", timeEntryId);
							addTimeEntry.putExtra("TimeEntryType", timeEntryType);
							// The child and its data tag travel as Gson JSON strings for
							// TimeEntryActivity to decode.
							addTimeEntry.putExtra("expChild", new Gson().toJson(selectedChildItem));
							addTimeEntry.putExtra("selectDataTag", new Gson().toJson(selectedChildItem.getDataTag()));

							String UserName = TextUtils.isEmpty(mUser.empName) ? mUser.eMailAddress : mUser.empName;
							addTimeEntry.putExtra("userName", UserName);

							// pass in the list of available job codes
							if (mEmployeeJobCodes == null) {
								addTimeEntry.putExtra("employee_jobcodelist", Const.EmpJobCode);
							} else {
								addTimeEntry.putExtra("employee_jobcodelist", mEmployeeJobCodes);
							}

							// onActivityResult does nothing beyond the superclass, so returning
							// from this screen does not by itself reload the list.
							startActivityForResult(addTimeEntry, 0);
						} catch (Exception e) {
							LogMetricsService.LogException("FILE: TimeSheet_Fragment.onContextItemSelected\nCLASS: " + e.getClass().toString() + "\nMESSAGE: " + e.getMessage() + "\n" + Arrays.toString(e.getStackTrace()));
							alert(e.getMessage());
						}
					}
			);

			mExpandList.setAdapter(mExpAdapter);

			// Expands every group present at creation; after each fetch the callback expands the
			// new groups again.
			for (int i = 0; i < mExpAdapter.getGroupCount(); i++) {
				mExpandList.expandGroup(i);
			}

			return rootView;
		}catch (Exception e){
			LogMetricsService.LogException("Class: " + e.getClass().toString() + "\n" + e.getMessage() + "\n" + Arrays.toString( e.getStackTrace() ));

		}

		return null;
	}


	/**
	 * Personal users get one of two menus depending on whether their account was created, everyone
	 * else the business menu. findItem must find the team chat item in each of these menus,
	 * because it is hidden unconditionally afterwards.
	 */
	public void showPopup(View view) {
		final PopupMenu popupMenu = new PopupMenu(this.getContext(), view);
		popupMenu.setOnMenuItemClickListener(this.popupListener);
		MenuInflater inflater = popupMenu.getMenuInflater();
		User user = User.getInstance();
		if (user.appMode.equals("personal")) {
			if (!user.UsernameGenerate.equals("accountCreated")) {
				Helper.logInfo(getContext(), "personal, !accountCreated - don't show log options");
				inflater.inflate(R.menu.personal_employee_overflow_options, popupMenu.getMenu());
			} else if (user.UsernameGenerate.equals("accountCreated")) {
				Helper.logInfo(getContext(), "personal accountCreated - don't show log options");
				inflater.inflate(R.menu.personal_employee_account_created_overflow_options, popupMenu.getMenu());
			}
		} else {
			Helper.logInfo(getContext(), "business mode - don't show log options");
			inflater.inflate(R.menu.individual_overflow_options, popupMenu.getMenu());
		}

		popupMenu.getMenu().findItem(R.id.menu_team_chat).setVisible(false);

		popupMenu.show();
	}

	/**
	 * Seeds the picker with the date currently shown in the tapped text view, parsed as
	 * MM/dd/yyyy.
	 */
	private void showDatePickerDialog(View v) {
		final TextView textView = (TextView) v;
		Calendar calendar = Calendar.getInstance();
		String dateTemp = textView.getText().toString();
		Date resdate = Helper.getStringToDate(dateTemp, "MM/dd/yyyy");
		calendar.setTime(resdate);

		final DatePickerDialog datePicker = new DatePickerDialog(getActivity(),

				new DatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(DatePicker view, int year,
										  int monthOfYear, int dayOfMonth) {

						// DatePicker months are 0-based, so 1 is added; month and day are
						// zero-padded, e.g. monthOfYear 2 and day 5 give 03/05/Y.
						String dateTemp = (monthOfYear + 1 < 10 ? "0" + (monthOfYear + 1) : Integer
								.toString(monthOfYear + 1))
								+ "/"
								+ (dayOfMonth < 10 ? "0" + (dayOfMonth)
								: Integer.toString(dayOfMonth)) + "/" + year;

						textView.setText(dateTemp);
						// Called before the fields and preferences change, which works because
						// UpdateTimeSheet reads the range from the text view just set.
						UpdateTimeSheet();

						// Activity.getSharedPreferences
						SharedPreferences preferences = getActivity().getSharedPreferences("prisanix-Pref", Context.MODE_PRIVATE);
						SharedPreferences.Editor preferencesEditor = preferences.edit();

						// Only the picked side is stored, both in the global key and in this
						// employee's record of timesheet_get_user_info; the scan stops at the
						// first record whose timesheet_user_id equals mEmployeeId.
						if(textView.getId() ==  R.id.textView_start_date)
						{
							mStartDate = mTextViewDateStart.getText().toString();
							preferencesEditor.putString("timesheet_begin_date", mStartDate);


						}else {
							mEndDate = mTextViewDateEnd.getText().toString();
							preferencesEditor.putString("timesheet_get_end_date", mEndDate);
						}

						String user_info_main = preferences.getString("timesheet_get_user_info", null);
						if (user_info_main != null) {
							try {
								JSONArray data = new JSONArray(user_info_main);
								for (int i = 0 ; i < data.length() ; i++){
									JSONObject item = data.getJSONObject(i);
									int timesheetEmployeeID = item.getInt("timesheet_user_id");
									if (timesheetEmployeeID == mEmployeeId){

										if(textView.getId() ==  R.id.textView_start_date)
										{
											item.put("timesheet_begin_date", mStartDate);


										}else {
											item.put("timesheet_get_end_date", mEndDate);
										}
										data.put(i,  item);
										preferencesEditor.putString("timesheet_get_user_info" , data.toString());
										preferencesEditor.commit();
										break;

									}
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
						preferencesEditor.apply();

					}
				}, calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH));
		datePicker.show();
	}

	/**
	 * GPS disabled for the tapped side takes priority over missing coordinates; a LatLng of
	 * exactly 0,0 counts as missing because parseLocationData leaves unparsed values at 0.0.
	 */
	private void showOnMap(ExpandListChild clickedChild) {
		Log.d(EZLocationConfig.DEBUG_TAG, "showing map");

		if (clickedChild.getMode().equals("IN") && clickedChild.getClockInGpsStatus().equals("DISABLED") ||
				clickedChild.getMode().equals("OUT") && clickedChild.getClockOutGpsStatus().equals("DISABLED")) {
			Toast.makeText(getActivity().getApplicationContext(), R.string.toast_gps_disabled, Toast.LENGTH_LONG).show();
		} else if(clickedChild.getLatLng() == null || (clickedChild.getLatLng().latitude == 0 && (clickedChild.getLatLng().longitude == 0))) {
			Toast.makeText(getActivity().getApplicationContext(), R.string.toast_location_not_available, Toast.LENGTH_LONG).show();
		} else {
			// Coordinates and accuracy are passed to the map screen as strings.
			Intent intent = new Intent(getActivity().getApplicationContext(), EZMapActivity.class);
			intent.putExtra("employee_name", clickedChild.getName());
			intent.putExtra("employee_lat", String.valueOf(clickedChild.getLatLng().latitude));
			intent.putExtra("employee_lon", String.valueOf(clickedChild.getLatLng().longitude));
			intent.putExtra("employee_accuracy", String.valueOf(clickedChild.getAccuracy()));
			intent.putExtra("clock_mode", clickedChild.getMode());
			startActivity(intent); //intents are just a type of message send to OS to start up an activity
		}
	}


	/**
	 * Refresh entry point for visibility, paging, date picks and deletes. Employers and users
	 * whose authorities include ROLE_MANAGER may first get the review prompt, and nothing is
	 * fetched while the network flag is false.
	 */
	public void UpdateTimeSheet() {
		// employees cant see the in app review
		User user = User.getInstance();
		if (user.UserType == null){
			LogMetricsService.LogException("Class: TimeSheet_Fragement.UpdateTimeSheet " + "UserType is null " + "UserName = " + user.empName);
		}else if (user.UserType.equalsIgnoreCase("employer") || user.userAuthorities != null && Arrays.asList(user.userAuthorities).contains("ROLE_MANAGER")){

			ReviewDialog();
		}


		if (user.IsNetworkAvailable) {
			try {
			// Overlapping Retrofit calls are not blocked here; the previous one is cancelled below
			// instead.
			if (mTimeSheetTask == null) {

				// Activity.getSharedPreferences
				SharedPreferences preferences = getActivity().getSharedPreferences("prisanix-Pref", Context.MODE_PRIVATE);

				// The range comes from the text views, so callers update those before calling.
				mStartDate = mTextViewDateStart.getText().toString();
				mEndDate = mTextViewDateEnd.getText().toString();

				//if the time is not expired
				if (!CommanLibrary.checkUpdateOfDateSheet(requireContext())) {
					SharedPreferences.Editor preferencesEditor = preferences.edit();
					String user_info_main = preferences.getString("timesheet_get_user_info", null);
					if (user_info_main != null) {
						try {
							JSONArray data = new JSONArray(user_info_main);
							for (int i = 0 ; i < data.length() ; i++){
								JSONObject item = data.getJSONObject(i);
								int timesheetEmployeeID = item.getInt("timesheet_user_id");
								if (timesheetEmployeeID == mEmployeeId){
									item.put("timesheet_begin_date", mStartDate);
									item.put("timesheet_get_end_date", mEndDate);
									data.put(i,  item);
									break;
								}
							}
							preferencesEditor.putString("timesheet_get_user_info" , data.toString());
							preferencesEditor.commit();
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					preferencesEditor.putString("timesheet_begin_date", mStartDate);
					preferencesEditor.putString("timesheet_get_end_date", mEndDate);

					preferencesEditor.apply();
				}

				// A newer refresh cancels the earlier call and closes its spinner; that call's
				// onFailure then returns early, so it does not clear the new call or its spinner.
				if (mTimeSheetCall != null) {
					mTimeSheetCall.cancel();
					if (mSpinnerDialog != null) {
						mSpinnerDialog.DismissDialog();
					}
				}
				mSpinnerDialog = SpinnerDialog.newInstance("Fetching Data. Please wait...");
				mSpinnerDialog.show(getFragmentManager(), "some_tag");


				// Each bound is sent as the UTC instant of local midnight from getDateTimeIso8601,
				// together with the device's zone id.
				String timeZone = java.util.TimeZone.getDefault().getID();
				String startDateIso8601 = getDateTimeIso8601(mStartDate);
				String endDateIso8601 = getDateTimeIso8601(mEndDate);
				// Queries mEmployeeId, which may differ from the signed-in user, under that user's
				// token and employer id.
				mTimeSheetCall = employeeListApi.timeEntryQuery(mUser.AuthToken, String.valueOf(mUser.employer.getEmployerID()), mEmployeeId, new TimeQueryRequest(startDateIso8601,endDateIso8601,timeZone));
				mTimeSheetCall.enqueue(new Callback<List<TimeEntryQuery>>() {
					@Override
					public void onResponse(Call<List<TimeEntryQuery>> call, Response<List<TimeEntryQuery>> response) {
						// The list is wrapped in a JSONArray only to count it: timeEntriesVerify
						// ends up true and timeEntriesEmpty is true when no days came back.
						JSONArray jsonArray=new JSONArray(response.body());
						TimeSheet_Fragment.this.response = jsonArray;
                        TimeSheet_Fragment.this.timeEntriesVerify = true;
                        TimeSheet_Fragment.this.timeEntriesEmpty = false;
						if (TimeSheet_Fragment.this.response.length() > 0) {
							TimeSheet_Fragment.this.timeEntriesVerify = true;
						} else {
							TimeSheet_Fragment.this.timeEntriesEmpty = true;
						}
						if (mSpinnerDialog != null) {
							mSpinnerDialog.DismissDialog();
						}
						mTimeSheetTask = null;
						mTimeSheetCall = null;

						// Both branches rebuild the list; the empty branch first shows a zero
						// total and skips expanding, since there are no groups.
						if (response.isSuccessful() && TimeSheet_Fragment.this.timeEntriesVerify) {
							if (TimeSheet_Fragment.this.timeEntriesEmpty) {
								mTotalHoursTextView.setText("00hrs:00mins");

								readJSONResponse(response.body());
								mExpAdapter.notifyDataSetChanged();
							} else {

								readJSONResponse(response.body());

								mExpAdapter.notifyDataSetChanged();

								for (int i = 0; i < TimeSheet_Fragment.timeEntryList.size(); i++) {
									mExpandList.expandGroup(i);
								}
							}
						} else {
							// Unsuccessful HTTP replies end here with a generic message, which
							// showAlert also logs.
							showAlert("Error getting time sheet back from server. Please try again later.");
						}


					}

					// Splits milliseconds into whole hours and the remaining whole minutes,
					// dropping seconds: 5,430,000 ms is 1 h 30 min 30 s and shows as 01hrs:30mins.
					private String formatInterval(final long l) {
						final long hr = TimeUnit.MILLISECONDS.toHours(l);
						final long min = TimeUnit.MILLISECONDS.toMinutes(l - TimeUnit.HOURS.toMillis(hr));
						return String.format(Locale.US,"%02dhrs:%02dmins", hr, min);
					}

					// Z is turned into +0000 because the Z pattern letter parses numeric offsets;
					// the instant is then printed as a 12-hour time in the device zone, e.g.
					// T14:05:00Z shows as 02:05 PM on a UTC device. Unparseable text is logged and
					// yields an empty string.
					private String convertISO8601toRegular(String iso8601DateTime) {
						String regularDate = "";
						iso8601DateTime = iso8601DateTime.replaceAll("Z", "+0000");
						SimpleDateFormat iso8601Format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
						SimpleDateFormat newformat = new SimpleDateFormat("hh:mm a", Locale.US);
						Date date = null;
						try {
							date = iso8601Format.parse(iso8601DateTime);
							newformat.setTimeZone(TimeZone.getDefault());
							long datemill = date.getTime();
							regularDate = newformat.format(datemill);
						} catch (ParseException e) {
							LogMetricsService.LogException("FILE: TimeSheet_Fragment.convertISO8601toRegular\n" +
									"CLASS: " + e.getClass().toString() + "\n" +
									"MESSAGE: " + e.getMessage() + "\n" +
									"iso8601DateTime Value: " + iso8601DateTime + "\n" +
									"STACK TRACE: " + Arrays.toString(e.getStackTrace()));
							e.printStackTrace();
						}
						return regularDate;
					}

					// Copies the GPS fix for the requested side onto the child. Each location
					// flagged for that side overwrites the previous one, so the last match wins,
					// and null elements are skipped. Missing, empty or "null" coordinates, and
					// accuracy that is also "undefined", stay 0.0.
					private void parseLocationData(ExpandListChild childItem, LatestTwoWeeksTimeEntry jsonObject, String recordType) throws JSONException {
						if (jsonObject.getLocations() != null && jsonObject.getLocations().size() > 0) {
							ArrayList<LocationsResponse> locationsArray = jsonObject.getLocations();

							for (int i = 0; i < locationsArray.size(); i++) {
								LocationsResponse locationObj = locationsArray.get(i);
								if (locationObj != null) {
									String clockInGpsLatitude;
									String clockInGpsLongitude;
									String clockInGpsAccuracy;
									String clockOutGpsLatitude;
									String clockOutGpsLongitude;
									String clockOutGpsAccuracy;
									Double gpsLatitude = 0.0;
									Double gpsLongitude = 0.0;
									Double gpsAccuracy = 0.0;
									if (recordType.equals(LocationEntityFields.CLOCK_IN_LOCATION)) {
										if (locationObj.getClockInLocation() && locationObj.getGpsLatitude() != null && locationObj.getGpsLongitude() != null) {
											clockInGpsLatitude = locationObj.getGpsLatitude();
											clockInGpsLongitude = locationObj.getGpsLongitude();
											clockInGpsAccuracy = locationObj.getGpsAccuracy();

											if (clockInGpsLatitude != null && !clockInGpsLatitude.isEmpty() && !clockInGpsLatitude.equals("null")) {
												gpsLatitude = Double.valueOf(locationObj.getGpsLatitude());
											}

											if (clockInGpsLongitude != null && !clockInGpsLongitude.isEmpty() && !clockInGpsLongitude.equals("null")) {
												gpsLongitude = Double.valueOf(locationObj.getGpsLongitude());
											}

											if (clockInGpsAccuracy != null && !clockInGpsAccuracy.isEmpty() && !clockInGpsAccuracy.equals("null") && !clockInGpsAccuracy.equals("undefined")) {
												gpsAccuracy = Double.valueOf(locationObj.getGpsAccuracy());
											}

											childItem.setLatLng(new com.google.android.gms.maps.model.LatLng(gpsLatitude, gpsLongitude));
											childItem.setAccuracy(gpsAccuracy);
										}
									} else if (recordType.equals(LocationEntityFields.CLOCK_OUT_LOCATION)) {
										if (locationObj.getClockOutLocation() && locationObj.getGpsLatitude() != null && locationObj.getGpsLongitude() != null) {
											clockOutGpsLatitude = locationObj.getGpsLatitude();
											clockOutGpsLongitude = locationObj.getGpsLongitude();
											clockOutGpsAccuracy = locationObj.getGpsAccuracy();

											if (clockOutGpsLatitude != null && !clockOutGpsLatitude.isEmpty() && !clockOutGpsLatitude.equals("null")) {
												gpsLatitude = Double.valueOf(locationObj.getGpsLatitude());
											}

											if (clockOutGpsLongitude != null && !clockOutGpsLongitude.isEmpty() && !clockOutGpsLongitude.equals("null")) {
												gpsLongitude = Double.valueOf(locationObj.getGpsLongitude());
											}

											if (clockOutGpsAccuracy != null && !clockOutGpsAccuracy.isEmpty() && !clockOutGpsAccuracy.equals("null") && !clockOutGpsAccuracy.equals("undefined")) {
												gpsAccuracy = Double.valueOf(locationObj.getGpsAccuracy());
											}

											childItem.setLatLng(new com.google.android.gms.maps.model.LatLng(gpsLatitude, gpsLongitude));
											childItem.setAccuracy(gpsAccuracy);
										}
									}
								}
							}
						}

					}
					// Rebuilds timeEntryList with one group per day that has entries, each
					// inserted at index 0 so the server's order is reversed. Any exception is
					// logged and clears timeEntriesVerify, leaving whatever groups were added
					// before it.
					private void readJSONResponse(List<TimeEntryQuery> response) {
						try {
							timeEntryList.clear();
							double milliSeconds;
							double totalHours = 0;

							for (int i = 0; i < response.size(); i++) {

								TimeEntryQuery jsonObject = response.get(i);
								String currentString = jsonObject.getDate();
								// The weekday comes from parsing the MM/dd/yyyy date; if that
								// fails the label simply lacks it.
								DateFormat mdyFormat = new SimpleDateFormat("MM/dd/yyyy");
								String dayName = "";
								try {
									Date parsedDate = mdyFormat.parse(currentString);
									Calendar calendar = Calendar.getInstance();
									calendar.setTime(parsedDate);
									int week = calendar.get(Calendar.DAY_OF_WEEK);
									dayName = TimeSheet_Fragment.this.getWeekofDay(week);
								} catch (ParseException e) {
									e.printStackTrace();
								}

								Log.d(TAG, "readJSONResponse: =====================>>> " + jsonObject.getDay());
								Log.d(TAG, "readJSONResponse: =====================>>> " + jsonObject.getDate());

								String date = jsonObject.getDate();
								// The group label is the weekday and date, with the day's total
								// appended below, e.g. Monday <date>  08hrs:00mins.
								String var = dayName + " " + jsonObject.getDate().trim();
								String hours;

								ArrayList<LatestTwoWeeksTimeEntry> jsonArray = jsonObject.getTimeEntries();

								ExpandListGroup item01 = new ExpandListGroup();
								list2 = new ArrayList<>();
								milliSeconds = 0;
								for (int j = 0; j < jsonArray.size(); j++) {
									LatestTwoWeeksTimeEntry jTE = jsonArray.get(j);
									String id = Integer.toString(jTE.getId());
									boolean isActiveBreak = jTE.isIsActiveBreak();
									boolean isActiveClockIn = jTE.isIsActiveClockIn();
									String clockIn = convertISO8601toRegular(jTE.getClockInIso8601());
									String timeEntryType = jTE.getTimeEntryType();

									// Entries without a type are treated as NORMAL; the delete
									// check compares this type against the paid time-off types.
									if (timeEntryType ==null){
										timeEntryType = "NORMAL";
									}



									String clockInGpsDataStatus = jTE.getClockInGpsDataStatus();

									ExpandListChild childItem = new ExpandListChild();
									childItem.setName(clockIn);
									childItem.setMode("IN");
									childItem.setTag(null);
									childItem.setId(id);
									childItem.setClockInGpsStatus(clockInGpsDataStatus);
									childItem.setTimeEntryType(timeEntryType);
									childItem.setIsActiveClockIn(isActiveClockIn);


									//array of dataTags
									if (!jTE.getDataTags().isEmpty()) {
										ArrayList<DataTag> dataTags = (ArrayList<DataTag>) jTE.getDataTags();
										for (int z = 0; z < dataTags.size(); z++) {
											DataTag dataTag = dataTags.get(z);
											childItem.setDataTag(dataTag);
										}
									}


									parseLocationData(childItem, jTE, LocationEntityFields.CLOCK_IN_LOCATION);

									list2.add(childItem);

									String clockOut = convertISO8601toRegular(jTE.getClockOutIso8601());
									String clockOutGpsDataStatus = jTE.getClockOutGpsDataStatus();

									// Do not add last item
									if (!isActiveClockIn && !isActiveBreak) {
										childItem = new ExpandListChild();
										childItem.setName(clockOut);
										childItem.setTag(null);
										childItem.setMode("OUT");
										childItem.setId(id);
										childItem.setClockOutGpsStatus(clockOutGpsDataStatus);
										childItem.setTimeEntryType(timeEntryType);

										if (!jTE.getDataTags().isEmpty()) {

											ArrayList<DataTag> dataTags = (ArrayList<DataTag>) jTE.getDataTags();
											for (int z = 0; z < dataTags.size(); z++) {
												DataTag dataTag = dataTags.get(z);
												childItem.setDataTag(dataTag);
											}
										}

										parseLocationData(childItem, jTE, LocationEntityFields.CLOCK_OUT_LOCATION);

										list2.add(childItem);
									}
									// Every entry's totalMilliseconds counts toward the day,
									// whether or not an OUT child was added.
									milliSeconds += jTE.getTotalMilliseconds();
								}

								item01.setDate(date);
								// The day total is formatted for the label and also added to the
								// grand total shown in mTotalHoursTextView.
								hours = formatInterval((long) milliSeconds);
								totalHours += milliSeconds;
								var += "  " + hours;
								item01.setName(var);
								if (list2.size() > 0) {
									item01.setItems(list2);
								}
								// Days with no entries add no group, while their zero duration
								// leaves the grand total unchanged.
								if (jsonObject.getTimeEntries().size() > 0) {     // Make sure response has data
									timeEntryList.add(0, item01);
								}

							}

							mTotalHoursMinutes = formatInterval((long) totalHours);
							mTotalHoursTextView.setText(mTotalHoursMinutes);
						} catch (Exception e) {
							LogMetricsService.LogException("FILE: TimeSheet_Fragment.readJSONResponse\n" +
									"CLASS: " + e.getClass().toString() + "\n" +
									"MESSAGE: " + e.getMessage() + "\n" +
									"STACK TRACE: " + Arrays.toString(e.getStackTrace()));
							TimeSheet_Fragment.this.timeEntriesVerify = false;

						}
					}

					@Override
					public void onFailure(Call<List<TimeEntryQuery>> call, Throwable t) {
						// A cancelled call was replaced by a newer UpdateTimeSheet, so its state
						// must not be touched.
						if (call.isCanceled()) {
							return;
						}
						mTimeSheetCall = null;
						if (mSpinnerDialog != null) {
							mSpinnerDialog.DismissDialog();
						}
						// Network and conversion failures show the throwable's message.
						showAlert(t.getMessage());

					}
				});

			}
			} catch (Exception e) {
				LogMetricsService.LogException("Class: " + e.getClass().toString() + "\n" + e.getMessage() + "\n" + Arrays.toString( e.getStackTrace() ));
				e.printStackTrace();
			}
		}
	}

		/**
		 * Long-press menu for list rows; personal mode drops the map and audit choices.
		 */
		@Override
		public void onCreateContextMenu(ContextMenu menu, View v,
										ContextMenu.ContextMenuInfo menuInfo) {
			super.onCreateContextMenu(menu, v, menuInfo);
			MenuInflater inflater = getActivity().getMenuInflater();
			inflater.inflate(R.menu.context_menu_time_sheet, menu);

			if (mUser.appMode.toLowerCase().equals("personal")) {
				menu.removeItem(R.id.menu_time_showOnMap);
				menu.removeItem(R.id.menu_time_history_and_audit);
			}
		}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		try {
			String ci = null;
			String co = null;
			int childPosition, groupPosition;
			// Decodes group and child from the packed position. On a group header the child index
			// is -1, so details.get throws and the outer catch logs it and shows the message.
			ExpandableListView.ExpandableListContextMenuInfo info = (ExpandableListView.ExpandableListContextMenuInfo) item
					.getMenuInfo();
			long packedPosition = info.packedPosition;
			groupPosition = ExpandableListView.getPackedPositionGroup(packedPosition);
			ExpandListGroup headerInfo = timeEntryList.get(groupPosition);
			childPosition = ExpandableListView.getPackedPositionChild(packedPosition);
			ArrayList<ExpandListChild> details = headerInfo.getItems();
			String date = headerInfo.getDate();
			final ExpandListChild selectedChild = details.get(childPosition);

			// get datatag from the selectedChild
			// pass to add time entry activity via Gson and android prefs
			SharedPreferences.Editor prefsEditor = getActivity().getSharedPreferences("expchild", Context.MODE_PRIVATE).edit();
			prefsEditor.putString("datatag",new Gson().toJson(selectedChild.getDataTag()));
			prefsEditor.apply();

			int id = item.getItemId();

			if (id == R.id.menu_time_showOnMap) {
                showOnMap(selectedChild);
				return true;
			} else {
				// Edit builds the same extras as a direct child tap in onCreateView, pairing the
				// first and a later child sharing the entry id as clock-in and clock-out.
				if (id == R.id.menu_time_edit) {
					try {
						// pass an event to the event screen, so we know to edit the date and time
						String timeEntryId = "";
						String timeEntryType = selectedChild.getTimeEntryType();

						int b = 0;
							for (ExpandListChild item01 : details) {
							if (item01.getId().equals(selectedChild.getId())) {
								timeEntryId = selectedChild.getId();
								if (b == 0) {
									ci = item01.getName();
									b = 1;
								} else {
									co = item01.getName();
								}
							}
						}
						// When it clicks the child it open Edit page for that column
						Intent addTimeEntry = new Intent(getActivity(), TimeEntryActivity.class);
						addTimeEntry.putExtra("Date", date);
						addTimeEntry.putExtra("employee_id", mEmployeeId);
						addTimeEntry.putExtra("ClockIn", date + " " + ci);
						addTimeEntry.putExtra("ClockOut", date + " " + co);
						addTimeEntry.putExtra("Action", "Edit");
						addTimeEntry.putExtra("TimeEntryId", timeEntryId);
						addTimeEntry.putExtra("TimeEntryType", timeEntryType);

						// pass the selected child item and its dataTag so the time entry screen can see them
						addTimeEntry.putExtra("expChild", new Gson().toJson(selectedChild));
						addTimeEntry.putExtra("selectDataTag", new Gson().toJson(selectedChild.getDataTag()));

												String UserName = TextUtils.isEmpty(mUser.empName) ? mUser.eMailAddress : mUser.empName;
						addTimeEntry.putExtra("userName", UserName);

						// pass in the list of available job codes
						if (mEmployeeJobCodes == null) {
							addTimeEntry.putExtra("employee_jobcodelist", Const.EmpJobCode);
						} else {
							addTimeEntry.putExtra("employee_jobcodelist", mEmployeeJobCodes);
						}

						startActivityForResult(addTimeEntry, 0);
					} catch (Exception e) {
						LogMetricsService.LogException("FILE: TimeSheet_Fragment.onContextItemSelected\nCLASS: " + e.getClass().toString() + "\nMESSAGE: " + e.getMessage() + "\n" + Arrays.toString(e.getStackTrace()));
						alert(e.getMessage());
					}
					return true;
				} else {
					if (id == R.id.menu_time_delete) {

						String timeEntryType = selectedChild.getTimeEntryType();
						// Entries created from approved time off cannot be deleted here; the user
						// is told to deny the request instead, and false is returned.
						if (timeEntryType.equals("PAID_PTO") || timeEntryType.equals("PAID_SICK") || timeEntryType.equals("PAID_HOLIDAY")){
							// Warn user to delete through TimeOff
							AlertDialog.Builder bldr = new AlertDialog.Builder(getActivity());
							// Show Warning
							bldr.setTitle("Disabled");
							bldr.setIcon(R.drawable.ic_launcher);
							bldr.setMessage("This time entry is from an approved time off. You can not delete it. Please go to the time off screen and deny the request to remove this time entry.");
							bldr.setPositiveButton("OK", null);
							bldr.show();
							return false;
						}else {
							// Needs edit permission and no delete already pending; the id and
							// positions go on a fresh task before confirmation, since an AsyncTask
							// executes only once.
							if (hasEditPermission()) {
								if (mDeleteTimeEntryTask == null){
									mDeleteTimeEntryTask = new DeleteTimeEntryTask();
									mDeleteTimeEntryTask.selTimeEntryId = selectedChild.getId();
									mDeleteTimeEntryTask.childPosition = childPosition;
									mDeleteTimeEntryTask.groupPosition = groupPosition;
									showDeleteConfirmDialog();
								}	}
						}
						return true;
					}
				}

				if (id == R.id.menu_time_history_and_audit){
					// The audit screen takes the id as an int; the id text was built from the
					// server's integer id.
					int selectedTimeEntryId = Integer.parseInt(selectedChild.getId());
					Intent intent = new Intent(getActivity().getApplicationContext(), TimeEntryAuditActivity.class);
					intent.putExtra("timeEntryId",selectedTimeEntryId ).putExtra("employee_name",employeeName);
					startActivity(intent);
					return true;
				}

			}

			return super.onContextItemSelected(item);
		} catch (Exception e) {
			LogMetricsService.LogException("FILE: TimeSheet_Fragment.onContextItemSelected\n" +
					"CLASS: " + e.getClass().toString() + "\n" +
					"MESSAGE: " + e.getMessage() + "\n" +
					"STACK TRACE: " + Arrays.toString(e.getStackTrace()));
			e.printStackTrace();
			alert(e.getMessage());
		}
		return true;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * The message is logged as an exception record as well as shown.
	 */
	private void showAlert(String message) {
		LogMetricsService.LogException(message);
		AlertDlgBuilder alert = new AlertDlgBuilder();
		alert.ShowAlert(getActivity(), message);
	}

	/**
	 * Yes executes the pending task; No and cancelling drop it, which lets a later delete start.
	 * Only reached when mDeleteTimeEntryTask has just been set.
	 */
	private void showDeleteConfirmDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle("Delete Confirmation");
		builder.setIcon(R.drawable.ic_launcher);
		builder.setMessage("Are you sure?")
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// Start async task
						mDeleteTimeEntryTask.execute((Void) null);
					}
				})
				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						mDeleteTimeEntryTask = null;
						dialog.cancel();
					}
				})
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					public void onCancel(DialogInterface dialog) {
						mDeleteTimeEntryTask = null;
					}
				})
				.show();
	}

	/**
	 * Plain message dialog used for errors raised by the edit flow.
	 */
	void alert(String s){
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage(s);
		builder.setNeutralButton("OK",null);
		AlertDialog dialog = builder.create();
		dialog.show();
	}

	/**
	 * Query path through JSONWebService with its own raw-JSON parsing; it drives the same spinner,
	 * flags, list and total view as the Retrofit path.
	 */
	public class TimeSheetTask extends AsyncTask<Void, Void, Boolean> {
		/**
		 * Replaced by the server's message when the reply is an error object.
		 */
		String errorMessage = "Error getting time sheet back from server. Please try again later.";
		int errorCode;

		@Override
		protected void onPreExecute(){
			super.onPreExecute();
			mSpinnerDialog = SpinnerDialog.newInstance("Fetching Data. Please wait...");
			mSpinnerDialog.show(getFragmentManager(), "some_tag");
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			String timeZone = java.util.TimeZone.getDefault().getID();

			String urlString = "https://timeclock.example/api/v1/timeentry/query/" + mEmployeeId;

			// Headers come from Constance.addHeader for the user and employer; a null result skips
			// the request altogether.
			JSONObject jsonRequest = Constance.addHeader(mUser, mUser.employer.getEmployerID());

			String startDateIso8601 = getDateTimeIso8601(mStartDate);
			String endDateIso8601 = getDateTimeIso8601(mEndDate);

			JSONObject jsonData = new JSONObject();
			try {
				jsonData.put("startDateIso8601", startDateIso8601     );
				jsonData.put("endDateIso8601", endDateIso8601      );
				jsonData.put("timeZoneId", timeZone 			   );
			} catch (JSONException e) {
				e.printStackTrace();
			}

			Object resultString;

			// params is the varargs array and is non-null even for execute((Void) null).
			if (params != null && jsonRequest != null) {
				try {
					resultString = JSONWebService.requestWebService(urlString, jsonRequest, "POST", jsonData.toString());

					if (resultString != null) {
						Log.d(TAG, "doInBackground: ========================<><>>< " +  new Gson().toJson(resultString));
						Helper.logInfo(resultString.toString());
						try {
							// A non-array reply throws ClassCastException and is read as an error
							// object instead; response then keeps its previous value.
							response = (JSONArray) resultString;
						} catch (ClassCastException e) {
							JSONObject error = (JSONObject) resultString;
							errorCode = error.getInt("errorCode");
							errorMessage = error.getString("message");
						}
					}
					TimeSheet_Fragment.this.timeEntriesVerify = true;
					TimeSheet_Fragment.this.timeEntriesEmpty = false;
					// May have a NULL string which causes an exception
					// on the conversion to JSONArray
					if (response.length() > 0) {
						TimeSheet_Fragment.this.timeEntriesVerify = true;
					} else {
						TimeSheet_Fragment.this.timeEntriesEmpty = true;
					}
				} catch (Exception e) {
						LogMetricsService.LogException("FILE: TimeSheet_Fragment.doInBackground.UnsupportedEncodingException\n" +
								"CLASS: " + e.getClass().toString() + "\n" +
								"MESSAGE: " + e.getMessage() + "\n" +
								"SERVICE URL: " + urlString + "\n" +
								"PARAM SENT: " + jsonData.toString() + "\n" +
								"STACK TRACE: " + Arrays.toString(e.getStackTrace()));
					TimeSheet_Fragment.this.timeEntriesVerify = false;
					e.printStackTrace();
				}
			}
			return true;
		}

		/**
		 * Same hours-and-minutes formatting as the Retrofit callback's formatInterval.
		 */
		private String formatInterval(final long l) {
			final long hr = TimeUnit.MILLISECONDS.toHours(l);
			final long min = TimeUnit.MILLISECONDS.toMinutes(l - TimeUnit.HOURS.toMillis(hr));
			return String.format(Locale.US,"%02dhrs:%02dmins", hr, min);
		}

		/**
		 * Same conversion as the callback's version: Z becomes +0000, output is hh:mm a in the
		 * device zone, empty on parse failure.
		 */
		private String convertISO8601toRegular(String iso8601DateTime) {
			String regularDate = "";
			iso8601DateTime = iso8601DateTime.replaceAll("Z", "+0000");
			SimpleDateFormat iso8601Format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
			SimpleDateFormat newformat = new SimpleDateFormat("hh:mm a", Locale.US);
			Date date = null;
			try {
				date = iso8601Format.parse(iso8601DateTime);
				newformat.setTimeZone(TimeZone.getDefault());
				long datemill = date.getTime();
				regularDate = newformat.format(datemill);
			} catch (ParseException e) {
				LogMetricsService.LogException("FILE: TimeSheet_Fragment.convertISO8601toRegular\n" +
						"CLASS: " + e.getClass().toString() + "\n" +
						"MESSAGE: " + e.getMessage() + "\n" +
						"iso8601DateTime Value: " + iso8601DateTime + "\n" +
						"STACK TRACE: " + Arrays.toString(e.getStackTrace()));
				e.printStackTrace();
			}
			return regularDate;
		}

		/**
		 * Raw-JSON counterpart of the callback's parseLocationData, reading keys named by
		 * LocationEntityFields. A missing locations key returns at once, and getString on a
		 * missing accuracy key throws JSONException up to readJSONResponse.
		 */
		private void parseLocationData(ExpandListChild childItem, JSONObject jsonObject, String recordType) throws JSONException {
			String clockInGpsLatitude;
			String clockInGpsLongitude;
			String clockInGpsAccuracy;
			String clockOutGpsLatitude;
			String clockOutGpsLongitude;
			String clockOutGpsAccuracy;
			JSONObject locationObj;

			if (!jsonObject.has(LocationEntityFields.LOCATIONS)) {
				return;
			}
			JSONArray locationsArray = jsonObject.getJSONArray(LocationEntityFields.LOCATIONS);

			for (int i=0; i < locationsArray.length(); i++) {
				locationObj = locationsArray.getJSONObject(i);
				if (locationObj == null) {
					return;
				}
				Double gpsLatitude = 0.0;
				Double gpsLongitude = 0.0;
				Double gpsAccuracy = 0.0;

				if (recordType.equals(LocationEntityFields.CLOCK_IN_LOCATION)) {
					if (locationObj.has(LocationEntityFields.CLOCK_IN_LOCATION) && locationObj.getBoolean(LocationEntityFields.CLOCK_IN_LOCATION) && locationObj.has(LocationEntityFields.GPS_LATITUDE) && locationObj.has(LocationEntityFields.GPS_LONGITUDE)) {
						clockInGpsLatitude = locationObj.getString(LocationEntityFields.GPS_LATITUDE);
						clockInGpsLongitude = locationObj.getString(LocationEntityFields.GPS_LONGITUDE);
						clockInGpsAccuracy = locationObj.getString(LocationEntityFields.GPS_ACCURACY);

						if (clockInGpsLatitude != null && !clockInGpsLatitude.isEmpty() && !clockInGpsLatitude.equals("null")) {
							gpsLatitude = Double.valueOf(locationObj.getString(LocationEntityFields.GPS_LATITUDE));
						}

						if (clockInGpsLongitude != null && !clockInGpsLongitude.isEmpty() && !clockInGpsLongitude.equals("null")) {
							gpsLongitude = Double.valueOf(locationObj.getString(LocationEntityFields.GPS_LONGITUDE));
						}

						if (clockInGpsAccuracy != null && !clockInGpsAccuracy.isEmpty() && !clockInGpsAccuracy.equals("null") && !clockInGpsAccuracy.equals("undefined")) {
							gpsAccuracy = Double.valueOf(locationObj.getString(LocationEntityFields.GPS_ACCURACY));
						}

						childItem.setLatLng(new com.google.android.gms.maps.model.LatLng(gpsLatitude, gpsLongitude));
						childItem.setAccuracy(gpsAccuracy);
					} } else if (recordType.equals(LocationEntityFields.CLOCK_OUT_LOCATION)) {
					if (locationObj.has(LocationEntityFields.CLOCK_OUT_LOCATION) && locationObj.getBoolean(LocationEntityFields.CLOCK_OUT_LOCATION) && locationObj.has(LocationEntityFields.GPS_LATITUDE) && locationObj.has(LocationEntityFields.GPS_LONGITUDE)) {
						clockOutGpsLatitude = locationObj.getString(LocationEntityFields.GPS_LATITUDE);
						clockOutGpsLongitude = locationObj.getString(LocationEntityFields.GPS_LONGITUDE);
						clockOutGpsAccuracy = locationObj.getString(LocationEntityFields.GPS_ACCURACY);

						if (clockOutGpsLatitude != null && !clockOutGpsLatitude.isEmpty() && !clockOutGpsLatitude.equals("null")) {
							gpsLatitude = Double.valueOf(locationObj.getString(LocationEntityFields.GPS_LATITUDE));
						}

						if (clockOutGpsLongitude != null && !clockOutGpsLongitude.isEmpty() && !clockOutGpsLongitude.equals("null")) {
							gpsLongitude = Double.valueOf(locationObj.getString(LocationEntityFields.GPS_LONGITUDE));
						}

						if (clockOutGpsAccuracy != null && !clockOutGpsAccuracy.isEmpty() && !clockOutGpsAccuracy.equals("null") && !clockOutGpsAccuracy.equals("undefined")) {
							gpsAccuracy = Double.valueOf(locationObj.getString(LocationEntityFields.GPS_ACCURACY));
						}

						childItem.setLatLng(new com.google.android.gms.maps.model.LatLng(gpsLatitude, gpsLongitude));
						childItem.setAccuracy(gpsAccuracy);
					} }
			} }

		/**
		 * Same grouping as the callback's readJSONResponse, but reading fields by name; getString
		 * and getInt throw on missing keys, so any absent field aborts the parse.
		 */
		private void readJSONResponse() {
			try {
				timeEntryList.clear();
				double milliSeconds;
				double totalHours = 0;

				for (int i = 0; i < response.length(); i++) {

					JSONObject jsonObject = response.getJSONObject(i);
					String currentString = jsonObject.getString("date");
					DateFormat mdyFormat = new SimpleDateFormat("MM/dd/yyyy");
					String dayName = "";
					try {
						Date parsedDate = mdyFormat.parse(currentString);
						Calendar calendar = Calendar.getInstance();
						calendar.setTime(parsedDate);
						int week = calendar.get(Calendar.DAY_OF_WEEK);
						dayName = TimeSheet_Fragment.this.getWeekofDay(week);
					} catch (ParseException e) {
						e.printStackTrace();
					}

					Log.d(TAG, "readJSONResponse: =====================>>> " + jsonObject.getString("day"));
					Log.d(TAG, "readJSONResponse: =====================>>> " + jsonObject.getString("date"));

					String date = jsonObject.getString("date");
					String var = dayName + " " + jsonObject.getString("date").trim();
					String hours;

					JSONArray jsonArray = jsonObject.getJSONArray("timeEntries");

					ExpandListGroup item01 = new ExpandListGroup();
					list2 = new ArrayList<>();
					milliSeconds = 0;
					for (int j = 0; j < jsonArray.length(); j++) {
						JSONObject jTE = jsonArray.getJSONObject(j);
						String id = Integer.toString(jTE.getInt("id"));

						String clockIn = convertISO8601toRegular(jTE.getString("clockInIso8601"));
						String timeEntryType = jTE.getString("timeEntryType");

						if (timeEntryType == null){
							timeEntryType = "NORMAL";
						}

						String clockInGpsDataStatus = jTE.getString("clockInGpsDataStatus");

						ExpandListChild childItem = new ExpandListChild();
						childItem.setName(clockIn);
						childItem.setMode("IN");
						childItem.setTag(null);
						childItem.setId(id);
						childItem.setClockInGpsStatus(clockInGpsDataStatus);
						childItem.setTimeEntryType(timeEntryType);

						//array of dataTags
						if (jTE.has("dataTags")) {
							JSONArray dataTags = jTE.getJSONArray("dataTags");
							for (int z = 0; z < dataTags.length(); z++) {
								JSONObject dataTag = dataTags.getJSONObject(z);
								childItem.setDataTag(new Gson().fromJson(dataTag.toString(), DataTag.class));
							}
						}


						parseLocationData(childItem, jTE, LocationEntityFields.CLOCK_IN_LOCATION);

						list2.add(childItem);
						String clockOut = convertISO8601toRegular(jTE.getString("clockOutIso8601"));
						String clockOutGpsDataStatus = jTE.getString("clockOutGpsDataStatus");
						// Flags are read as text; only true, in any letter case, parses as true.
						boolean isActiveBreak = Boolean.parseBoolean(jTE.getString("isActiveBreak"));
						boolean isActiveClockIn = Boolean.parseBoolean(jTE.getString("isActiveClockIn"));

						// Do not add last item
						if (!isActiveClockIn && !isActiveBreak) {
							childItem = new ExpandListChild();
							childItem.setName(clockOut);
							childItem.setTag(null);
							childItem.setMode("OUT");
							childItem.setId(id);
							childItem.setClockOutGpsStatus(clockOutGpsDataStatus);
							childItem.setTimeEntryType(timeEntryType);
							parseLocationData(childItem, jTE, LocationEntityFields.CLOCK_OUT_LOCATION);

							list2.add(childItem);
						}
						milliSeconds += jTE.getDouble("totalMilliseconds");
					}

					item01.setDate(date);
					hours = formatInterval((long) milliSeconds);
					totalHours += milliSeconds;
					var += "  " + hours;
					item01.setName(var);
					if (list2.size() > 0) {
						item01.setItems(list2);
					}
					// This test is on the day object's field count rather than its entries, so a
					// day object with fields is added even when it has no entries.
					if (jsonObject.length() > 0) {
						timeEntryList.add(0, item01);
					}

				}

				mTotalHoursMinutes = formatInterval((long) totalHours);
				mTotalHoursTextView.setText(mTotalHoursMinutes);
			} catch (Exception e) {
				LogMetricsService.LogException("FILE: TimeSheet_Fragment.readJSONResponse\n" +
						"CLASS: " + e.getClass().toString() + "\n" +
						"MESSAGE: " + e.getMessage() + "\n" +
						"STACK TRACE: " + Arrays.toString(e.getStackTrace()));
				TimeSheet_Fragment.this.timeEntriesVerify = false;
			}
		}

		@Override
		protected void onPostExecute(final Boolean success) {
			if (mSpinnerDialog != null) {
				mSpinnerDialog.DismissDialog();
			}
			mTimeSheetTask = null;

			if (success && TimeSheet_Fragment.this.timeEntriesVerify) {
				if (TimeSheet_Fragment.this.timeEntriesEmpty) {
					mTotalHoursTextView.setText("00hrs:00mins");

					readJSONResponse();
					mExpAdapter.notifyDataSetChanged();
				} else {
					readJSONResponse();
					mExpAdapter.notifyDataSetChanged();

					for (int i = 0; i < timeEntryList.size(); i++) {
						mExpandList.expandGroup(i);
					}
				}
			} else {
				showAlert(errorMessage);
			}
		}

		@Override
		protected void onCancelled() {
			mSpinnerDialog.dismiss();
		}
	}

	/**
	 * Deletes one entry on a worker thread, then reloads the sheet; its fields are set by
	 * onContextItemSelected before execute.
	 */
	public class DeleteTimeEntryTask extends AsyncTask<Void, Void, Boolean> {

		public String selTimeEntryId;
		/**
		 * Positions are recorded, but the result is shown by reloading the whole sheet.
		 */
		public int groupPosition;
		public int childPosition;

		@Override
		protected void onPreExecute(){
			super.onPreExecute();
			FragmentManager fm = getFragmentManager();
			mSpinnerDialog = SpinnerDialog.newInstance("Deleting time entry item..");
			mSpinnerDialog.show(fm, "some_tag");
		}

		@Override
		protected Boolean doInBackground(Void... params) {

			User user = User.getInstance();
			String token = user.AuthToken;

			JSONObject jsonRequest = Constance.addHeader(mUser, mUser.employer.getEmployerID());

			// modifiedBy is the user's name, or the email when the name is empty, and is
			// URI-encoded into the query string.
			String modifiedBy;
			if (!(TextUtils.isEmpty(mUser.empName))) {
				modifiedBy = mUser.empName;
			}else {
				modifiedBy = mUser.eMailAddress;
			}

			String urlString = "https://timeclock.example/api/v2/timeentry/"+this.selTimeEntryId+"?modifiedBy="+Uri.encode(modifiedBy);

			try {
				// A non-object reply throws ClassCastException here and a null reply fails in the
				// inner try; either way deleteVerify becomes false.
				JSONObject str = (JSONObject) JSONWebService.requestWebService(urlString, jsonRequest, "DELETE", null);
				try {
					Helper.logInfo(str.toString());
					TimeSheet_Fragment.this.deleteVerify = str.getString("message").equalsIgnoreCase("Success");
				} catch (Exception e) {

					LogMetricsService.LogException("FILE: TimeSheet_Fragment.doInBackground DELETE Operation\n" +
							"CLASS: " + e.getClass().toString() + "\n" +
							"MESSAGE: " + e.getMessage() + "\n" +
							"SERVICE URL: " + urlString + "\n" +
							"STACK TRACE: " + Arrays.toString(e.getStackTrace()));
					e.printStackTrace();
					TimeSheet_Fragment.this.deleteVerify = false;
				}
			} catch (Exception e) {
				e.printStackTrace();
				TimeSheet_Fragment.this.deleteVerify = false;
			}

			return true;
		}

		@Override
		protected void onPostExecute(final Boolean success) {

			// Clearing mDeleteTimeEntryTask allows the next delete; success needs the server's
			// Success message.
			mSpinnerDialog.dismiss();
			mDeleteTimeEntryTask = null;

			if (success && TimeSheet_Fragment.this.deleteVerify) {
				UpdateTimeSheet();
			} else {
				showAlert("Error deleting time entry. Please try again.");
			}
		}
	}


	/**
	 * Only employees who are not managers can be refused: with editing turned off they get a
	 * dialog and false. Everyone else gets true.
	 */
	private boolean hasEditPermission(){
		if (mUser.UserType.equalsIgnoreCase("employee") && !new CommanLibrary().isUserisManager()){
			if (!mUser.TimeEntryEditingAllowed) {
				AlertDialog.Builder bldr = new AlertDialog.Builder(getActivity());
				// Show Warning
				bldr.setTitle("Disabled");
				bldr.setIcon(R.drawable.ic_launcher);
				bldr.setMessage("Your employer has turned off the edit feature. You can only add notes.");
				bldr.setPositiveButton("OK", null);
				bldr.show();
				return false;
			}
		}
		return true;
	}

	//In app Review
	private void initInAppReview (){

		// Requests review info asynchronously; reviewInfo is set only when the request succeeds,
		// and reviewAlert's Yes button needs it.
		manager = ReviewManagerFactory.create(getActivity());
		Task<ReviewInfo> request = manager.requestReviewFlow();

		request.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
			@Override
			public void onComplete(Task<ReviewInfo> task) {
				if(task.isSuccessful()){
					reviewInfo = task.getResult();
				} else {
					Toast.makeText(getActivity().getApplicationContext(), "Issue while accessing in app review", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	/**
	 * True once a review flow from reviewAlert completed successfully.
	 */
	private boolean get_gaveRating_flag (){
		boolean gaveUsRatingFeedback = app_review_preference.getBoolean("userGaveUsRatingFeedback", false);
		return gaveUsRatingFeedback;
	}

	/**
	 * True only when the stored install date plus 14 days is before now. Without a stored date the
	 * default is now, giving false; an unparseable string throws IllegalArgumentException and also
	 * gives false.
	 */
	private boolean num_of_day_installed_more_than_14 (){

		boolean is_applicable_to_prompt_user_review = false;

		try {
			String dateString = app_review_preference.getString("appInstallDate", new Date().toString());
			Date installDate = new Date(dateString);

			Calendar cal = Calendar.getInstance();
			cal.setTime(installDate);
			cal.add(Calendar.DATE, 14);

			Calendar calCurrent = Calendar.getInstance();
			calCurrent.setTime(new Date());
			// Calendar.compareTo returns -1 when the shifted date is earlier than now.
			if (cal.compareTo(calCurrent) == -1) {
				is_applicable_to_prompt_user_review = true;
			}
		} catch (IllegalArgumentException e) {
		}
		return is_applicable_to_prompt_user_review;
	}

	/**
	 * Fallback for callers that run before onCreate has set app_review_preference.
	 */
	private void initializePreferences(){
		app_review_preference =requireContext().getSharedPreferences("app_review", Context.MODE_PRIVATE);
	}

	/**
	 * Launch count kept in the review preferences; 0 when never stored.
	 */
	private int get_app_open_counter(){

		if(app_review_preference == null){
			initializePreferences();
		}
		int launchCount = app_review_preference.getInt("appLaunchCounter", 0);
		return launchCount;
	}

	/**
	 * no_date marks that no prompt has been recorded yet.
	 */
	private String getReviewDatePreference(){
		if(app_review_preference == null){
			initializePreferences();
		}
		String dateString = app_review_preference.getString("Review_Date", "no_date");
		return dateString;
	}

	/**
	 * Stored with Date.toString so inAppReview can read it back with new Date(String).
	 */
	private void setReviewDatePreference(Date date){
		SharedPreferences.Editor editor = app_review_preference.edit();
		editor.putString("Review_Date", date.toString());
		editor.apply();
	}

	/**
	 * Prompts only after more than 10 launches and more than 14 days since install, then on the
	 * first such refresh or once 4 months have passed since the stored prompt date; today's date
	 * is stored before each prompt. A prompt recorded on the 10th of one month is repeated only
	 * after the 10th four months later.
	 */
	private void inAppReview() throws ParseException {
		if (get_app_open_counter() > 10 ) {
			if(num_of_day_installed_more_than_14()) {

				String dateString;

				dateString = getReviewDatePreference();
				Date date1 = null;
				// An unreadable stored date is logged and treated as if no prompt had been
				// recorded.
				try {
					date1 = new Date(dateString);
				}catch(Exception e){
					LogMetricsService.LogException("FILE: TimeSheet_Fragment.inAppReview\n" +
									"CLASS: " + e.getClass().toString() + "\n" +
							"Message the date: " + dateString + "\n" +

									"STACK TRACE: " + Arrays.toString(e.getStackTrace()));
					dateString = "no_date";
				}
				// Identity comparison: it holds when dateString is the no_date literal object
				// returned as the preference default or assigned in the catch.
				if( dateString == "no_date"){
					setReviewDatePreference(new Date());
					initInAppReview();
					reviewAlert();

				} else {
					// ask again once four months have passed since the last prompt
					Date date = new Date(dateString);
					Calendar cal = Calendar.getInstance();
					cal.setTime(date);
					cal.add(Calendar.MONTH, 4);

					Calendar calCurrent = Calendar.getInstance();
					calCurrent.setTime(new Date());
					if (cal.compareTo(calCurrent) == -1) {
						setReviewDatePreference(new Date());
						initInAppReview();
						reviewAlert();
					}
				}
			}
		}
	}

	/**
	 * Yes launches the review flow only when reviewInfo has already loaded, otherwise the tap does
	 * nothing; a successful flow sets userGaveUsRatingFeedback. Not closes this dialog and opens
	 * the feedback question.
	 */
	private void reviewAlert(){
		final Dialog dialog01 = new Dialog(getContext());
		dialog01.setContentView(R.layout.review_alertbox);

		Button yes, not;
		yes = dialog01.findViewById(R.id.yes);
		not = dialog01.findViewById(R.id.not);
		yes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if(reviewInfo !=null){
					Task<Void> flow = manager.launchReviewFlow(getActivity(), reviewInfo);
					flow.addOnCompleteListener(new OnCompleteListener<Void>() {
						@Override
						public void onComplete(Task<Void> task) {
							if(task.isSuccessful()){
								Toast.makeText(getActivity().getApplicationContext(), "Review Successful", Toast.LENGTH_SHORT).show();
								dialog01.dismiss();

								SharedPreferences.Editor myEdit = app_review_preference.edit();
								myEdit.putBoolean("userGaveUsRatingFeedback", true);
								myEdit.apply();

							}
							else{
								Toast.makeText(getActivity().getApplicationContext(), "Review Unsuccessful", Toast.LENGTH_SHORT).show();
							}
							dialog01.dismiss();

						}
					});
				}
			}
		});

		not.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				feedbackAlert();
				dialog01.dismiss();
			}
		});


		dialog01.show();

	}

	/**
	 * Offers the feedback screen to users who declined to rate.
	 */
	private void feedbackAlert(){
		AlertDialog.Builder alert = new AlertDialog.Builder(this.getContext());
		alert.setMessage("Would you mind giving us some feedback?")
				.setPositiveButton("Ok, Sure", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id)
					{
						//Send to Feedback
						Intent intent = new Intent(getActivity(), SendFeedbackActivity.class);
						startActivity(intent);

					}
				})
				.setNegativeButton("No, thanks", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id)
					{
						dialog.dismiss();
					}
				});
		AlertDialog alert_new = alert.create();
		alert_new.show();

	}

	/**
	 * Wraps inAppReview so UpdateTimeSheet need not handle ParseException.
	 */
	public void ReviewDialog() {
		try {
			inAppReview();
		}catch (ParseException e){
			System.out.println("Issue in in app review date parsing");
		}
	}


	/**
	 * Parses MM/dd/yyyy as local midnight and prints that instant in UTC with a literal Z, so the
	 * calendar day can shift: 03/10/Y in a UTC+2 zone becomes Y-03-09T22:00:00Z. Unparseable text
	 * returns an empty string.
	 */
	private String getDateTimeIso8601(String dateString) {
		SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
		SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);

		String isoDateString = "";
		try {
			Date date = dateFormat.parse(dateString);

			isoFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
			isoDateString = isoFormat.format(date);

		} catch (ParseException e) {
			e.printStackTrace();
		}

		return isoDateString;
	}

	/**
	 * Maps Calendar.DAY_OF_WEEK values, 1 for Sunday through 7 for Saturday, to English names; any
	 * other number gives an empty string.
	 */
	public String getWeekofDay(int number) {
		String week = "";
		switch (number) {
			case 1:
				week = "Sunday";
				break;
			case 2:
				week = "Monday";
				break;
			case 3:
				week = "Tuesday";
				break;
			case 4:
				week = "Wednesday";
				break;
			case 5:
				week = "Thursday";
				break;
			case 6:
				week = "Friday";
				break;
			case 7:
				week = "Saturday";
				break;
			default:
				break;
		}
		return week;
	}
}
