/*
 * Runs a two-stage sign-in screen, and the hosting activity must serve it through Callbacks.
 * attemptLogin validates the typed credentials and starts UserLoginTask. The first round trip
 * finds the account type and id, and the second, started from onPostExecute, trades the same
 * credentials for an auth token. The loginVerify flag is the shared state that tells onPreExecute
 * which stage a new task belongs to, and it is cleared when a response reports failure or cannot
 * be parsed. After stage two the user record is saved, and LoginViewModel.fetchTeamChatInfo fires
 * the event whose observer in onCreate picks the next activity.
 */
package com.prisanix.common.login;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.prisanix.common.AlertDlgBuilder;
import com.prisanix.common.CommanLibrary;
import com.prisanix.common.Constance;
import com.prisanix.common.EmployeeListActivity;
import com.prisanix.common.EmployeeMainActivity;
import com.prisanix.common.PrisaNixApp;
import com.prisanix.common.JSONWebService;
import com.prisanix.common.LogMetricsService;
import com.prisanix.common.R;
import com.prisanix.common.ServiceErrorCodes;
import com.prisanix.common.User;
import com.prisanix.common.util.Const;
import com.prisanix.location.LocationEntityFields;
import com.prisanix.util.PrisaNixAsyncTask;
import com.prisanix.util.PrisaNixAsyncTaskListener;
import com.prisanix.util.Helper;
import com.prisanix.util.NetworkUtils;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Fragment whose views live in the activity's own layout: onCreate installs fragment_login on the
 * activity and looks every widget up through getActivity(), and the hosting activity must
 * implement Callbacks or onAttach throws. A forgot-password dialog posts a reset request through
 * PrisaNixAsyncTask, and a layout listener scrolls the sign-in button above the soft keyboard.
 */
public class Login_Fragment extends Hilt_Login_Fragment {
    private static final String TAG = "Login_Fragment";
    /**
     * Shared User singleton captured at the start of each UserLoginTask.onPostExecute;
     * onPreExecute of the second task reads its UserType, employer id and EmployeeID to build the
     * stage-two URL.
     */
    private User currentUser;
    private Callbacks mCallbacks;
    private EditText mEmailView;
    private EditText mPasswordView;
    private TextInputLayout mPasswordTextInputLayout;
    private TextView joinScreenMessageTextView;
    private View mLoginFormView;
    private ScrollView scrollView;
    private View mLoginStatusView;
    TextView mMessageResultView;
    private TextView mLoginStatusMessageView;
    private Button signInButton;

