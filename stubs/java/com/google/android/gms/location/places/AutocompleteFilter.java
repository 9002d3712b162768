// Stand-in for the old play-services-places API (not served here): only the members this app
// calls. AddressSearchActivity builds one with new Builder().setCountry("US").build();
// getCountry() is read by the stand-in SupportPlaceAutocompleteFragment.
package com.google.android.gms.location.places;

/** Restricts which places the autocomplete widget offers. */
public final class AutocompleteFilter {

    private final String country;

    private AutocompleteFilter(String country) {
        this.country = country;
    }

    /** ISO 3166-1 alpha-2 country code the results must lie in, or null for anywhere. */
    public String getCountry() {
        return country;
    }

    public static final class Builder {
        private String country;

        public Builder() {
        }

        public Builder setCountry(String country) {
            this.country = country;
            return this;
        }

        public AutocompleteFilter build() {
            return new AutocompleteFilter(country);
        }
    }
}
