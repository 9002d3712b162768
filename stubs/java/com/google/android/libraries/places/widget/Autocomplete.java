// Stand-in for the Places SDK (com.google.android.libraries.places; the real artifact is not on this
// build's class path): only the members this app calls. BusinessLocationDetailsActivity builds the
// Intent with new IntentBuilder(mode, fields).build(this), starts it for a result, and reads the
// result with getPlaceFromIntent (RESULT_OK) or getStatusFromIntent (AutocompleteActivity.RESULT_ERROR).
// The Intent starts the stand-in AutocompleteActivity, which must be declared in the manifest.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.IntentCompat;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.ArrayList;
import java.util.List;

/** Starts the autocomplete screen and reads back what it returned. */
public final class Autocomplete {

    static final String EXTRA_MODE = "com.google.android.libraries.places.widget.MODE";
    static final String EXTRA_FIELDS = "com.google.android.libraries.places.widget.FIELDS";
    static final String EXTRA_ADDRESS = "com.google.android.libraries.places.widget.ADDRESS";
    static final String EXTRA_LATITUDE = "com.google.android.libraries.places.widget.LATITUDE";
    static final String EXTRA_LONGITUDE = "com.google.android.libraries.places.widget.LONGITUDE";
    static final String EXTRA_STATUS = "com.google.android.libraries.places.widget.STATUS";

    private Autocomplete() {
    }

    /** The place in an AutocompleteActivity result with RESULT_OK. */
    public static Place getPlaceFromIntent(Intent intent) {
        if (intent == null) {
            throw new NullPointerException("intent == null");
        }
        Place.Builder builder = Place.builder().setAddress(intent.getStringExtra(EXTRA_ADDRESS));
        if (intent.hasExtra(EXTRA_LATITUDE) && intent.hasExtra(EXTRA_LONGITUDE)) {
            builder.setLatLng(new LatLng(
                    intent.getDoubleExtra(EXTRA_LATITUDE, 0d),
                    intent.getDoubleExtra(EXTRA_LONGITUDE, 0d)));
        }
        return builder.build();
    }

    /** The error in an AutocompleteActivity result with RESULT_ERROR. */
    public static Status getStatusFromIntent(Intent intent) {
        if (intent == null) {
            throw new NullPointerException("intent == null");
        }
        Status status = IntentCompat.getParcelableExtra(intent, EXTRA_STATUS, Status.class);
        return status != null ? status : Status.RESULT_INTERNAL_ERROR;
    }

    /** Builds the Intent that starts the autocomplete screen. */
    public static class IntentBuilder {
        private final AutocompleteActivityMode mode;
        private final List<Place.Field> fields;

        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
            if (mode == null || fields == null) {
                throw new NullPointerException("mode and fields must not be null");
            }
            this.mode = mode;
            this.fields = new ArrayList<>(fields);
        }

        public Intent build(Context context) {
            ArrayList<String> names = new ArrayList<>();
            for (Place.Field field : fields) {
                names.add(field.name());
            }
            return new Intent(context, AutocompleteActivity.class)
                    .putExtra(EXTRA_MODE, mode.name())
                    .putStringArrayListExtra(EXTRA_FIELDS, names);
        }
    }
}
