/*
 * Holds shared location thresholds: a 60-second data age, plus 100-metre accuracy and clock-in
 * range limits, all as reassignable statics.
 */
package com.prisanix.location;

public final class EZLocationConfig {

    public static String DEBUG_TAG = "Location Services";
    public static long ACCEPTABLE_AGE_OF_LOCATION_DATA_IN_MILLISECONDS = 60 * 1000;
    public static float ACCEPTABLE_ACCURACY = 100.0f; // measured in meters
    public static float ACCEPTABLE_RANGE_WITHIN_CLOCK_IN_LOCATION = 100.0f; // measured in meters
}
