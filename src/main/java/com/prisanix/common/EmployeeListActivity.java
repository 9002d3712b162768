package com.prisanix.common;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.appsflyer.AppsFlyerLib;
import com.appsflyer.attribution.AppsFlyerRequestListener;
import com.prisanix.common.addemployee.EmployeeAddActivity;
import com.prisanix.common.util.Const;
import com.prisanix.prefrences.UnreadMessagesCounter;
import com.prisanix.service.AwsServicesHelper;
import com.prisanix.util.PrisaNixAsyncTask;
import com.prisanix.util.PrisaNixAsyncTaskListener;
import com.prisanix.util.Helper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import dagger.hilt.android.AndroidEntryPoint;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hilt entry point for the main employee screen. It hosts EmployeeListFragment, and each resume
 * runs the license check at most once per calendar day, driven by values kept in "prisanix-Pref".
 */
@AndroidEntryPoint
public class EmployeeListActivity extends Hilt_EmployeeListActivity implements DialogInterface.OnDismissListener {

	/**
	 * Filled by EmployeeListActivity_MembersInjector, which writes the field directly, so it must
	 * not become private.
	 */
	@Inject UnreadMessagesCounter unreadMessagesCounter;

	SpinnerDialog m_SpinnerDialog;

	SpinnerDialog m_LicenseSpinnerDialog;

	public int EmployeesCount;
	double m_AvailableSlots, m_MaxEmployeesinPlan, m_FreeTrialLeft, m_MonthlyFee;
	private String m_PlanName, m_NextBillingDate, m_PlanDescription;

	private static final String TAG = "EmployeeListActivity";
	Fragment mEmployeeListFragment;
	User m_User;
	boolean m_ShowingEmptyFragment = false;

	private PrisaNixAsyncTask m_PrisaNixAsyncTask;
	private String m_ErrorMessage = "";
	private boolean m_SubscriptionVerify;
	private boolean m_ViewSubscription = false;
	private boolean valid;

	public static String appPackageName;

	private CharSequence mTitle;

	static private final int STATIC_INTEGER_VALUE = 0;

	/**
	 * Initializes various components and views after activity creation.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_employee_list);

		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setLogo(R.drawable.ic_launcher);
			getSupportActionBar().setDisplayUseLogoEnabled(true);
		}

		// POST_NOTIFICATIONS is a runtime permission only from API 33. Older versions grant it at
		// install time, so no request is made there.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
				requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
			}
		}

		// Only the package named exactly "com.prisanix" (case ignored) is locked to portrait. Any
		// other package name using this activity keeps its rotation.
		if(getApplicationContext().getPackageName().equalsIgnoreCase("com.prisanix")){
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
        // Static, so it holds the package name from the most recently created instance and can be
        // read without a Context.
        appPackageName = getApplicationContext().getPackageName();
		System.out.println("!!!!!!!@@@@@@@@@@@@@@ "+ appPackageName);

		//get the associated user
		m_User = User.getInstance();

		Log.d(TAG, "onCreate: employerId: " + m_User.employer.getEmployerID());
		Log.d(TAG, "onCreate: employeeId: " + m_User.EmployeeID);

		// Employees pass their own employee id to the sync. Every other user type passes null in
		// its place.
		if(m_User.UserType.equalsIgnoreCase("employee")) {
            AwsServicesHelper.initAwsServicesAndSync(
                    getApplicationContext(),
                    m_User.employer.getEmployerID(),
                    m_User.EmployeeID);
        }else{
            AwsServicesHelper.initAwsServicesAndSync(
                    getApplicationContext(),
                    m_User.employer.getEmployerID(), null);
        }

		// On recreation the fragment manager restores the fragment itself. Replacing it again here
		// would throw away that restored state.
		if (savedInstanceState == null) {
			try {
				mEmployeeListFragment = new EmployeeListFragment();
				FragmentManager fragmentManager = getSupportFragmentManager();
				FragmentTransaction ft = fragmentManager.beginTransaction();
				ft.replace(R.id.contentFragment, mEmployeeListFragment);
				ft.commit();

			} catch (Exception e) {
				e.printStackTrace();
				LogMetricsService.LogException( "Class: " + e.getClass().toString() + "\n" + e.getMessage() + "\n" + Arrays.toString(e.getStackTrace()) );
			}
		}

	}

	/**
	 * The flag is set before the request starts, so it is already true whenever the response
	 * arrives.
	 */
	public void openSubscription(){
		m_ViewSubscription = true;
		checkSubscription();
	}

