// Stand-in for the Places SDK (com.google.android.libraries.places; the real artifact is not on this
// build's class path): only the members this app calls. BusinessLocationDetailsActivity names
// Place.Field.ID, NAME, LAT_LNG, ADDRESS, ADDRESS_COMPONENTS and reads getAddress() and
// getLatLng(); builder() is how the stand-in Autocomplete makes a Place.
package com.google.android.libraries.places.api.model;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;

/** A place picked in the autocomplete screen. Fields not asked for stay null. */
public final class Place {

    /** The kinds of place data a caller can ask for. */
    public enum Field {
        ID,
        NAME,
        LAT_LNG,
        ADDRESS,
        ADDRESS_COMPONENTS
    }

    @Nullable
    private final String address;
    @Nullable
    private final LatLng latLng;

    private Place(@Nullable String address, @Nullable LatLng latLng) {
        this.address = address;
        this.latLng = latLng;
    }

    @Nullable
    public String getAddress() {
        return address;
    }

    /** Null when not asked for or when no geocoder could place the address. */
    @Nullable
    public LatLng getLatLng() {
        return latLng;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String toString() {
        return "Place{address=" + address + ", latLng=" + latLng + "}";
    }

    public static final class Builder {
        private String address;
        private LatLng latLng;

        private Builder() {
        }

        public Builder setAddress(@Nullable String address) {
            this.address = address;
            return this;
        }

        public Builder setLatLng(@Nullable LatLng latLng) {
            this.latLng = latLng;
            return this;
        }

        public Place build() {
            return new Place(address, latLng);
        }
    }
}
