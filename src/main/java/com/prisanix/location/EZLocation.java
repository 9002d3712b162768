/*
 * Wraps an Android Location so clock code can judge a reading: it rejects readings from a mock
 * provider or older than 30 seconds, ranks two readings by accuracy radius, and converts to a Maps
 * LatLng. The copy constructor and the Parcelable creator both build from a plain Location, so a
 * parceled EZLocation is restored as the same subclass.
 */
package com.prisanix.location;

import android.content.Context;
import android.location.Location;
import android.os.Parcel;
import android.os.SystemClock;

import androidx.annotation.IntDef;

import com.google.android.gms.maps.model.LatLng;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class EZLocation extends Location {

    public static final long ACCEPTABLE_AGE_NANOSECONDS = 30L * 1000 * 1000 * 1000;
    public static final long ACCEPTABLE_AGE_MILLISECONDS = 30L * 1000;

    public static final int LESS_ACCURATE = -1;
    public static final int MORE_ACCURATE = 1;
    public static final int EQUALLY_ACCURATE = 0;

    /**
     * Reads the parcel with the base Location creator, then copies the result into a new
     * EZLocation.
     */
    public static final Creator<EZLocation> CREATOR =
            new Creator<EZLocation>() {
                @Override
                public EZLocation createFromParcel(Parcel source) {
                    Location location = Location.CREATOR.createFromParcel(source);
                    return new EZLocation(location);
                }

                @Override
                public EZLocation[] newArray(int size) {
                    return new EZLocation[size];
                }
            };

    public EZLocation(Location other) {
        super(other);
    }

    public boolean isAcceptableForClock(Context context) {
        return !isSpoofing(context) && !isTooOld();
    }

    public boolean isSpoofing(Context context) {
        if (isFromMockProvider()) {
            return true;
        }

        return false;
    }

    /**
     * Age is measured against the monotonic elapsed-realtime clock, so wall-clock changes don't
     * affect it; a reading taken 31 seconds ago returns true.
     */
    public boolean isTooOld() {
        long timeOfLocationInNanos = getElapsedRealtimeNanos();
        long age = SystemClock.elapsedRealtimeNanos() - timeOfLocationInNanos;
        return age > (ACCEPTABLE_AGE_NANOSECONDS);
    }

    /**
     * A reading with an accuracy value always beats one without. If neither has one, both report
     * the same value and the result is EQUALLY_ACCURATE. Example: 5 m against 20 m returns
     * MORE_ACCURATE.
     */
    public int compareAccuracy(EZLocation locationToCompare) {
        if (hasAccuracy() && !locationToCompare.hasAccuracy()) {
            return MORE_ACCURATE;
        }

        if (!hasAccuracy() && locationToCompare.hasAccuracy()) {
            return LESS_ACCURATE;
        }

        // Now compare the accuracy. Remember a lower number is more accurate.
        final float thisAccuracy = getAccuracy();
        final float thatAccuracy = locationToCompare.getAccuracy();
        if (thisAccuracy < thatAccuracy) {
            return MORE_ACCURATE;
        } else if (thisAccuracy > thatAccuracy) {
            return LESS_ACCURATE;
        }

        return EQUALLY_ACCURATE;
    }

    public LatLng toLatLng() {
        return new LatLng(getLatitude(), getLongitude());
    }

    @IntDef({
            LESS_ACCURATE,
            MORE_ACCURATE,
            EQUALLY_ACCURATE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface AccuracyComparisonResult {
    }

    /**
     * Both coordinates must be nonzero, so a point exactly on the equator or the prime meridian
     * also reports no location.
     */
    public boolean hasLocation() {
        if (getLatitude() != 0.0 && getLongitude() != 0.0) {
            return true;
        }

        return false;
    }


}
