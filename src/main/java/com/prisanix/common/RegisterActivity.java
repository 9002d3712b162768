/*
 * A registration screen built as a Fragment that creates no view of its own and instead replaces
 * the host activity's content with the register layout in onCreate. It pre-fills the email field
 * from the host intent's extra stored under EXTRA_EMAIL and keeps references to the form, status
 * and input views. Its register button listener does nothing. showProgress cross-fades the form
 * and a status view, and showAlert shows an error dialog with a default message.
 */
package com.prisanix.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

/**
 * A registration screen.
 *
 */
public class RegisterActivity extends Fragment
{

	// Values for username and password at the time of the register attempt.
	private String mName;
	private String mEmail;
	private String mPassword;

	// UI references.
	private EditText mNameView;
	private EditText mEmailView;
	private EditText mPasswordView;
	private TextView mRegisterStatusMessageView;

	private static final String[] DUMMY_CREDENTIALS = new String[] {
		"foo@example.com:hello", "bar@example.com:world"
	};

	boolean registerVerify = false;
	private View mRegisterFormView;
	private View mRegisterStatusView;
	/**
	 * Only showAlert assigns this, and only when it is empty, so after the first alert it holds
	 * the default message.
	 */
	private String mErrorMessage = "";


	/**
	 * Android re-creates fragments through a public no-argument constructor, so this must stay.
	 */
	public RegisterActivity()
	{

	}
	

	@Override
	public View onCreateView(
			LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Returning null gives the fragment no view; everything it shows lives in the activity's
		// content set in onCreate.
		return null;
	}	
	
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
	}	
	
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{

		super.onCreate(savedInstanceState);
		// Must run before the findViewById calls below, which search the activity's newly set
		// layout.
		getActivity().setContentView(R.layout.activity_register);		
		
		
		mEmail = getActivity().getIntent().getStringExtra(EXTRA_EMAIL);
		mEmailView = (EditText) getActivity().findViewById(R.id.email);
		mEmailView.setText(mEmail);
		
		mNameView = (EditText) getActivity().findViewById(R.id.name);

		mPasswordView = (EditText) getActivity().findViewById(R.id.password);
		mRegisterFormView = getActivity().findViewById(R.id.register_form);
		mRegisterStatusView = getActivity().findViewById(R.id.register_status);
		mRegisterStatusMessageView = (TextView) getActivity().findViewById(R.id.register_status_message);

		getActivity().findViewById(R.id.register_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
			}

		});
	}
	

	/**
	 * The intent extra key that onCreate reads to pre-fill the email field.
	 */
	public static final String EXTRA_EMAIL =
			"com.example.android.authenticatordemo.extra.EMAIL";
	
	
	/**
	 * Shows the progress UI and hides the register form.
	 */
	private void showProgress(final boolean show)
	{
		// Use the ViewPropertyAnimator APIs to fade-in the progress spinner.
		int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

		// The status view is made visible before its fade so a fade-in can be seen; when the
		// animation ends it is set to GONE if it was fading out. The form runs the opposite fade
		// at the same time, so the two cross-fade.
		mRegisterStatusView.setVisibility(View.VISIBLE);
		mRegisterStatusView.animate()
				.setDuration(shortAnimTime)
				.alpha(show ? 1 : 0)
				.setListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						mRegisterStatusView.setVisibility(show ? View.VISIBLE
								: View.GONE);
					}
				});

		mRegisterFormView.setVisibility(View.VISIBLE);
		mRegisterFormView.animate()
				.setDuration(shortAnimTime)
				.alpha(show ? 0 : 1)
				.setListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation)
					{
						mRegisterFormView.setVisibility(show ? View.GONE : View.VISIBLE);
					}
				});
	}
	
	private void showAlert()
	{	
		// The message is logged before the default is substituted, so an empty message is logged
		// as empty.
		LogMetricsService.LogException(mErrorMessage);

		if (mErrorMessage.isEmpty())
			mErrorMessage = "There was an error connecting to the server. Please try again later";

		AlertDlgBuilder adb = new AlertDlgBuilder();
		adb.ShowAlert(getActivity(), mErrorMessage);
	}

	
}
