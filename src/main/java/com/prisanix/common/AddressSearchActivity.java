/*
 * Hosts a place-autocomplete fragment declared in the layout, limited to United States results,
 * and logs the address of the place the user picks or the error status the widget reports. The
 * selection is not stored or handed to another screen.
 */
package com.prisanix.common;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.prisanix.util.PrisaNixAsyncTask;
import com.prisanix.util.PrisaNixAsyncTaskListener;
import com.prisanix.util.Helper;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceSelectionListener;
import com.google.android.gms.location.places.ui.SupportPlaceAutocompleteFragment;

import java.util.Arrays;

import org.json.JSONException;

public class AddressSearchActivity extends AppCompatActivity {

    public boolean mFetchData = true;
    PrisaNixAsyncTask mPrisaNixAsyncTask;
    User mUser = User.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_search);

        // If the layout lacks this fragment id, the lookup gives null and setFilter throws.
        SupportPlaceAutocompleteFragment autocompleteFragment = (SupportPlaceAutocompleteFragment)
                getSupportFragmentManager().findFragmentById(R.id.place_autocomplete_fragment);
        // Country code US limits the suggestions to places in the United States.
        autocompleteFragment.setFilter(
                new AutocompleteFilter.Builder()
                .setCountry("US")
                .build());
        autocompleteFragment.setOnPlaceSelectedListener(new PlaceSelectionListener() {
            @Override
            public void onPlaceSelected(Place place) {
                Helper.logInfo("Place >>> " + place.getAddress());
            }

            @Override
            public void onError(Status status) {
                Helper.logInfo("An error occurred >>> " + status);
            }
        });
    }


    private void getAddressList() {
        if (mPrisaNixAsyncTask == null) {
            try {

                mPrisaNixAsyncTask = new PrisaNixAsyncTask(this);
                mPrisaNixAsyncTask.setOnPrisaNixAsyncTaskListener(new PrisaNixAsyncTaskListener() {
                    @Override
                    public void onPostExecute(String result) throws JSONException {
                        super.onPostExecute(result);

                        Helper.logInfo("Places API >>> " + result);

                    }
                });
                mPrisaNixAsyncTask.execute(new String[]{
                        "https://maps.googleapis.com/maps/api/place/autocomplete/json?input=100+Sample+Street&key=YOUR_PLACES_API_KEY&sessiontoken=1234567890",
                        null, "GET"});


            } catch (Exception e) {
                e.printStackTrace();
                LogMetricsService.LogException(
                        "Class: " + e.getClass().toString() + "\n" +
                                e.getMessage() + "\n" +
                                Arrays.toString(e.getStackTrace()));
                Helper.logInfo(">>> " + e.toString());
            } finally {
                mPrisaNixAsyncTask = null;
            }
        }
    }


}