	public void openFeedback(View view) {
		Intent feedbackIntent = new Intent(this, SendFeedbackActivity.class);
		startActivity(feedbackIntent);

	}

	/**
	 * Clearing every key in "prisanix-Pref" also drops EXPIRATION_DATE and LICENCE_VALID, so the
	 * next login runs a fresh license check on its first resume. This activity finishes, so back
	 * does not return to it.
	 */
	public void openLogout(View view) {
		SharedPreferences prefs = getSharedPreferences("prisanix-Pref", Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = prefs.edit();
		ed.clear().apply();

		User.releaseInstance();

		Intent loginIntent = new Intent(this, LoginActivity.class);
		startActivity(loginIntent);
		finish();

	}

	/**
	 * Performs actions when the activity resumes.
	 */
	@Override
	protected void onResume() {
		super.onResume();

		SharedPreferences prefs = getSharedPreferences("prisanix-Pref", Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = prefs.edit();
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");

		// EXPIRATION_DATE holds the day of the last check as dd-MM-yyyy. A stored day D parses to
		// midnight at the start of D, and one day is added. The next check therefore runs on the
		// following calendar day, not a full 24 hours after the last one.
		if(prefs.getString("EXPIRATION_DATE",null) != null && !prefs.getString("EXPIRATION_DATE",null).isEmpty()){

			try {
				Date oldDate = sdf.parse(prefs.getString("EXPIRATION_DATE",null));
				Calendar c = Calendar.getInstance();
				c.setTime(oldDate);
				c.add(Calendar.DATE, 1);
				Date currentDate = new Date();
				if(currentDate.after(c.getTime())){
					// Today is stamped before the response is known, so a request that fails still
					// waits until the next day to run again.
					ed.putString("EXPIRATION_DATE",sdf.format(new Date()));
					openSubscription();
					ed.commit();
				}else {
					// Between checks, the cached flag decides. A missing flag counts as valid, so
					// only a stored false shows the prompt.
					valid = prefs.getBoolean("LICENCE_VALID", true);
					if(valid == false){
						m_User.subscriptionProvider = prefs.getString("subscriptionProvider","");
						ShowSubscriptionPromptDlg();
					}
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}

		}else {

			// There is no stored date on a first run or after logout, so today is stamped and the
			// check runs at once.
			ed.putString("EXPIRATION_DATE",sdf.format(new Date()));
			openSubscription();
			ed.commit();
		}

	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	/**
	 * Handles the result of activities started for result.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// call the super class for handling
		super.onActivityResult(requestCode, resultCode, data);

		// process the result if it is from adding an employee
		if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
			// Request code 0 is the one AddEmployee uses. Code 100 from StartSubscriptionActivity
			// is ignored here. AddEmployee starts the screen from this activity, so the result
			// comes here and not to the list: pass it on, and the list reloads.
			m_ShowingEmptyFragment = false;
			getSupportFragmentManager().findFragmentById(R.id.contentFragment)
					.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Handles the back button press event.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();

	}

	/**
	 * Adds an employee.
	 */
	public void AddEmployee() {
		// create new intent
		Intent intent = new Intent(this.getApplicationContext(),
				com.prisanix.common.addemployee.EmployeeAddActivity.class);

		// launch this
		startActivityForResult(intent, 0);
	}

	private void showAlert() {
		// Log the error message
		LogMetricsService.LogException( "EmployeeListActivity.ShowAlert " + m_ErrorMessage );

		// Create Alert using Builder
		try {
			// BadTokenException is thrown when the window is already gone. It is swallowed so a
			// late server error cannot crash a finishing activity.
			AlertDlgBuilder x = new AlertDlgBuilder();
			x.ShowAlert(this,"There was an error connecting to the server. Please try again later");
		} catch (WindowManager.BadTokenException e) {
		}
	}

	/*
	 * Starts the purchase activity with the current plan details
	 */
	private void StartSubscriptionActivity() {
		// Request code 100 keeps this result apart from AddEmployee's code 0.
		Intent i = new Intent(getApplicationContext(),
				PurchaseActivity.class);
		i.putExtra("purchase_desc", m_PlanDescription);
		i.putExtra("purchase_exceded_employee_count", true);
		i.putExtra("purchase_name", m_PlanName);
		i.putExtra("monthlyFee", m_MonthlyFee);
		i.putExtra("purchase_nextBilling", m_NextBillingDate);
		i.putExtra("purchase_freeTrialDaysLeft", m_FreeTrialLeft);
		startActivityForResult(i, 100);
	}

	/**
	 * The text depends on the provider string. Any other value, including the empty default read
	 * from prefs, leaves the message empty.
	 */
	public void ShowSubscriptionPromptDlg(){

		//show the message to tell them their subscription has expired. subscription type based off of subscriptionProvider
		String message = "";

		if (m_User.subscriptionProvider.equalsIgnoreCase("BRAINTREEPAYMENTS_SUBSCRIPTION")
				|| m_User.subscriptionProvider.equalsIgnoreCase("PRISANIX_SUBSCRIPTION")
				|| m_User.subscriptionProvider.equalsIgnoreCase("PRISANIX_FREE_TRIAL")) {
				message = "Your Punchcard subscription has expired. " +
					"Your subscription was made outside the Android app. To fix this please sign into punchcard.example via a computer and enter your credit card. " +
					"If you have any questions please send email to support@punchcard.example.";
		}
		else if (m_User.subscriptionProvider.equalsIgnoreCase("GOOGLE_PLAY_SUBSCRIPTION")) {
			//show the message to tell them their subscription has ended and to contact support
			message = "Your Punchcard subscription has expired. " +
					"Please contact support@punchcard.example or call 800-555-0142 to have this resolved.";
		}

		//show the dialog
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// The dialog cannot be cancelled, so OK is the only way out. OK re-runs the license
		// request and shows the spinner, which the response handler then dismisses.
		builder.setMessage(message)
				.setCancelable(false)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(final DialogInterface dialog, final int id) {
						//call API to make sure server doesn't have an update
						checkSubscription();

						showCheckingLicenseDialog();

						dialog.cancel();
					}
				});
		final AlertDialog alert11 = builder.create();
		alert11.setTitle("Information");
		alert11.setIcon(R.drawable.ic_launcher);
		alert11.show();
	}

	/**
	 * Opens the employee schedule.
	 */
	public void openEmployeeSchedule(View view) {

		Intent scheduleManagementIntent = new Intent(this,
				ScheduleManagementActivity.class);
		startActivity(scheduleManagementIntent);
	}

	/**
	 * Opens the employee addition activity.
	 */
	public void openAddEmployee(View view) {
		Intent addEmployeeIntent = new Intent(this, EmployeeAddActivity.class);
		startActivity(addEmployeeIntent);

	}

	
	// Appsflyer specific method to verify if a paid subscription has been received
	private boolean isPaid(String subProvider, int trial){
		// The caller truncates the trial days to an int, so 0.9 days left counts as 0 and is
		// reported as paid. An PRISANIX_SUBSCRIPTION provider never counts as paid.
		return (!subProvider.equals("PRISANIX_SUBSCRIPTION") && trial==0);
	}
	// Appsflyer specific method to verify if a free trial subscription has been received
	private boolean isFreeTrial(String subProvider, int trial){
		// Any trial of one whole day or more counts as a trial, except for an
		// PRISANIX_SUBSCRIPTION provider.
		return (!subProvider.equals("PRISANIX_SUBSCRIPTION") && trial > 0);
	}

	/**
	 * Sends an event to AppsFlyer.
	 *
	 * @param eventName The name of the event to send.
	 */
	private void sendAppflyer(String eventName) {
		// The employer id is sent as unique_id, so events are keyed per employer rather than per
		// device user.
		Map<String, Object> eventValue = new HashMap<String, Object>();
		eventValue.put("unique_id", m_User.employer.getEmployerID());

		AppsFlyerLib.getInstance().logEvent(this, eventName, eventValue, new AppsFlyerRequestListener() {
			@Override
			public void onSuccess() {
				Log.d("PackageManagerCompat", "Event sent successfully");
			}

			@Override
			public void onError(int i, String s) {
				Log.d("PackageManagerCompat", "Event failed to be sent:\n" +
						"Error code: " + i + "\n"
						+ "Error description: " + s);
			}
		});
	}

	
	/**
	 * Sends a GET to the license endpoint with the auth token and employer id as headers. The
	 * result is handled in the listener below.
	 */
	private void checkSubscription() {
		// if it is not already executing than execute
		if (m_PrisaNixAsyncTask == null) {
			try {
				// create the url
				String addr = "https://punchcard.example/api/v1/licenses";

				// create the headers
				JSONObject headers = new JSONObject();
				headers.put("x-prisanix-authtoken",
						this.m_User.AuthToken);
				headers.put("x-prisanix-employerid",
						String.valueOf(this.m_User.employer.getEmployerID()));
				headers.put("accept",
						"application/json");

				// create the AsyncTask to call the web service
				m_PrisaNixAsyncTask = new PrisaNixAsyncTask(this);
				m_PrisaNixAsyncTask
						.setOnPrisaNixAsyncTaskListener(new PrisaNixAsyncTaskListener() {
							@Override
							public void onPostExecute(String output)
									throws JSONException {
								// call the super
								super.onPostExecute(output);
								Log.d(TAG, "checkSubscription: =======<<<>>> " + output);
								String theResponse = output;
								// A body that is not JSON throws here, outside the inner try. It
								// then leaves through onPostExecute's throws clause, not through
								// the catch below.
								JSONObject subobject = new JSONObject(theResponse);
								String message = "";
								try {
									message = subobject.getString("message");
									// Any message other than "Success" (case ignored) counts as
									// failure. Its text is kept for the error log.
									if (message.equalsIgnoreCase("Success")) {
										m_SubscriptionVerify = true;
										m_AvailableSlots = subobject.getDouble("availableEmployeeSlots");
										//get subscription provider
										m_User.subscriptionProvider = subobject.getString("subscriptionProvider");
										JSONObject subscriptionPlan = subobject.getJSONObject("subscriptionPlan");
										m_PlanDescription = subscriptionPlan.getString("description");
										m_NextBillingDate = subobject.getString("nextBillingDate");
										m_PlanName = subscriptionPlan.getString("name");
										m_User.SubscriptionID = subscriptionPlan.getString("andriodPlanName");
										m_FreeTrialLeft = subobject.getDouble("freeTrialDaysLeft");
										m_MonthlyFee = subscriptionPlan.getDouble("monthlyFee");
										m_MaxEmployeesinPlan = subscriptionPlan.getDouble("maximumEmployees");
										// The expiry prompt follows this flag, not the message, so
										// a "Success" response can still carry valid=false.
										valid = subobject.getBoolean("valid");

										SharedPreferences prefs = getSharedPreferences("prisanix-Pref", Context.MODE_PRIVATE);
										SharedPreferences.Editor ed = prefs.edit();
										// Cached so that onResume can decide between daily checks
										// without a network call.
										ed.putBoolean("LICENCE_VALID", valid);
										ed.putString("subscriptionProvider", m_User.subscriptionProvider);
										ed.commit();

										Type listType = new TypeToken<List<String>>() {}.getType();
										JSONArray arrEnabledFeatures;
										arrEnabledFeatures = subscriptionPlan.getJSONArray("enabledFeatures");
										List<String> ls = new ArrayList<String>();
										// getJSONArray throws when the key is missing instead of
										// returning null. A missing "enabledFeatures" therefore
										// reaches the catch below and verification fails.
										if(arrEnabledFeatures !=null) {
                                            Const.enabledFeatures = new Gson().fromJson(arrEnabledFeatures.toString(), listType);

                                            if(Const.enabledFeatures != null){
												ls = new ArrayList<>(Const.enabledFeatures);
                                            }
										}

                                        // featurePackages is optional. Only the id TIME_OFF is
                                        // added to the feature list, and other ids are ignored. A
                                        // malformed entry is logged and skipped without stopping
                                        // the loop.
                                        JSONArray pacArray = subobject.optJSONArray("featurePackages");
                                        if (pacArray != null && pacArray.length() > 0) {
                                            JSONObject featurePack;
                                            for(int i = 0; i < pacArray.length(); i++){
                                                try {
                                                    featurePack = pacArray.getJSONObject(i);
                                                    String packId = featurePack.optString("featurePackageId");
                                                    if (!TextUtils.isEmpty(packId)) {
                                                        switch (packId) {
                                                            case "TIME_OFF":
                                                                ls.add(packId);
                                                                break;
                                                            default:
                                                                break;
                                                        }
                                                    }
                                                } catch (JSONException e) {
                                                    Log.e("JSON Error", e.getMessage());
                                                }
                                            }
                                        }

										m_User.subscription_enabledFeatures = ls;

										User.getInstance().subscription_enabledFeatures = ls;

										// Stored as a set, so duplicate features collapse and
										// their order is lost.
										ed.putStringSet("subscriptionenabledFeatures", new HashSet<>(m_User.subscription_enabledFeatures));
                                    	ed.commit();
										ed.apply();

									} else {
										m_SubscriptionVerify = false;
										m_ErrorMessage = subobject.getString("message");
									}

									// These events are sent on every response, including a failed
									// one, using whatever provider and trial values were last set.
									if(isPaid(m_User.subscriptionProvider, (int)m_FreeTrialLeft)){
										sendAppflyer("af_subscribe");
									}
									if(isFreeTrial(m_User.subscriptionProvider, (int)m_FreeTrialLeft)){
										sendAppflyer("af_start_trial");
									}

								} catch (JSONException e) {
									LogMetricsService.LogException( "Class: " + e.getClass().toString() + "\n" + e.getMessage() + "\n" + Arrays.toString(e.getStackTrace()) );
									m_SubscriptionVerify = false;
								}

								// The dismissal is posted to the main looper, so it runs after a
								// show that showCheckingLicenseDialog has already posted.
								dismissCheckingLicenseDialog();

								if (m_SubscriptionVerify) {
									m_ViewSubscription = true;
									if(!valid){
										ShowSubscriptionPromptDlg();
									}
								} else {
									// show error
									showAlert();
								}

								if(m_SpinnerDialog != null){
									m_SpinnerDialog.dismiss();
								}
							}
						});
				// call the web service
				m_PrisaNixAsyncTask.execute(addr, headers.toString(), "GET");

			} catch (Exception e) {
				e.printStackTrace();
				LogMetricsService.LogException( "Class: " + e.getClass().toString() + "\n" + e.getMessage() + "\n" + Arrays.toString(e.getStackTrace()) );

				Helper.logInfo(e.toString());
			} finally {
				m_PrisaNixAsyncTask = null;
			}
		}
	}

	/**
	 * Posting defers the show until the current click handler returns. executePendingTransactions
	 * forces the dialog to be created, so getDialog() is not null when the dismiss listener is
	 * attached.
	 */
	private void showCheckingLicenseDialog() {
		Handler handler = new Handler();
		Runnable r = new Runnable() {
			public void run() {
				m_LicenseSpinnerDialog = SpinnerDialog.newInstance("Checking License...");
				m_LicenseSpinnerDialog.show(getSupportFragmentManager()
												.beginTransaction(),
										"checking license data tag"
				);
				getSupportFragmentManager().executePendingTransactions();
				m_LicenseSpinnerDialog.getDialog().setOnDismissListener(EmployeeListActivity.this);
			}
		};
		handler.post(r);
	}

	private void dismissCheckingLicenseDialog() {
		Handler handler = new Handler();
		Runnable r = new Runnable() {
			public void run() {
				// The guard turns a repeat dismissal, or one made before the spinner exists, into
				// a no-op.
				if (m_LicenseSpinnerDialog != null && m_LicenseSpinnerDialog._dialog.isShowing()) {
					m_LicenseSpinnerDialog.dismiss();
				}
			}
		};
		handler.post(r);
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
	}

	/**
	 * Registered in a field initializer, before onCreate. The Activity Result API requires
	 * registration before the activity is STARTED.
	 */
	private ActivityResultLauncher<String> requestPermissionLauncher =
			registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
				if (isGranted) {
					// the app can post notifications
					Log.d("TAG", "isGranted");
				}
			});
}
