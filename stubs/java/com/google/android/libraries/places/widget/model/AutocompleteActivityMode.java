// Stand-in for the Places SDK (com.google.android.libraries.places; the real artifact is not on this
// build's class path): only the members this app calls. BusinessLocationDetailsActivity passes
// FULLSCREEN to Autocomplete.IntentBuilder.
package com.google.android.libraries.places.widget.model;

/** How the autocomplete screen is shown. */
public enum AutocompleteActivityMode {
    FULLSCREEN
}
