/*
 * Holds the two string labels for GPS state; the enabled label reads "ACTIVE".
 */
package com.prisanix.location;

public class GpsStatus {
    public final static String ENABLED = "ACTIVE";
    public final static String DISABLED = "DISABLED";
}
