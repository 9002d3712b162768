/*
 * Holds string key names for location fields: employer id, the location list, name, clock-in and
 * clock-out locations, and GPS latitude, longitude, radius and accuracy. They are static but not
 * final.
 */
package com.prisanix.location;

public final class LocationEntityFields {

    public static String EMPLOYER_ID = "employerId";
    public static String LOCATIONS = "locations";
    public static String LOCATION_NAME = "name";
    public static String CLOCK_IN_LOCATION = "clockInLocation";
    public static String CLOCK_OUT_LOCATION = "clockOutLocation";
    public static String GPS_LATITUDE = "gpsLatitude";
    public static String GPS_LONGITUDE = "gpsLongitude";
    public static String GPS_RADIUS = "gpsRadius";
    public static String GPS_ACCURACY = "gpsAccuracy";
}