    private LoginViewModel loginViewModel;
    private LinearLayout signUpLayout;
    private View lastClickedView;
    /**
     * Starts as the "email" argument or empty, is overwritten by the trimmed field text in
     * attemptLogin, and is what both stages post as userName, with dashes stripped when it has no
     * "@".
     */
    private String mEmail = "";
    private String mPassword;
    private ProgressDialog mSpinnerDialog;
    /**
     * Account name taken from the first account in the stage-one response and passed as the
     * "employee_name" extra to whichever activity the team-chat observer launches.
     */
    private String userName = "";
    /**
     * Last keyboard-height estimate that caused a scroll check; the layout listener compares
     * against it so that layout passes that change the height by 100 pixels or less are ignored.
     */
    private int previousHeight = 0;
    /**
     * Kept in a field so onDestroy can unregister the same listener instance from the content
     * view's ViewTreeObserver.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public Login_Fragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Spinner used only by the password-reset request; the login flow uses showProgress
        // instead.
        mSpinnerDialog = new ProgressDialog(getActivity());
        // Must run before any findViewById below, because every widget is looked up on the
        // activity, not on an inflated fragment view.
        getActivity().setContentView(R.layout.fragment_login);

        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);

        mEmailView = (EditText) getActivity().findViewById(R.id.email);
        // Arguments are optional; without them the email field stays empty and isDelete stays
        // false, which shows the sign-up link and sends a logged-in user on to another activity.
        if (getArguments() != null) {
            mEmail = getArguments().getString("email", "");
            isDelete = getArguments().getBoolean("isDelete", false);
        }
        mEmailView.setText(mEmail);
        mMessageResultView = getActivity().findViewById(R.id.message_result);
        mMessageResultView.setVisibility(View.INVISIBLE);

        signInButton = getActivity().findViewById(R.id.sign_in_button);

        joinScreenMessageTextView = getActivity().findViewById(R.id.join_screen_message);
        joinScreenMessageTextView.setVisibility(View.INVISIBLE);
        signUpLayout = getActivity().findViewById(R.id.signUp_layout);

        TextView forgotPassword = getActivity().findViewById(R.id.forgot_password_link);
        forgotPassword.setPaintFlags(forgotPassword.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        forgotPassword.setOnClickListener(v -> showResetPasswordDlg());

        mPasswordView = (EditText) getActivity().findViewById(R.id.password);
        mPasswordTextInputLayout = getActivity().findViewById(R.id.text_input_layout_password);
        mPasswordView.setOnEditorActionListener((textView, id, keyEvent) -> {
            // A null KeyEvent means the action came from the soft keyboard's action button;
            // otherwise only ACTION_DOWN is accepted so a hardware Enter press does not start two
            // logins (down and up).
            if (keyEvent == null || keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                if (id == R.id.login || id == EditorInfo.IME_NULL) {
                    attemptLogin();
                    return true;
                }
            }
            return false;
        });

        if (mPasswordView != null) {
            mPasswordView.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // attemptLogin hides the password end icon when it marks a password error; any
                    // edit to the field brings the icon back.
                    mPasswordTextInputLayout.setEndIconVisible(true);
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

        // mLoginFormView and scrollView are looked up with the same id, so the fade in
        // showProgress and the keyboard scrolling act on one view.
        mLoginFormView = getActivity().findViewById(R.id.login_form);
        scrollView = getActivity().findViewById(R.id.login_form);
        mLoginStatusView = getActivity().findViewById(R.id.login_status);
        link = getActivity().findViewById(R.id.link);
        mLoginStatusMessageView = (TextView) getActivity().findViewById(R.id.login_status_message);

        // Hides the keyboard first so the progress view shown by attemptLogin is not partly
        // covered.
        signInButton.setOnClickListener(view2 -> {
            hideKeyboardFrom(getActivity(), view2);
            attemptLogin();
        });

        TextView signupLink = getActivity().findViewById(R.id.textView_signUp_link);

        // Both branches make the sign-up row visible; only the join-screen explanation text
        // differs, shown in black when the "join_screen" argument is true.
        if (this.getArguments() != null && this.getArguments().getBoolean("join_screen")) {
            signUpLayout.setVisibility(View.VISIBLE);
            joinScreenMessageTextView.setVisibility(View.VISIBLE);
            joinScreenMessageTextView.setText("Enter your username and password that you created after accepting your invite. If you did not receive an invite please contact your employer/manager.");
            joinScreenMessageTextView.setTextColor(getResources().getColor(R.color.black));
        } else {
            signUpLayout.setVisibility(View.VISIBLE);
            joinScreenMessageTextView.setVisibility(View.INVISIBLE);
        }

        TextView supportLink = getActivity().findViewById(R.id.supportLink);
        LinearLayout linkLayout = getActivity().findViewById(R.id.linklayout);

        // For the one package name checked here, the sign-up link is replaced by the support link
        // row; in every other package the support row is hidden and the sign-up link is shown
        // unless the screen was opened with isDelete.
        if (getContext().getPackageName().equalsIgnoreCase("com.ezclockerkiosk")) {
            signupLink.setVisibility(View.GONE);
            supportLink.setVisibility(View.VISIBLE);
            linkLayout.setVisibility(View.VISIBLE);
        } else {
            supportLink.setVisibility(View.GONE);
            linkLayout.setVisibility(View.GONE);
            if (isDelete) {
                signupLink.setVisibility(View.GONE);
            } else {
                signupLink.setVisibility(View.VISIBLE);
            }
        }

        // Delegates to the activity; mCallbacks is non-null between onAttach and onDetach, which
        // covers clicks on a visible screen.
        signupLink.setOnClickListener(view2 -> {
            hideKeyboardFrom(getActivity(), view2);
            mCallbacks.SwitchToSignUpScreen();
        });

        // Opens a chooser for any app handling ACTION_SEND with the support address prefilled as
        // recipient.
        link.setOnClickListener(view2 -> {
            Intent emailIntent = new Intent(Intent.ACTION_SEND);

            emailIntent.setType("text/plain");
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{
                    "support@timekeeper.example"}); // recipients
            startActivity(Intent.createChooser(emailIntent, ""));

        });

        // Only a warning banner; attemptLogin repeats the connectivity check and refuses to
        // proceed when offline.
        if (!CommanLibrary.isNetworkAvailable(getContext())) {
            TextView no_wifi = getActivity().findViewById(R.id.wifi_error_info);
            no_wifi.setVisibility(View.VISIBLE);
        }

        // Fires after stage two calls fetchTeamChatInfo; this observer is the last step of a
        // successful login and decides where the user goes next.
        loginViewModel.getTeamChatInfoUpdatedEvent().observe(this, event -> {
            // In delete mode the activity is only told that login succeeded, with no navigation or
            // notification token registration here.
            if (!isDelete) {
                // Users with neither payroll permission nor manager rights are treated as plain
                // employees; anyone with either goes to the employee list.
                if (!new CommanLibrary().userHasPayrollPermission() && !new CommanLibrary().isUserisManager()) {

                    // In the kiosk package a plain employee is not let in: a dialog is shown and
                    // the form is reset.
                    if (getContext().getPackageName().equalsIgnoreCase("com.ezclockerkiosk")) {
                        final Dialog employeeLoginDialog;
                        employeeLoginDialog = new Dialog(getActivity());
                        employeeLoginDialog.setContentView(R.layout.employee_login_dialog);
                        employeeLoginDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        TextView ok = employeeLoginDialog.findViewById(R.id.ok1);
                        ok.setOnClickListener(view4 -> {
                            employeeLoginDialog.dismiss();
                            mEmailView.getText().clear();
                            mPasswordView.getText().clear();
                            // Resetting loginVerify lets the next attemptLogin start again at
                            // stage one (the account lookup) instead of stage two.
                            loginVerify = false;

                        });
                        employeeLoginDialog.show();
                    } else {

                        // Registers the device's notification token before leaving, then tells the
                        // activity login succeeded so it can close or swap this screen.
                        Intent intent = new Intent(getActivity().getApplicationContext(), EmployeeMainActivity.class);
                        Helper.registerNotificationToken(getContext());
                        intent.putExtra("employee_name", userName);
                        startActivity(intent);
                        mCallbacks.LoginSuccess();
                    }

                } else {
                    Intent intent = new Intent(getActivity().getApplicationContext(), EmployeeListActivity.class);
                    Helper.registerNotificationToken(getContext());
                    intent.putExtra("employee_name", userName);
                    startActivity(intent);
                    mCallbacks.LoginSuccess();
                }
            } else {
                mCallbacks.LoginSuccess();
            }
        });

        //<editor-fold desc="scroll view code">

        // Scroll the Sign-In Button into view when the keyboard appears
        final View rootView = getActivity().findViewById(android.R.id.content);
        // Estimates keyboard height as the root view height minus the content view height.
        // Example: root 2000, content 1200 gives 800; with previousHeight 0 the change 800 exceeds
        // 100, so 800 is stored, and since it exceeds 200 the button check runs. A button bottom
        // of 1300 then scrolls by 1300 - 1200 + 50 = 150.
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Difference between the window's root view height and the content view height
                int heightDiff = rootView.getRootView().getHeight() - rootView.getHeight();

                // Ignore small height differences
                if (Math.abs(heightDiff - previousHeight) > 100) {
                    // Only updated on a change above 100, so small layout jitters never retrigger
                    // the scroll.
                    previousHeight = heightDiff;

                    // Handle keyboard visibility changes
                    if (heightDiff > 200) { // The keyboard is likely to be shown
                        // Ensure the Sign-In Button is visible
                        scrollView.post(new Runnable() {
                            // Posted to the scroll view so the button's position is read after the
                            // current layout pass settles.
                            @Override
                            public void run() {
                                Rect rect = new Rect();
                                signInButton.getGlobalVisibleRect(rect);
                                if (rect.bottom > rootView.getHeight()) {
                                    // Scrolls just enough to bring the button's bottom edge inside
                                    // the content view plus a 50 pixel margin.
                                    scrollView.smoothScrollBy(0, rect.bottom - rootView.getHeight() + 50);
                                }
                            }
                        });
                    }
                }
            }
        };
        // Registered on the activity's content view for the fragment's lifetime and removed in
        // onDestroy.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        // Set click listener for EditTexts
        View.OnClickListener editTextClickListener = new View.OnClickListener() {
            // Covers taps on an already focused field, where the keyboard may already be up and no
            // large layout change reaches the global listener.
            @Override
            public void onClick(View v) {
                // Scroll the ScrollView to make the Sign-In Button visible when an EditText is clicked
                scrollView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The 300 ms delay lets the keyboard finish resizing the window before
                        // positions are measured.
                        int[] location = new int[2];
                        signInButton.getLocationOnScreen(location);
                        Rect rootViewRect = new Rect();
                        rootView.getWindowVisibleDisplayFrame(rootViewRect);

                        // Check if the Sign-In Button is below the visible area
                        if (location[1] + signInButton.getHeight() > rootViewRect.bottom) {
                            // Example: button top at 1500 on screen, height 120, visible frame
                            // bottom 1400; 1500 + 120 = 1620 exceeds 1400, so the scroll is 1500 -
                            // 1400 + 120 + 50 = 270.
                            int scrollY = location[1] - rootViewRect.bottom + signInButton.getHeight() + 50;
                            scrollView.smoothScrollBy(0, scrollY);
                        }
                    }
                }, 300); // Slight delay before measuring
            }
        };

        // The same listener instance serves both fields, since the scroll target is always the
        // sign-in button.
        mEmailView.setOnClickListener(editTextClickListener);
        mPasswordView.setOnClickListener(editTextClickListener);

        //</editor-fold>
    }

    /**
     * Hands the clicked view's context to the app-level log sender; clearLogClick below does the
     * same for clearing the log.
     */
    private static void sendLogClick(View view) {
        PrisaNixApp.sendLog(view.getContext());
    }

