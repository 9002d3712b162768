// Stand-in for the old play-services-places API (not served here): only the members this app
// calls. AddressSearchActivity implements both methods.
package com.google.android.gms.location.places.ui;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.Place;

/** Told what the user picked in a {@link SupportPlaceAutocompleteFragment}, or why it failed. */
public interface PlaceSelectionListener {

    void onPlaceSelected(Place place);

    void onError(Status status);
}
