// Stand-in for the old play-services-places API (not served here): only the members this app
// calls. AddressSearchActivity finds it with getSupportFragmentManager().findFragmentById(...) (an
// androidx Fragment declared in its layout), then calls setFilter and setOnPlaceSelectedListener.
// Google's place service is not on this host: the fragment is a search box where the user types an
// address and confirms (Search key or keyboard action); the typed text is the place's address. When
// the filter names a country and android.location.Geocoder answers for the text with addresses, none
// of them in that country, the listener gets onError instead. The Geocoder is asked off the main
// thread (the listener form on API 33+, a worker thread before); the listener is called on the main
// thread.
package com.google.android.gms.location.places.ui;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.Place;

import java.io.IOException;
import java.util.List;

/** A search box that hands the address the user confirms to a {@link PlaceSelectionListener}. */
public class SupportPlaceAutocompleteFragment extends Fragment {

    private AutocompleteFilter filter;
    private PlaceSelectionListener listener;
    private EditText searchBox;
    private boolean pending;

    public SupportPlaceAutocompleteFragment() {
    }

    public void setFilter(AutocompleteFilter filter) {
        this.filter = filter;
    }

    public void setOnPlaceSelectedListener(PlaceSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);

        searchBox = new EditText(context);
        searchBox.setHint("Search");
        searchBox.setSingleLine(true);
        searchBox.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS);
        searchBox.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchBox.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                select();
                return true;
            }
        });
        root.addView(searchBox, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));

        Button search = new Button(context);
        search.setText("Search");
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select();
            }
        });
        root.addView(search, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        searchBox = null;
    }

    private void select() {
        if (searchBox == null || pending) {
            return;
        }
        final String text = searchBox.getText().toString().trim();
        if (text.isEmpty()) {
            searchBox.setError("Enter an address");
            return;
        }
        if (listener == null) {
            return;
        }
        final String country = filter == null ? null : filter.getCountry();
        if (country == null || country.isEmpty() || !Geocoder.isPresent()) {
            deliver(text, null, null);
            return;
        }
        // The Geocoder may go over the network: ask it off the main thread, then answer.
        pending = true;
        final Geocoder geocoder = new Geocoder(requireContext());
        if (Build.VERSION.SDK_INT >= 33) {
            geocoder.getFromLocationName(text, 5, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> addresses) {
                    post(text, country, addresses);
                }

                @Override
                public void onError(String errorMessage) {
                    post(text, country, null);
                }
            });
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    post(text, country, geocodeBlocking(geocoder, text));
                }
            }, "PlaceAutocompleteGeocoder").start();
        }
    }

    private void post(final String text, final String country, final List<Address> found) {
        Runnable answer = new Runnable() {
            @Override
            public void run() {
                deliver(text, country, found);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            answer.run();
        } else {
            new Handler(Looper.getMainLooper()).post(answer);
        }
    }

    /**
     * Selects the typed text, unless the Geocoder answered with addresses and none of them lies in
     * the filter's country: then the listener gets onError.
     */
    private void deliver(final String text, String country, List<Address> found) {
        pending = false;
        if (listener == null) {
            return;
        }
        if (country != null && found != null && !found.isEmpty() && noneIn(found, country)) {
            listener.onError(new Status(CommonStatusCodes.ERROR,
                    "No place found in " + country + " for \"" + text + "\""));
            return;
        }
        listener.onPlaceSelected(new Place() {
            @Override
            public CharSequence getAddress() {
                return text;
            }

            @Override
            public String toString() {
                return "Place{address=" + text + "}";
            }
        });
    }

    private static boolean noneIn(List<Address> found, String country) {
        for (Address address : found) {
            if (address.getCountryCode() == null || country.equalsIgnoreCase(address.getCountryCode())) {
                return false;
            }
        }
        return true;
    }

    /** Before API 33: the Geocoder's matches, or null when it cannot answer. */
    @SuppressWarnings("deprecation")
    private static List<Address> geocodeBlocking(Geocoder geocoder, String text) {
        try {
            return geocoder.getFromLocationName(text, 5);
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }
}
