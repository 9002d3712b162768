/*
 * Runs the second registration screen: it collects name, email, password and industry, validates
 * them, and posts a sign-up request from an AsyncTask. onCreate puts the layout on the host
 * activity, wires the widgets and observes RegisterViewModel, and attemptRegister validates the
 * form and starts UserRegisterTask, which fills the User singleton on success. onPostExecute logs
 * analytics events and asks the view model for team-chat info. The host's UserRegistered is called
 * when that event arrives, when the user-created event arrives, or when the account already
 * exists. The captured form values, industrystr, registerVerify and the error fields are shared
 * between the UI thread and the task, and mAuthTask allows only one request at a time.
 */
package com.prisanix.common.register;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.ParseException;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.amplitude.api.Amplitude;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.attribution.AppsFlyerRequestListener;
import com.prisanix.common.AlertDlgBuilder;
import com.prisanix.common.CommanLibrary;
import com.prisanix.common.Constance;
import com.prisanix.common.JSONWebService;
import com.prisanix.common.LogMetricsService;
import com.prisanix.common.R;
import com.prisanix.common.ServiceErrorCodes;
import com.prisanix.common.User;
import com.prisanix.common.VideoPlayerActivity;
import com.prisanix.common.util.Const;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegisterStep2_Fragment extends Hilt_RegisterStep2_Fragment {

	/**
	 * Scoped to this fragment in onCreate; supplies the loading state and the events that end
	 * registration, and receives the team-chat request after sign-up.
	 */
	private RegisterViewModel registerViewModel;
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
	}
	
	/**
	 * Its end icon is hidden when a short password is flagged and shown again as soon as the user
	 * types.
	 */
	private TextInputLayout mPasswordTextInputLayout;
    /**
     * The default email to populate the email field with.
     */
	public static final String EXTRA_EMAIL = "com.example.android.authenticatordemo.extra.EMAIL";
	/**
	 * Name captured at submit; the task sends it as employerName and stores it in User.empName.
	 */
	private String mName;
    // UI references.
	private EditText mNameView;
    private EditText mEmailView, mPasswordView;
    private View mRegisterFormView;
    private View mRegisterStatusView;
    private TextView mRegisterStatusMessageView;

    /**
     * Prefilled from User.eMailAddress in onCreate, then replaced by the form value at submit; the
     * task reads this copy, not the view.
     */
    private String mEmail;
    private String mPassword;

	private LinearLayout watchDemo;

	/**
	 * Set in onAttach, which runs before onCreate, so the observers registered in onCreate can
	 * call it.
	 */
	private Callbacks mCallbacks;

	/**
     * Callbacks interface that all activities using this fragment must implement.
     */
    public interface Callbacks {
        /**
         * Callback for when the user has been registered.
         */
        public void UserRegistered();
    }


    /* (non-Javadoc)
     * @see android.support.v4.app.Fragment#onCreate(android.os.Bundle)
     */
	Spinner industry;
    /**
     * Builds the whole screen here instead of in onCreateView: the layout goes on the host
     * activity and every view is found through getActivity(), so these IDs must exist in that
     * layout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		registerViewModel = new ViewModelProvider(this).get(RegisterViewModel.class);

        // Replaces the activity's content and hides its action bar for this screen.
        getActivity().setContentView(R.layout.fragment_register_step2);
		((AppCompatActivity) requireActivity()).getSupportActionBar().hide();

        // The email field starts with the address already held by the User singleton.
        mEmail = User.getInstance().eMailAddress;
        mEmailView = (EditText) getActivity().findViewById(R.id.email);
		mPasswordTextInputLayout = getActivity().findViewById(R.id.text_input_layout_password);
        mEmailView.setText(mEmail);
		mNameView = (EditText) getActivity().findViewById(R.id.name);
		industry = (Spinner)getActivity().findViewById(R.id.industry);

		mPasswordView = (EditText) getActivity().findViewById(R.id.password);
		if (mPasswordView != null) {

			mPasswordView.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					// Any edit re-shows the end icon that attemptRegister hides on a
					// short-password error.
					mPasswordTextInputLayout.setEndIconVisible(true);
				}

				@Override
				public void afterTextChanged(Editable s) {

				}
			});
		}
		
	
        
        mRegisterFormView = getActivity().findViewById(R.id.register_form);
        mRegisterStatusView = getActivity().findViewById(R.id.register_status);
        mRegisterStatusMessageView = (TextView) getActivity().findViewById(R.id.register_status_message);
        watchDemo= (LinearLayout) getActivity().findViewById(R.id.watch_a_demo);
        // Set up the register form.
		getActivity().findViewById(R.id.register_button)
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						attemptRegister();
					}
				});

		// Backs the spinner with industrylist; position 0 is a hint, drawn gray in the drop-down
		// and disabled so it cannot be picked from the list.
		ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this.requireActivity(),
				android.R.layout.simple_spinner_item, industrylist) {

			public View getDropDownView(int position, View convertView, ViewGroup parent) {
				View mView = super.getDropDownView(position, convertView, parent);
				TextView mTextView = (TextView) mView;
				if (position == 0) {
					mTextView.setTextColor(Color.GRAY);
				} else {
					mTextView.setTextColor(Color.BLACK);
				}
				return mView;
			}
			public boolean isEnabled(int position) {
				if (position == 0) {
					// Disable the first item from Spinner
					// First item will be use for hint
					return false;
				} else {
					return true;
				}
			}
		};

		adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		industry.setAdapter(adapter1);
		industry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
			{
				// The hint position dims the shown view to 0.4 alpha; position 0 still copies the
				// hint text into industrystr, which the task sends as businessType.
				if(parent.getSelectedItemPosition() == 0){
					view.setAlpha((float) 0.4);
				}
				industrystr=industrylist[position];
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		// Tapping the demo row plays a hosted video in VideoPlayerActivity.
		watchDemo.setOnClickListener(v -> VideoPlayerActivity.start(getActivity(),
				"https://player.vimeo.com/video/1057262074?h=96b8fdd940"));

        TextView info = (TextView) getActivity().findViewById(R.id.info_text);
        TextView info2 = (TextView) getActivity().findViewById(R.id.info_text2);

        TextView termofservice = (TextView) getActivity().findViewById(R.id.term_of_service_link);
		// Styled as an underlined link; the tap opens the terms page with an ACTION_VIEW intent,
		// handled by whichever app opens web addresses.
		termofservice.setTextColor(Color.parseColor("#2419b2"));
		termofservice.setPaintFlags(termofservice.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		termofservice.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent in = new Intent(Intent.ACTION_VIEW);
				in.setData(Uri.parse("https://timeclock.example/public/terms_of_service.html"));
				startActivity(in);
			}
		});

        TextView privacy = (TextView) getActivity().findViewById(R.id.privacy_link);
		// Same link styling and ACTION_VIEW handling, for the privacy page.
		privacy.setTextColor(Color.parseColor("#2419b2"));
		privacy.setPaintFlags(privacy.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		privacy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent in = new Intent(Intent.ACTION_VIEW);
				in.setData(Uri.parse("https://timeclock.example/public/privacy.html"));
				startActivity(in);
			}
		});


		// Either event finishes this screen through the host; the team-chat event follows the
		// fetchTeamChatInfo call made in onPostExecute after a successful sign-up.
		registerViewModel.getTeamChatInfoUpdatedEvent().observe(this, integer -> mCallbacks.UserRegistered());

		registerViewModel.getUserCreatedEvent().observe(this, aBoolean -> mCallbacks.UserRegistered());

		// Mirrors the view model's loading flag onto the progress UI; skipped once the host is
		// gone or finishing, and posted to the UI thread before touching views.
		registerViewModel.isLoading().observe(this, aBoolean -> {
			if (getActivity() == null || getActivity().isFinishing()) {
				return;
			}
			getActivity().runOnUiThread(() -> showProgress(aBoolean));
		});
    }

	/**
	 * Observes the same loading flag with the view lifecycle owner, so this observer is removed
	 * when the fragment's view is destroyed.
	 */
	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		registerViewModel.isLoading().observe(getViewLifecycleOwner(), aBoolean -> {
			if (getActivity() == null || getActivity().isFinishing()) {
				return;
			}

			getActivity().runOnUiThread(() -> {
				showProgress(aBoolean);
			});
		});
	}

	    /*
     * (non-Javadoc)
     * 
     * @see
     * android.app.Fragment#onCreateView(android.view.LayoutInflater,
     * android.view.ViewGroup, android.os.Bundle)
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Returns no view; the layout is installed on the host activity in onCreate instead.
        return null;
    }

    /* (non-Javadoc)
     * @see android.support.v4.app.Fragment#onAttach(android.app.Activity)
     */
    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);

        // Fails fast at attach time if the host cannot receive the UserRegistered callback.
        if (activity instanceof Callbacks) {

            mCallbacks = (Callbacks)activity;
        } else {
            throw new IllegalStateException(
                    "Activity must implement fragment's callbacks.");
        }
    }
    
    
    /**
     * Registers the appsflyer event.
     */
    private void registerAppflyerEvent(){
        // Reads the employer ID that the task stored on the User singleton, so this must run after
        // a successful sign-up; the listener only logs whether the event was accepted.
        User user = User.getInstance();
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("unique_id", user.employer.getEmployerID());
        AppsFlyerLib.getInstance().logEvent(getActivity(), "af_complete_registration", eventValue, new AppsFlyerRequestListener() {
            @Override
            public void onSuccess() {
                Log.d("PackageManagerCompat", "Event sent successfully");
            }
            @Override
            public void onError(int i, @NonNull String s) {
                Log.d("PackageManagerCompat", "Event failed to be sent:\n" +
                        "Error code: " + i + "\n"
                        + "Error description: " + s);
            }
        });
    }
    
    /**
     * Length is the only rule: "abcdefg" (7 characters) fails and "abcdefgh" (8) passes.
     */
    public boolean isValidPassword(String password) {
        return password.length() >= 8;
    }

    /**
     * Keep track of the register task to ensure we can cancel it if requested.
     */
    private UserRegisterTask mAuthTask = null;
	/**
	 * Chosen industry label, updated by the spinner listener and read by the task and the signup
	 * analytics event.
	 */
	private String industrystr;
	/**
	 * Set true by the task only for a "Success" response with a readable token; onPostExecute
	 * takes the success branch only when it is true.
	 */
	boolean registerVerify = false;
	/**
	 * Index 0 is the hint entry that the adapter disables; the other entries are sent verbatim as
	 * businessType.
	 */
	String[] industrylist = { "-Select your industry-", "Catering/Event Planning", "Construction Company", "Contracting Svcs/Handyman",
			"Education", "Food/Restaurant", "Freelancer", "Government/Public Services", "Health Care/Social Services", "In-Home Care", "Janitorial/Cleaning Services",
			"Landscape/Lawn Care", "Property Mgmt/Real Estate", "Retail/Storefront/eCommerce", "Security Services", "Trucking/Delivery/Fright", "Other"};

    /**
     * Attempts to register the account specified by the register form.
     * If there are form errors (invalid email, short password, etc.), the
     * errors are presented and no actual register attempt is made.
     */
    public void attemptRegister() {
        // A request is already in flight; repeated taps are ignored until onPostExecute or
        // onCancelled clears mAuthTask.
        if (mAuthTask != null) {
            return;
        }
        
        // Stops before validation when there is no network, showing an alert instead of field
        // errors.
        if(!CommanLibrary.isNetworkAvailable(getContext())){
            new AlertDlgBuilder().ShowAlert(getActivity(), "Not connected to Wifi");
            return;
        }

        // Reset errors.
        mEmailView.setError(null);
        mPasswordView.setError(null);

        // Store values at the time of the register attempt.
        mName = mNameView.getText().toString();
		// The task reads these copies rather than the views.
		mEmail = mEmailView.getText().toString();
        mPassword = mPasswordView.getText().toString();

        // Checks stop at the first failure, so at most one field shows an error: an empty email
        // with a 5-character password flags only the email.
        boolean cancel = false;
        View focusView = null;

        // Check for a valid email address, then for a valid password.
        if (TextUtils.isEmpty(mEmail)) {
            mEmailView.setError(getString(R.string.error_field_required));
            focusView = mEmailView;
            cancel = true;
        } else if (!Const.isValidEmail(mEmail)) {
            mEmailView.setError(getString(R.string.error_invalid_email));
            focusView = mEmailView;
            cancel = true;
        } else if (!isValidPassword(mPassword)) {
			// Hides the end icon while the length error is shown; the text watcher restores it on
			// the next edit.
			mPasswordTextInputLayout.setEndIconVisible(false);
			mPasswordView.setError(getString(R.string.error_invalid_password_length));
			focusView = mPasswordView;
			cancel = true;
		}

        if (cancel) {
            // There was an error; don't attempt signup and focus the first
            // form field with an error.
            focusView.requestFocus();
        } else {
            // Show a progress spinner, and kick off a background task to
            // perform the user register attempt.
            mRegisterStatusMessageView.setText(R.string.register_progress_registering);
            showProgress(true);
            // Clears the previous attempt's error so a stale code or message cannot steer
            // onPostExecute.
            mErrorMessage = "";
            mErrorCode = 0;
            mAuthTask = new UserRegisterTask();
            mAuthTask.execute((Void) null);
        }
    }
    
    /**
     * Written by the task when the server reports a failure and read in onPostExecute to choose
     * between the already-exists path and the alert.
     */
    private int mErrorCode;
    private String mErrorMessage="";

    /**
     * Shows the progress UI and hides the register form.
     */
    private void showProgress(final boolean show) {
        // Fade in the progress spinner and fade out the form, or the reverse.
        int shortAnimTime = getResources().getInteger(
                android.R.integer.config_shortAnimTime);

        // Both views are made visible first so the one fading out is still drawn, and each
        // animation end sets the final state. With show true, the status view fades to alpha 1 and
        // stays visible while the form fades to 0 and becomes GONE; with false it is the reverse.
        mRegisterStatusView.setVisibility(View.VISIBLE);
        mRegisterStatusView.animate().setDuration(shortAnimTime)
                .alpha(show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mRegisterStatusView.setVisibility(show ? View.VISIBLE
                                : View.GONE);
                    }
                });

        mRegisterFormView.setVisibility(View.VISIBLE);
        mRegisterFormView.animate().setDuration(shortAnimTime)
                .alpha(show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mRegisterFormView.setVisibility(show ? View.GONE
                                : View.VISIBLE);
                    }
                });
    }
    
    private void showAlert(){
        // Logs the raw server message, which is empty when none was received, before falling back
        // to a generic connection error.
        LogMetricsService.LogException(mErrorMessage);
        if(mErrorMessage.isEmpty()){
            mErrorMessage = "There was an error connecting to the server. Please try again later";
        }
        AlertDlgBuilder registerAlert = new AlertDlgBuilder();
        registerAlert.ShowAlert(getActivity(), mErrorMessage);
    }
    
    /**
     * Represents an asynchronous registration task used to create the
     * employer account.
     */
    public class UserRegisterTask extends AsyncTask<Void, Void, Boolean> {

        /**
         * Builds the sign-up body from the fields captured by attemptRegister and posts it; on
         * success it stores the token, employer ID, user type and name on the User singleton.
         */
        @Override
        protected Boolean doInBackground(Void... params) {
            JSONObject jsonResponse = null, jsonReq = null;
            
            String stringreq= "https://timeclock.example/api/v1/account/sign-up";
            
            JSONObject header = Constance.signUpHeader();
            try {
                jsonReq = new JSONObject();
                jsonReq.put("employerName", mName);
                jsonReq.put("emailAddress", mEmail);
                jsonReq.put("password", mPassword);
				jsonReq.put("businessType", industrystr);
                jsonReq.put("source", "ANDROID");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            
            if (jsonReq != null) {
                try {
                    // The response is cast to JSONObject; when it is null nothing below runs,
                    // leaving mErrorCode at 0 and mErrorMessage empty for onPostExecute.
                    jsonResponse = (JSONObject) JSONWebService.requestWebService(stringreq, header, "POST", jsonReq.toString());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (jsonResponse != null) {
                    try {
                        // The success test ignores case; the first entry of activeAuthTokens
                        // supplies the token and employer ID, and a missing key or an empty array
                        // throws JSONException, handled below.
                        if(jsonResponse.getString("message").equalsIgnoreCase("Success")){
                            registerVerify = true;
                            User user = User.getInstance();
                            JSONArray array = jsonResponse.getJSONArray("activeAuthTokens");
                            JSONObject authTokenObj = array.getJSONObject(0);
                            user.AuthToken = authTokenObj.getString("authToken");
                            
                            user.employer.setEmployerID(authTokenObj.getInt("employerId"));
                            user.UserType="employer";
                            user.empName=mName;
                        } else {
                            registerVerify = false;
                            // A failure keeps the server's message and errorCode for
                            // onPostExecute.
                            mErrorMessage = jsonResponse.getString("message");
                            mErrorCode = jsonResponse.getInt("errorCode");
                        }
                     
                    } catch (JSONException e) {
                        // A malformed response is logged with its stack trace and counts as a
                        // failed sign-up.
                        String msg = "Class: " + e.getClass().toString() + "\n" + e.getMessage() + "\n"
                                + Arrays.toString(e.getStackTrace());
                        LogMetricsService.LogException(msg);
                        registerVerify = false;
                    }
                } 
            }
            
            // Returns true on every path, so onPostExecute decides the outcome from registerVerify
            // and mErrorCode.
            return true;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            // Cleared first so another attempt can start even when the fragment has been detached.
            mAuthTask = null;
            // Once detached, no views or dialogs are touched.
            if (getActivity() == null) {
                return;
            }
            showProgress(false);

            // Success: log the signup events, store the email, then request team-chat info; the
            // screen closes when the view model's event reaches the observer set in onCreate.
            if(success && registerVerify) {
                
                JSONObject analyticsEvent = new JSONObject();
                try {
                    analyticsEvent.put("industryType", industrystr);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                Amplitude.getInstance().logEvent("Add Signup");
                Amplitude.getInstance().logEvent("signup",analyticsEvent);
                registerAppflyerEvent();
                
                User user = User.getInstance();
                JSONObject eventValue = new JSONObject();
                user.eMailAddress = mEmail;
                try {
                    eventValue.put("User email", user.eMailAddress);
                } catch (JSONException e) {
                    String msg = "Class: " + e.getClass().toString() + "\n" + e.getMessage() + "\n" + Arrays.toString(e.getStackTrace());
                    LogMetricsService.LogException(msg);
                    e.printStackTrace();
                }
                int employerID = user.employer.getEmployerID();
                // The employer ID comes from the sign-up response stored by doInBackground.
                registerViewModel.fetchTeamChatInfo(employerID, true);
                
            } else {
                // An existing account is treated like a completed registration and the host moves
                // on; every other failure shows an alert.
                if (mErrorCode == ServiceErrorCodes.USER_ALREADY_EXISTS){
                    mCallbacks.UserRegistered();
                } else {
                    showAlert();
                }
            }
            
        }

        @Override
        protected void onCancelled() {
            // Clears the in-flight guard and brings the form back without reporting any result.
            mAuthTask = null;
            showProgress(false);
        }
    }

}
