// Stand-in for the old play-services-places API (not served here): only the members this app
// calls. AddressSearchActivity reads place.getAddress() in onPlaceSelected.
package com.google.android.gms.location.places;

/** A place chosen in the autocomplete widget. */
public interface Place {

    /** The place's human-readable address. */
    CharSequence getAddress();
}
