/*
 * Shows the address and notes of a shift's location and can open map directions to it. onCreate
 * reads the Serializable "shift" extra. When its location id is positive it starts LocationTask
 * and arms the directions button; otherwise it hides the button. LocationTask fetches the location
 * from the timeclock API off the main thread, decodes it into mLocation with Gson, and calls
 * updateDisplay to fill the address text. The directions click does nothing until that task has
 * set mLocation.
 */
package com.prisanix.common;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.prisanix.util.Helper;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationActivity extends AppCompatActivity {

    private Button mDirection;
    private TextView mTextViewAddress;
    private TextView mNotes;

    private GoogleMap mGoogleMap;

    private User mUser;
    /**
     * Location id taken from the shift; a value of zero or below skips the fetch and hides the
     * directions button.
     */
    private int mLocationId;
    private LatLng mLatLng;
    private String mStringAddress;

    /**
     * Set only by LocationTask.onPostExecute after a successful response; it stays null otherwise.
     */
    private Location mLocation;
    SpinnerDialog mSpinnerDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only the package named com.prisanix is locked to portrait. Other packages keep the
        // default orientation.
        if(getApplicationContext().getPackageName().equalsIgnoreCase("com.prisanix")){
            setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        
        setContentView(R.layout.activity_location);

        setTitle("Address");

        if (getSupportActionBar() != null)
            getSupportActionBar().setElevation(4.0F);

        mUser = User.getInstance();

        mDirection = (Button) findViewById(R.id.relativeLayout_location_direction);
        mTextViewAddress = (TextView) findViewById(R.id.textView_address);
        mNotes = (TextView) findViewById(R.id.textView_notes);


        // get the extras passed in to onCreate
        Bundle extras = getIntent().getExtras();
        // getExtras must return non-null here, so the activity has to be started with extras that
        // hold a "shift" value.
        Shift shift = (Shift) extras.getSerializable("shift");

        if (shift != null) {
            mLocationId = shift.getLocationId();
            mNotes.setText(shift.getNotes());



            if (mLocationId > 0) {
                (new LocationTask()).execute();
                mDirection.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        String strAddress;
                        // Before the fetch finishes, or when it failed, mLocation is null and the
                        // tap is ignored.
                        if (mLocation == null)
                            return;
                        try
                        {
                            String streetNumber = mLocation !=null && mLocation.getStreetNumber() != null ?
                                    mLocation.getStreetNumber() :"";
                            String streetName = mLocation.getStreetName();
                            String sCity = mLocation.getCity();
                            String sState = mLocation.getState();
                            String sPostalCode = mLocation.getPostalCode();

                            // Each missing part becomes an empty string before joining. For
                            // example, number "12", street "Main St", city "Springfield", state
                            // "IL" and postal code "62701" give "12 Main St, Springfield, IL
                            // 62701", while a null street number gives " Main St, Springfield, IL
                            // 62701".
                            streetNumber = mLocation.getStreetNumber() == null ? "" : streetNumber;
                            streetName = mLocation.getStreetName() == null ? "" : streetName;
                            sCity = mLocation.getCity() == null ? "" : sCity;
                            sState = mLocation.getState() == null ? "" : sState;
                            sPostalCode = mLocation.getPostalCode() == null ? "" : sPostalCode;
                            mStringAddress = streetNumber + " " + streetName + ", " + sCity + ", " + sState + " " + sPostalCode;

                            Helper.logInfo(">>> " + mStringAddress);

                            // The address is URL-encoded as UTF-8 so that spaces and commas
                            // survive as the daddr query value of the maps URL opened through
                            // ACTION_VIEW.
                            strAddress = URLEncoder.encode(mStringAddress, "UTF-8");
                            Intent direction = new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?daddr="+strAddress));

                            startActivity(direction);
                        }
                        catch (UnsupportedEncodingException e)
                        {
                            Helper.logInfo(">>> " + e.toString());
                            e.printStackTrace();
                            LogMetricsService.LogException("Class: "+ e.getClass().toString()+"\n"+e.getMessage()+"\n"+Arrays.toString(e.getStackTrace()));
                        }
                    }
                });
            } else {
                mDirection.setVisibility(View.INVISIBLE);
            }

        }
    }

    private void updateDisplay() {
        // Only a fetched location with a positive id is displayed.
        if (mLocation != null && mLocation.getId() > 0) {

            int id =mLocation.getId();
            Helper.logInfo("mLocation.getId() >>> " +id);
            // Lines are joined with CRLF: the name first, then street number and name, then city,
            // state and postal code.
            StringBuilder address = new StringBuilder();
            address.append(mLocation.getName() + "\r\n");
            address.append(mLocation.getStreetNumber() + " ");
            address.append(mLocation.getStreetName() + "\r\n");
            address.append(mLocation.getCity() + ", ");
            address.append(mLocation.getState() + " ");
            address.append(mLocation.getPostalCode());
            mTextViewAddress.setText(address);

            // TextUtils.isEmpty treats null and "" alike, so the button is disabled and grayed
            // only when all five address parts are missing.
            if (TextUtils.isEmpty(mLocation.getStreetNumber()) && TextUtils.isEmpty(mLocation.getStreetName()) && TextUtils.isEmpty(mLocation.getCity()) && TextUtils.isEmpty(mLocation.getState()) && TextUtils.isEmpty(mLocation.getPostalCode())) {
                mDirection.setEnabled(false);
                mDirection.setBackgroundColor(getResources().getColor(R.color.gray));
            }
        }
    }
    public class LocationTask extends AsyncTask<Void, Void, String> {
        String employer_uri = "";
        int employerId;
        String authToken;

        /**
         * This runs on the main thread before the background work, so the URL, employer id and
         * token are read from activity state here, and the spinner is shown.
         */
        @Override
        protected void onPreExecute() {
            // getting location of shift - API call in background
            employer_uri = "https://timeclock.example/api/v1/location/" + String.valueOf(mLocationId);
            employerId = mUser.employer.getEmployerID();
            authToken = mUser.AuthToken;

            FragmentManager fragmentManager = getSupportFragmentManager();
            LocationActivity.this.mSpinnerDialog = SpinnerDialog.newInstance("Fetching Data. Please wait..");
            LocationActivity.this.mSpinnerDialog.show(fragmentManager, "some_tag");
        }

        @Override
        protected String doInBackground(Void... params) {

            // The result stays empty when the service returns null or building the header throws;
            // onPostExecute then fails to parse it and skips the display.
            String strJson = "";

            // building parameters
            JSONObject header = new JSONObject();
            try {
                // These values go to requestWebService as the header object for a GET request with
                // no body.
                header.accumulate("AuthToken", authToken);
                header.accumulate("employerId", Integer.toString(employerId));
                header.accumulate("Content-type", "application/json");
                header.accumulate("Accept", "application/json");

                Object o = JSONWebService.requestWebService(employer_uri, header, "GET", null);
                if (o != null) {
                    strJson = o.toString();
                    Helper.logInfo( ">>> " + strJson);
                }
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            return strJson;
        }

        @Override
        protected void onPostExecute(String strJson) {

            JSONObject jsonLocation = null;
            String message;

            try {
                JSONObject jsonMessage = new JSONObject(strJson);
                // The status is compared in lower case, so "Success" and "SUCCESS" both count; any
                // other message is shown as a toast in its original case.
                message = jsonMessage.getString("message").toLowerCase();

                if (message.equals("success")) {
                    jsonLocation = jsonMessage.getJSONObject("location");
                } else {
                    message = jsonMessage.getString("message");
                    Toast.makeText(LocationActivity.this, message, Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e2) {
                // A response that is not JSON, or that lacks "message" or "location", lands here
                // and leaves jsonLocation null.
                e2.printStackTrace();
                LogMetricsService.LogException("Class: "+ e2.getClass().toString()+"\n"+e2.getMessage()+"\n"+Arrays.toString(e2.getStackTrace()));

            }
            // parsing location from json if there is a json object

            if (jsonLocation != null) {
                // The replacement below runs on the whole JSON text, so any "_state" inside a
                // value is rewritten too.
                Gson gson = new Gson();

                // rename the "_state" key so it maps to Location's state field
                mLocation = gson.fromJson(jsonLocation.toString().replace("_state", "state"), Location.class);
                updateDisplay();
            } else {
                Helper.logInfo("Unable to parse location from json object.");
            }

            // The spinner is dismissed whether or not a location was parsed, but only while its
            // dialog is still showing.
            if (LocationActivity.this.mSpinnerDialog != null) {
                if (mSpinnerDialog._dialog.isShowing()) {
                    LocationActivity.this.mSpinnerDialog.dismiss();
                }
            }


        }
    }

}
