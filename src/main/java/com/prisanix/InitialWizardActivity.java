/*
 * Shows a three-page image walkthrough on first launch, or goes straight to MainActivity2 on later
 * launches. The first-launch state is the "isFirst" flag in the "prisanix-Pref" preferences, and
 * only startMainActivity clears it. When Google Play services report that an update is required, a
 * dialog closes the activity instead of showing the wizard. A ViewPager with dot tabs pages
 * through InitialWizardFragment instances, and the "got it" button leaves the wizard.
 */
package com.prisanix;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.material.tabs.TabLayout;

import java.util.Date;
import com.prisanix.common.R;

public class InitialWizardActivity extends AppCompatActivity {

	/**
	 * Adapter used to expose a list of fragments to the pager view
	 */
	static class InitialWizardFragmentAdapter extends FragmentPagerAdapter {
		/**
		 * These values are page ids passed to InitialWizardFragment, where 1, 2 and 3 each select
		 * a different image.
		 */
		protected final int[] CONTENT = new int[]{1, 2, 3};

		/**
		 * The page count is fixed at the array length, so the pager has exactly three pages.
		 */
		private int mCount = CONTENT.length;

		public InitialWizardFragmentAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			// The modulo keeps the index inside the array: position 3 would give 3 % 3 = 0, which
			// is CONTENT[0] = 1.
			return (InitialWizardFragment.newInstance(CONTENT[position % CONTENT.length]));
		}

		@Override
		public int getCount() {
			return (mCount);
		}
	}

	/**
	 * A fragment representing the wizard user interface pane
	 */
	public static class InitialWizardFragment extends Fragment {
		private static final String KEY = "WizardFragment:Content";

		/**
		 * Despite its name, this holds the page id that picks the image, and 1 is the default.
		 */
		private int mCount = 1;

		public static InitialWizardFragment newInstance(int count) {
			InitialWizardFragment fragment = new InitialWizardFragment();
			// The id is set on the field and not through fragment arguments, so after recreation
			// only the saved state in onCreate brings it back.
			fragment.mCount = count;

			return (fragment);
		}

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);

			// Restores the id written in onSaveInstanceState, so a recreated page keeps its image
			// and does not fall back to the default.
			if ((savedInstanceState != null) && savedInstanceState.containsKey(KEY)) {
				mCount = savedInstanceState.getInt(KEY);
			}
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			ImageView view = new ImageView(getActivity());
			view.setScaleType(ImageView.ScaleType.CENTER_CROP);
			view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.FILL_PARENT));

			int imageResourceId = 0;

			// Maps the page id to a drawable, and any unknown id shows the welcome image.
			switch (mCount) {
				case 1:
					imageResourceId = R.drawable.wiz_welcome;
					break;
				case 2:
					imageResourceId = R.drawable.wiz_android_gps;
					break;
				case 3:
					imageResourceId = R.drawable.wiz_android_schedule;
					break;
				default:
					imageResourceId = R.drawable.wiz_welcome;
					break;
			}

			// Glide loads the image into the view with a cross-fade, tied to this fragment's
			// lifecycle.
			Glide.with(this)
					.load(imageResourceId)
					.transition(DrawableTransitionOptions.withCrossFade())
					.into(view);

			return (view);
		}

		@Override
		public void onSaveInstanceState(Bundle savedInstanceState) {
			super.onSaveInstanceState(savedInstanceState);

			savedInstanceState.putInt(KEY, mCount);
		}
	}

	ViewPager mPager;
	InitialWizardFragmentAdapter mAdapter;
	Button mButtonGotIt;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//checking application prefrences to wether this activity is showing for the first time or not
		if (!getIsFirst()) {
			// On a returning launch the transition animation is turned off, so the wizard never
			// visibly appears before MainActivity2.
			overridePendingTransition(0, 0);
			startMainActivity();
			finish();
		}
		//checking google play service availability
		else {

			GoogleApiAvailabilityLight googleAPI = GoogleApiAvailabilityLight.getInstance();
			int result = googleAPI.isGooglePlayServicesAvailable(this);
			// The dialog appears only when the error is user-resolvable and is exactly
			// SERVICE_VERSION_UPDATE_REQUIRED. Any other failure falls through and shows the
			// wizard.
			if (result != ConnectionResult.SUCCESS && googleAPI.isUserResolvableError(result)
					&& result == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED) {

				// notify user an update is required
				AlertDialog.Builder builder = new AlertDialog.Builder(this);

				builder.setTitle(R.string.update_google_services_alert_title);
				builder.setIcon(R.drawable.ic_launcher);
				builder.setMessage(R.string.update_google_services_alert_message);
				builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {


					@Override
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}

				});

				// The OK button and the dismiss listener both finish the activity. Because isFirst
				// is still true, the next launch repeats the check.
				final AlertDialog alert = builder.create();
				alert.setOnDismissListener(new DialogInterface.OnDismissListener() {


					@Override
					public void onDismiss(DialogInterface dialog) {
						finish();
					}
				});
				alert.show();

			} else {
				setContentView(R.layout.activity_initial_wizard);

				getSupportActionBar().hide();

				mAdapter = new InitialWizardFragmentAdapter(getSupportFragmentManager());
				mPager = (ViewPager) findViewById(R.id.pager);
				mPager.setAdapter(mAdapter);

				TabLayout dots = (TabLayout) findViewById(R.id.dots);

				// Passing true keeps the dot tabs in step when the adapter's content changes.
				dots.setupWithViewPager(mPager, true);

				mButtonGotIt = (Button) findViewById(R.id.button_gotIt);
				mButtonGotIt.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						startMainActivity();
					}
				});
			}
		}

	}

	/**
	 * apply() writes to disk asynchronously, but the in-memory preferences update at once.
	 */
	private void setIsFirst(boolean isFirst) {
		SharedPreferences.Editor editor = getSharedPreferences(
				"prisanix-Pref", MODE_PRIVATE).edit();
		editor.putBoolean("isFirst", isFirst);
		editor.apply();
	}

	/**
	 * gets if the app is installed for the first time or not
	 * if it is for the first time then saves the install date
	 *
	 * @return true if the wizard has not been completed yet
	 */
	private boolean getIsFirst() {

		SharedPreferences prefs = getSharedPreferences(
				"prisanix-Pref", MODE_PRIVATE);
		// A missing key counts as a first launch. While the flag stays true, every launch
		// overwrites appInstallDate in "app_review" with the current Date.toString().
		if (prefs.getBoolean("isFirst", true)) {
			SharedPreferences appLaunchPrefs = getSharedPreferences("app_review", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = appLaunchPrefs.edit();

			editor.putString("appInstallDate", new Date().toString());
			editor.apply();
			return true;
		}

		return false;
	}


	/**
	 * Handles the transition from wizard to main activity code
	 */
	private void startMainActivity() {

		// The flag is cleared before leaving, so the next launch takes the short path in onCreate.
		setIsFirst(false);
		startActivity(new Intent(this, MainActivity2.class));
		// Finishing removes the wizard from the back stack, so Back from MainActivity2 does not
		// return to it.
		finish();
	}
}