    private static void clearLogClick(View view) {
        PrisaNixApp.clearLog(view.getContext());
    }

    /**
     * Support email link; assigned in onCreate, which runs before onViewCreated, so it is set
     * before any click can reach it.
     */
    TextView link;
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Mirrors the view model's loading state into the cross-fade; the activity checks avoid
        // touching views after the activity starts finishing.
        loginViewModel.isLoading().observe(getViewLifecycleOwner(), (isLoading) -> {
            if (getActivity() != null && !getActivity().isFinishing()) {
                getActivity().runOnUiThread(() -> {
                    showProgress(isLoading);
                });
            }

        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Enforces the Callbacks contract at attach time so later mCallbacks calls can assume the
        // activity implements it.
        if (activity instanceof Callbacks) {
            mCallbacks = (Callbacks) activity;
        } else {
            throw new IllegalStateException("Activity must implement fragment's callbacks.");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so a detached fragment does not hold the activity; callbacks after this point
        // would hit null.
        mCallbacks = null;
    }

    @Override
    public void onDestroy() {
        // Looks up the same content view used in onCreate, so removal matches the listener that
        // was added.
        if (getActivity() != null && layoutListener != null) {
            getActivity().findViewById(android.R.id.content).getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    public void showResetPasswordDlg() {
        LayoutInflater inflater = this.getActivity().getLayoutInflater();
        View view2 = inflater.inflate(R.layout.reset_password, null);
        EditText emailToText = view2.findViewById(R.id.email_to);
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle("Forgot Password")
                .setView(view2)
                .setPositiveButton("Reset Password", null)
                .setNegativeButton("Cancel", null)
                .create();
        // The positive button listener is replaced after the dialog is shown so that invalid input
        // keeps the dialog open; the default AlertDialog button handler would dismiss it on any
        // click.
        dialog.setOnShowListener(dialog1 -> {
            Button button = ((AlertDialog) dialog1).getButton(AlertDialog.BUTTON_POSITIVE);
            button.setOnClickListener(v -> {
                // Empty input is rejected with the required-field error; nonempty input passes at
                // once when Const.isValidEmailOrPhone accepts it.
                if (!TextUtils.isEmpty(emailToText.getText().toString())) {
                    if (!Const.isValidEmailOrPhone(emailToText.getText().toString())) {
                        // Input containing "@" must then match the platform email pattern; input
                        // without "@" must match at least one of PHONE1, PHONE2 or PHONE3.
                        if (emailToText.getText().toString().contains("@")) {
                            if (!emailToText.getText().toString().matches(Patterns.EMAIL_ADDRESS.pattern())) {
                                emailToText.setError(getString(R.string.error_invalid_email));
                                emailToText.requestFocus();
                                return;
                            }
                        } else {
                            if (!emailToText.getText().toString().matches(Const.PHONE1.pattern()) &&
                                    !emailToText.getText().toString().matches(Const.PHONE2.pattern()) &&
                                    !emailToText.getText().toString().matches(Const.PHONE3.pattern())) {
                                emailToText.setError("This email or phone number is invalid");
                                emailToText.requestFocus();
                                return;
                            }
                        }
                    }
                } else {
                    emailToText.setError(getString(R.string.error_field_required));
                    emailToText.requestFocus();
                    return;
                }
                // Hides the keyboard before dismissing the dialog, because the focused view
                // belongs to the dialog window.
                try {
                    View view = dialog.getCurrentFocus();
                    hideKeyboardFrom(requireActivity(), view);
                    dialog.dismiss();
                    mSpinnerDialog.setMessage("Please wait...");
                    attemptPasswordReset(emailToText.getText().toString());
                } catch (IllegalStateException exception) {
                    // Logged with the entered text and stack trace; the dialog stays open and no
                    // reset request is sent when this branch runs.
                    LogMetricsService.LogException("Class: " + exception.getClass() +
                            "\nshowResetPasswordDlg gave an IllegalStateException for " +
                            emailToText.getText().toString() + "\n" + exception.getMessage() + "\n" +
                            Arrays.toString(exception.getStackTrace()));
                }
            });

            Button buttonCancel = ((AlertDialog) dialog1).getButton(AlertDialog.BUTTON_NEGATIVE);
            buttonCancel.setOnClickListener(v -> dialog.dismiss());
        });

        dialog.show();

    }

    /**
     * Stage flag shared by attemptLogin, the team-chat observer and UserLoginTask: false means the
     * next task looks up the account, true means it authenticates against a specific employer or
     * employee id.
     */
    boolean loginVerify = false;

    public void attemptLogin() {

        // Offline attempts stop here with an alert and leave loginVerify and the form as they
        // were.
        if (!NetworkUtils.isConnected(requireContext())) {
            new AlertDlgBuilder().ShowAlert(getActivity(), "Not connected to Internet");
            return;
        }

        mEmailView.setError(null);
        mPasswordView.setError(null);
        // Store values at the time of the login attempt.
        mEmail = mEmailView.getText().toString();
        // Trimmed so stray spaces around a typed email or phone do not fail validation or reach
        // the server.
        mEmail = mEmail.trim();
        mPassword = mPasswordView.getText().toString();

        // The raw password is written to a separate "password" preferences file on every attempt,
        // before validation, so even a rejected password is stored.
        SharedPreferences.Editor editor = getActivity().getSharedPreferences("password", Context.MODE_PRIVATE).edit();
        editor.putString("password", mPassword);
        editor.apply();

        // Check for a valid password, if the user entered one.
        boolean cancel = false;
        // Both fields are checked in one pass; the email check runs last, so when both fail the
        // email field ends up with focus.
        View focusView = null;

        if (TextUtils.isEmpty(mPassword)) {
            mPasswordTextInputLayout.setEndIconVisible(false);
            mPasswordView.setError(getString(R.string.error_field_required));
            focusView = mPasswordView;
            cancel = true;
        } else if (mPassword.length() < 4) {
            mPasswordTextInputLayout.setEndIconVisible(false);
            mPasswordView.setError(getString(R.string.error_invalid_password));
            focusView = mPasswordView;
            cancel = true;
        }

        // Check for a valid email address.
        if (TextUtils.isEmpty(mEmail)) {
            // Accepted when either Const.isValidEmailOrPhone or the platform email pattern
            // matches; failing both shows the invalid-email error.
            mEmailView.setError(getString(R.string.error_field_required));
            focusView = mEmailView;
            cancel = true;
        } else if (!(Const.isValidEmailOrPhone(mEmail) || mEmail.matches(Patterns.EMAIL_ADDRESS.pattern()))) {
            mEmailView.setError(getString(R.string.error_invalid_email));
            focusView = mEmailView;
            cancel = true;
        }

        // Remove dashes from a phone number
        if (!mEmail.contains("@")) {
            // Runs even when validation failed; for example "555-123-4567" becomes "5551234567",
            // while anything containing "@" is left untouched.
            mEmail = mEmail.replace("-", "");
        }

        // focusView is non-null whenever cancel is true, because every branch that sets cancel
        // also sets focusView.
        if (cancel) {
            // There was an error; don't attempt login and focus the first
            // form field with an error.
            focusView.requestFocus();
        } else {
            mLoginStatusMessageView.setText(R.string.login_progress_signing_in);
            showProgress(true);

            // Records connectivity on the shared User so later code can read it without
            // rechecking.
            User.getInstance().IsNetworkAvailable =
                    NetworkUtils.isConnected(requireContext());

            // Starts stage one or two depending on loginVerify; the task's String argument is not
            // used by doInBackground.
            UserLoginTask userLoginTask = new UserLoginTask();
            userLoginTask.execute("");
        }
    }


    /**
     * Set from the "isDelete" argument; hides the sign-up link and makes a successful login only
     * notify the activity.
     */
    boolean isDelete = false;
    private void attemptPasswordReset(String emailTo) {
        // The spinner is dismissed in onPostExecute, so it stays up until the request returns.
        mSpinnerDialog.show();
        PrisaNixAsyncTask mPasswordResetTask = new PrisaNixAsyncTask((Activity) getActivity());
        mPasswordResetTask.setOnPrisaNixAsyncTaskListener(new PrisaNixAsyncTaskListener() {
            @Override
            public void onPostExecute(String json) throws JSONException {
                super.onPostExecute(json);
                try {
                    mSpinnerDialog.dismiss();
                    JSONObject response = new JSONObject(json);
                    // Only a "message" of "Success" (any case) counts as sent; any other message
                    // or unparsable JSON shows the same retry text in mMessageResultView.
                    if (response.getString("message").equalsIgnoreCase("Success")) {
                        showPasswordResetDialog();
                    } else {
                        mMessageResultView.setVisibility(View.VISIBLE);
                        mMessageResultView.setText("There was an error sending the request. Please try again later");
                    }
                } catch (JSONException e) {
                    LogMetricsService.LogException("Class: " + e.getClass() + "\n" +
                            e.getMessage() + "\n" + Arrays.toString(e.getStackTrace()));
                    e.printStackTrace();
                    mMessageResultView.setVisibility(View.VISIBLE);
                    mMessageResultView.setText("There was an error sending the request. Please try again later");
                }
            }
        });
        try {
            JSONObject data = new JSONObject();
            JSONObject headers = new JSONObject();
            // A failure building the body or headers is only logged; the request below is still
            // sent with whatever was put before the failure.
            try {
                data.put("emailAddress", emailTo);
                headers.put("Accept", "application/json;charset=UTF-8");
                headers.put("Content-Type", "application/json");
            } catch (JSONException e) {
                LogMetricsService.LogException("Class: " + e.getClass().toString() + "\n" +
                        e.getMessage() + "\n" + Arrays.toString(e.getStackTrace()));
                e.printStackTrace();
            }
            // Arguments are URL, header JSON, HTTP method and body, in that order, as
            // PrisaNixAsyncTask.execute expects.
            mPasswordResetTask.execute("https://timekeeper.example/api/v1/account/request/reset/password", headers.toString(), "POST", data.toString());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void showPasswordResetDialog() {
        // Confirmation dialog with a single OK button that only dismisses it.
        final Dialog passwordResetDialog = new Dialog(requireActivity());
        passwordResetDialog.setContentView(R.layout.password_reset_dialog);
        TextView okButton = passwordResetDialog.findViewById(R.id.ok1);
        okButton.setOnClickListener(view -> passwordResetDialog.dismiss());
        passwordResetDialog.show();
    }

    /**
     * Shows the progress UI and hides the login form.
     */
    private void showProgress(final boolean show) {
        // Returns early when the fragment has no activity, since the animation duration comes from
        // the context's resources.
        if (getActivity() == null) {
            return;
        }

        int shortAnimTime = getContext().getResources().getInteger(android.R.integer.config_shortAnimTime);

        // Both views are made visible before fading so the fading-in view can be seen; the end
        // listeners then set the final visibility.
        mLoginStatusView.setVisibility(View.VISIBLE);
        mLoginStatusView.animate().setDuration(shortAnimTime).alpha(
                show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Uses the captured show flag, so each animation ends in the state requested when
                // it started, even if a later call replaced the animation.
                mLoginStatusView.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });

        mLoginFormView.setVisibility(View.VISIBLE);
        mLoginFormView.animate().setDuration(shortAnimTime).alpha(
                show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mLoginFormView.setVisibility(show ? View.GONE : View.VISIBLE);
            }
        });

    }

    /**
     * Public hook that writes text into the result line under the form and makes it visible.
     */
    public void SetMessage(String a_sMessage) {
        mMessageResultView.setText(a_sMessage);
        mMessageResultView.setVisibility(View.VISIBLE);
    }

    private void showAlert(String message) {
        AlertDlgBuilder alertBuilder = new AlertDlgBuilder();
        alertBuilder.ShowAlert(getActivity(), message);
    }

    /**
     * Asks the input method manager to close the keyboard attached to the given view's window;
     * view must be non-null because its window token is read.
     */
    public void hideKeyboardFrom(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    // Callbacks interface that all activities using this fragment must implement.
    public interface Callbacks {
        /**
         * Called after navigation to another activity, or at once in delete mode, once the login
         * has fully succeeded.
         */
        void LoginSuccess();

        /**
         * Called when the user taps the sign-up link, after the keyboard is hidden.
         */
        void SwitchToSignUpScreen();
    }

    /**
     * Represents an asynchronous login/registration task used to authenticate
     * the user.
     */
    public class UserLoginTask extends AsyncTask<String, String, String> {
        /**
         * Chosen in onPreExecute from loginVerify; stays empty when loginVerify is true but
         * currentUser.UserType is null.
         */
        String serviceUrl = "";
        private String errorMessage = "";
        /**
         * Holds the server's errorCode after a failure response; the empty-response branch
         * compares it to ServiceErrorCodes.UNPARSABLE.
         */
        private int errorCode = 0;

        /**
         * Runs on the UI thread before doInBackground, so loginVerify and currentUser set by the
         * previous task's onPostExecute are visible here.
         */
        protected void onPreExecute() {
            if (!loginVerify) {
                //if user name check
                serviceUrl = "https://timekeeper.example/api/v1/account/authenticate";
            } else {
                //if service url for employer or employee
                if (currentUser.UserType != null) {
                    // An "employer" type authenticates against the employer id; any other non-null
                    // type uses EmployeeID, both stored during stage one.
                    if (currentUser.UserType.equalsIgnoreCase("employer")) {
                        serviceUrl = "https://timekeeper.example/api/v1/account/authenticate/employer/" +
                                currentUser.employer.getEmployerID();
                    } else {
                        serviceUrl = "https://timekeeper.example/api/v1/account/authenticate/employee/" +
                                currentUser.EmployeeID;
                    }
                }
            }
        }

        /**
         * Posts the same userName, password and "Android" source to whichever URL onPreExecute
         * chose; a null service result or a JSONException returns "", which onPostExecute handles
         * as an empty response.
         */
        @Override
        protected String doInBackground(String... ari_sEmpId) {
            String response = "";
            try {
                // Headers come from Constance.signUpHeader for both stages.
                JSONObject headers = Constance.signUpHeader();
                JSONObject postData = new JSONObject();
                postData.put("userName", mEmail);
                postData.put("password", mPassword);
                postData.put("source", "Android");
                Object serviceResponse = JSONWebService.requestWebService(serviceUrl, headers, "POST", postData.toString());
                if (serviceResponse != null) {
                    response = serviceResponse.toString();
                    Helper.logInfo(">>> response received");
                }
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            return response;
        }

        //Save user info to sharedpref
        protected void saveToEditor() {
            // Persists the signed-in user into the "prisanix-Pref" file; any exception is logged
            // and the login continues without the saved copy.
            try {
                User user = User.getInstance();

                SharedPreferences prefs = getActivity().getSharedPreferences("prisanix-Pref", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();

                editor.putInt("EmployerId", user.employer.getEmployerID());
                editor.putInt("EmployeeId", user.EmployeeID);
                editor.putString("AuthToken", user.AuthToken);
                editor.putString("EmailAddress", user.eMailAddress);
                editor.putString("UserType", user.UserType);

                // Authorities are joined with a comma after every entry, so ["A", "B"] is stored
                // as "A,B,"; when userAuthorities is null the key is not written at all.
                StringBuilder sb = new StringBuilder();

                if (user.userAuthorities != null) {
                    for (int i = 0; i < user.userAuthorities.length; i++) {
                        sb.append(user.userAuthorities[i]).append(",");
                    }
                    String values = sb.toString();
                    editor.putString("userAuthorities", values);
                }
                editor.apply();

            } catch (Exception ex) {
                Helper.logInfo("onStop >> Failed to save user info into shared pref. " + ex.getMessage());
                LogMetricsService.LogException("Class: " + ex.getClass().toString() + "\n" +
                        ex.getMessage() + "\n" + Arrays.toString(ex.getStackTrace()));
                ex.printStackTrace();
            }
        }

        /**
         * Picks the next step from the response: empty text shows a connection alert; a
         * non-"Success" message maps errorCode to an alert; "Success" runs stage one or stage two
         * depending on loginVerify.
         */
        @Override
        protected void onPostExecute(final String s) {
            //Do further phases of Login process. Verify User name and Login.
            currentUser = User.getInstance();
            // Set before parsing so even failure paths leave the attempted address on the shared
            // user.
            currentUser.eMailAddress = mEmail;
            if ((s != null) && (!s.isEmpty())) {
                Log.d(TAG, "onPostExecute: ========>>> response received");
                try {
                    JSONObject subjsonResponse = new JSONObject(s);

                    if (subjsonResponse.getString("message").equalsIgnoreCase("Success")) {

                        //Step 1 - Verify the user name/email
                        if (!loginVerify) {
                            //Verify user name
                            loginVerify = true;
                            // Set before any parsing so the task started below builds the
                            // stage-two URL; every error exit in this branch sets it back to
                            // false.
                            JSONArray employerAccounts = subjsonResponse.getJSONArray("employerAccounts");
                            // Employer accounts take priority; employee accounts are used only
                            // when the employer list is empty, and only the first entry of the
                            // chosen list is read.
                            if (employerAccounts.length() == 0) {
                                employerAccounts = subjsonResponse.getJSONArray("employeeAccounts");
                            }
                            JSONObject user = subjsonResponse.getJSONObject("user");
                            JSONArray userAuthorities = new JSONArray();
                            if (user.has("userAuthorities") && !user.isNull("userAuthorities")) {
                                userAuthorities = user.getJSONArray("userAuthorities");
                            }

                            if (user.has("id") && !user.isNull("id")) {
                                currentUser.realUserId = user.getString("id");
                            }


                            // Rebuilt on every stage one, sized to the response, so a user without
                            // authorities gets an empty array rather than keeping values from an
                            // earlier login.
                            currentUser.userAuthorities = new String[userAuthorities.length()];
                            for (int i = 0; i < userAuthorities.length(); i++) {
                                JSONObject userAuthorityObject = userAuthorities.getJSONObject(i);
                                String authority = userAuthorityObject.getString("authority");
                                currentUser.userAuthorities[i] = authority;
                                Log.d(TAG, "onPostExecute: currentUser.userAuthorities[i]: " + currentUser.userAuthorities[i]);
                            }
                            // Zero accounts in both lists ends the attempt with an alert and
                            // returns the form to view.
                            if (employerAccounts.length() == 0) {
                                //Error
                                loginVerify = false;
                                showProgress(false);
                                new AlertDlgBuilder().ShowAlert(getActivity(), "Your email is not associated" +
                                        " with any active accounts. Please contact your employer or support@timekeeper.example for help.");
                            } else {
                                JSONObject obj1 = employerAccounts.getJSONObject(0);
                                currentUser.UserType = obj1.getString("type");
                                userName = obj1.getString("name");
                                currentUser.eMailAddress = mEmail;
                                currentUser.empName = obj1.getString("name");
                                // For employers the same account id fills both the employer id and
                                // EmployeeID, which the team-chat fetch later uses.
                                if (currentUser.UserType.equalsIgnoreCase("employer")) {
                                    //If this is Employer
                                    currentUser.employer.setEmployerID(obj1.getInt("id"));
                                    currentUser.EmployeeID = obj1.getInt("id");
                                    Timber.d("login result for employer: employeeId: %s", currentUser.EmployeeID);
                                    serviceUrl = "https://timekeeper.example/account/getEmployerAuthTokens/" + obj1.getString("id");
                                } else {
                                    //If this is employee
                                    if (obj1.has(LocationEntityFields.LOCATIONS)) {
                                        JSONArray locations = obj1.getJSONArray(LocationEntityFields.LOCATIONS);
                                        // Each location with the needed keys overwrites the
                                        // employer's LatLng, employer id and name, so with two
                                        // locations the values from the second remain.
                                        for (int i = 0; i < locations.length(); i++) {
                                            JSONObject objInfo = locations.getJSONObject(i);
                                            if (objInfo != null) {
                                                if (objInfo.has(LocationEntityFields.GPS_LATITUDE) && objInfo.has(LocationEntityFields.GPS_LONGITUDE)) {
                                                    Double latitude = Double.valueOf(objInfo.getString(LocationEntityFields.GPS_LATITUDE));
                                                    Double longitude = Double.valueOf(objInfo.getString(LocationEntityFields.GPS_LONGITUDE));
                                                    currentUser.employer.setLatLng(new LatLng(latitude, longitude));
                                                }
                                                if (objInfo.has(LocationEntityFields.EMPLOYER_ID)) {
                                                    currentUser.employer.setEmployerID(objInfo.getInt(LocationEntityFields.EMPLOYER_ID));
                                                }
                                                if (objInfo.has(LocationEntityFields.LOCATION_NAME)) {
                                                    currentUser.employer.setLocationName(objInfo.getString(LocationEntityFields.LOCATION_NAME));
                                                }
                                            }
                                        }
                                    }
                                    // Stored after the location loop; the stage-two URL for
                                    // employees is built from this id.
                                    currentUser.EmployeeID = obj1.getInt("id");
                                }

                                // Repeats the dash stripping from attemptLogin so the second
                                // request sends the same normalized user name.
                                if (!mEmail.contains("@")) {
                                    mEmail = mEmail.replace("-", "");
                                }

                                // A new task is needed because an AsyncTask instance can run only
                                // once; its onPreExecute sees loginVerify == true and targets the
                                // account-specific endpoint.
                                UserLoginTask loginTask = new UserLoginTask();
                                loginTask.execute("");
                            }
                        } else {
                            //Step 2 - verify password (login)
                            loginVerify = false;
                            // Cleared first so any later attempt starts again at the account
                            // lookup; the progress view is hidden before saving and navigation.
                            showProgress(false);

                            // Only the first active token is used; an empty array throws
                            // JSONException and ends in the generic sign-in error.
                            JSONArray authTokens = subjsonResponse.getJSONArray("activeAuthTokens");
                            JSONObject obj1 = authTokens.getJSONObject(0);
                            currentUser.AuthToken = obj1.getString("authToken");//Save the Auth token
                            // Employees take their employer id from the token, replacing any id
                            // set from the locations in stage one.
                            if (currentUser.UserType.equalsIgnoreCase("employee")) {
                                currentUser.employer.setEmployerID(obj1.getInt("employerId"));//Save employerId as well
                            }

                            //Save into shared preference
                            saveToEditor();

                            //Set First time user flag false
                            if (getActivity() != null) {
                                // Guarded because the activity may be gone by the time the network
                                // result arrives.
                                Helper.setFirstTimeUser(getActivity(), false);
                            }

                            // The second argument is true for every user type other than
                            // "employee"; the observer registered in onCreate reacts when this
                            // fetch completes.
                            String userTypeString = currentUser.UserType;

                            User user = User.getInstance();
                            loginViewModel.fetchTeamChatInfo(currentUser.EmployeeID, !currentUser.UserType.equalsIgnoreCase("employee"));

                        }
                    } else {
                        //Unsuccessful login
                        loginVerify = false;
                        // Failure responses carry an errorCode; 401, 504, 403 and 502 each get a
                        // specific alert, and any other code is logged with the server message and
                        // shown a generic alert.
                        showProgress(false);
                        errorCode = subjsonResponse.getInt("errorCode");
                        if (errorCode == 401) {
                            showAlert("Error Signing in. Email and/or password is incorrect. Please check the information and try again");
                            Helper.logInfo("Error Signing in. Email and/or password is incorrect. Please check the information and try again");
                        } else if (errorCode == 504) {
                            new AlertDlgBuilder().ShowAlert(getActivity(), "The request timed out." +
                                    " This might be due to a weak internet connection." +
                                    " Please try again later or if this continues to happen please contact support@timekeeper.example");
                        } else if (errorCode == 403) {
                            new AlertDlgBuilder().ShowAlert(getActivity(), "You are blocked from using Timekeeper." +
                                    " Please contact support@timekeeper.example to restore your access");
                        } else if (errorCode == 502) {
                            new AlertDlgBuilder().ShowAlert(getActivity(), "Timekeeper is temporary unavailable." +
                                    " Please try later. If this continues to happen please contact support@timekeeper.example");
                        } else {
                            LogMetricsService.LogException("Class: Login_Fragement,\n" +
                                    "Message back from server: " + subjsonResponse.getString("message"));
                            showAlert("Error Signing in. Please try again later. If this continues to happen please send email to support@timekeeper.example");
                            Helper.logInfo("Error Signing in. Please try again later. If this continues to happen please send email to support@timekeeper.example");
                        }
                    }
                } catch (JSONException e) {
                    // Any missing or malformed field in a successful-looking response lands here,
                    // resetting the stage and showing the generic sign-in error.
                    loginVerify = false;
                    showProgress(false);
                    showAlert("Error Signing in. Please try again later. If this continues to happen please send email to support@timekeeper.example");
                    LogMetricsService.LogException("Class: " + e.getClass() + "\n" +
                            e.getMessage() + "\n" + Arrays.toString(e.getStackTrace()));
                    e.printStackTrace();
                }
            } else {
                //Empty response from the http request.
                //Notify the user
                showProgress(false); //if call back has error results we have to dismiss the spinner dialog
                // Empty response path; loginVerify is left as it was. With errorCode equal to
                // ServiceErrorCodes.UNPARSABLE, errorMessage is logged and a fixed connection
                // alert shown; otherwise errorMessage is shown, or the same connection text when
                // it is empty.
                try {
                    if (errorCode == ServiceErrorCodes.UNPARSABLE) {
                        LogMetricsService.LogException(errorMessage);
                        new AlertDlgBuilder().ShowAlert(getActivity(), "Timekeeper is unable to connect" +
                                " to the server at this time. Please try again later");
                    } else {
                        new AlertDlgBuilder().ShowAlert(getActivity(), errorMessage.isEmpty() ?
                                "Timekeeper is unable to connect to the server at this time. Please try again later" : errorMessage);
                    }
                } catch (Exception e) {
                    LogMetricsService.LogException("Class: " + e.getClass() + "\n" +
                            e.getMessage() + "\n" + Arrays.toString(e.getStackTrace()));
                    e.printStackTrace();
                }
            }
        }

        @Override
        protected void onCancelled() {
            // Cancellation only restores the form; loginVerify is not changed here.
            showProgress(false);
        }
    }

}
