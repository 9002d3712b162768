// Stand-in for the Places SDK (com.google.android.libraries.places; the real artifact is not on this
// build's class path): only the members this app calls (RESULT_ERROR, read by
// BusinessLocationDetailsActivity) plus the screen Autocomplete.IntentBuilder starts. Google's
// Places service is not on this host: the screen is a text box where the user types an address and
// confirms ("Select" or the keyboard's action); the typed text becomes the Place's address, and its
// LatLng comes from android.location.Geocoder (asked off the main thread: the listener form on API
// 33+, a worker thread before) when asked for; an address the Geocoder can't place is refused.
// "Cancel" or Back gives RESULT_CANCELED; Places not initialized gives RESULT_ERROR with a Status.
// Must be declared in the app's manifest:
//   <activity android:name="com.google.android.libraries.places.widget.AutocompleteActivity"
//       android:exported="false" />
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The address search screen. */
public class AutocompleteActivity extends Activity {

    /** Result code when the search failed; the data Intent then holds a Status. */
    public static final int RESULT_ERROR = RESULT_FIRST_USER + 1;

    private EditText searchBox;
    private boolean pending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!Places.isInitialized()) {
            Intent data = new Intent().putExtra(Autocomplete.EXTRA_STATUS,
                    new Status(CommonStatusCodes.DEVELOPER_ERROR, "Places must be initialized first."));
            setResult(RESULT_ERROR, data);
            finish();
            return;
        }
        setTitle("Search address");

        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        searchBox = new EditText(this);
        searchBox.setHint("Search address");
        searchBox.setSingleLine(true);
        searchBox.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS);
        searchBox.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchBox.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                confirm();
                return true;
            }
        });
        root.addView(searchBox, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(this);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        Button cancel = new Button(this);
        cancel.setText("Cancel");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        Button select = new Button(this);
        select.setText("Select");
        select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        buttons.addView(cancel);
        buttons.addView(select);
        root.addView(buttons, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        setContentView(root);
    }

    private void confirm() {
        if (pending) {
            return;
        }
        final String text = searchBox.getText().toString().trim();
        if (text.isEmpty()) {
            searchBox.setError("Enter an address");
            return;
        }
        List<String> fields = getIntent().getStringArrayListExtra(Autocomplete.EXTRA_FIELDS);
        if (fields == null || !fields.contains(Place.Field.LAT_LNG.name()) || !Geocoder.isPresent()) {
            finishWith(text, null);
            return;
        }
        // The Geocoder may go over the network: ask it off the main thread, then finish.
        pending = true;
        searchBox.setEnabled(false);
        Geocoder geocoder = new Geocoder(this);
        if (Build.VERSION.SDK_INT >= 33) {
            geocoder.getFromLocationName(text, 1, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> addresses) {
                    deliver(text, addresses == null || addresses.isEmpty() ? null : addresses.get(0));
                }

                @Override
                public void onError(String errorMessage) {
                    deliver(text, null);
                }
            });
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    deliver(text, geocodeBlocking(geocoder, text));
                }
            }, "AutocompleteGeocoder").start();
        }
    }

    private void deliver(final String text, final Address found) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finishWith(text, found);
            }
        });
    }

    private void finishWith(String text, Address found) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        List<String> fields = getIntent().getStringArrayListExtra(Autocomplete.EXTRA_FIELDS);
        if (fields == null) {
            fields = new ArrayList<>();
        }
        boolean located = found != null && found.hasLatitude() && found.hasLongitude();
        if (fields.contains(Place.Field.LAT_LNG.name()) && !located) {
            // Places offers no place it can't locate: the address stays to be corrected.
            pending = false;
            searchBox.setEnabled(true);
            searchBox.setError("No place found for this address");
            return;
        }
        Intent data = new Intent();
        if (fields.contains(Place.Field.ADDRESS.name())) {
            data.putExtra(Autocomplete.EXTRA_ADDRESS, text);
        }
        if (fields.contains(Place.Field.LAT_LNG.name())) {
            data.putExtra(Autocomplete.EXTRA_LATITUDE, found.getLatitude());
            data.putExtra(Autocomplete.EXTRA_LONGITUDE, found.getLongitude());
        }
        setResult(RESULT_OK, data);
        finish();
    }

    /** Before API 33: the Geocoder's first match, or null when it has none or cannot answer. */
    @SuppressWarnings("deprecation")
    private static Address geocodeBlocking(Geocoder geocoder, String text) {
        try {
            List<Address> found = geocoder.getFromLocationName(text, 1);
            return found == null || found.isEmpty() ? null : found.get(0);
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }
}
