/*
 * Carries a clock-out's time, location readings and metadata as package-private fields, all set
 * once by the fifteen-argument constructor. overrideLocationCheck is the only field set
 * afterwards, through its setter, and no getters exist.
 */
package com.prisanix.common.network.employee.model;

/**
 * Request body for a clock-out: ClockInRequest's fields with clockOutIso8601 and no job mappings.
 * Every instance is built with all fifteen values in order.
 */
public class ClockOutRequest {

    String clockOutIso8601;
    String latitude;
    String longitude;
    String locTime;
    String speed;
    String altitude;
    String bearing;
    String accuracy;
    /**
     * Primitive float, so unlike the String readings it can never be null.
     */
    float radius;
    String gpsDataStatus;
    String modifiedBy;
    String source;
    /**
     * Primitive int, so every request carries some employee id.
     */
    int employeeId;
    String targetTimeZone;
    String notes;
    /**
     * The constructor never sets this, so it stays null unless setOverrideLocationCheck is called.
     */
    Boolean overrideLocationCheck;

    /**
     * Parameters follow field order; many neighbouring parameters are Strings, so swapping, for
     * example, latitude and longitude still compiles.
     */
    public ClockOutRequest(String clockOutIso8601, String latitude, String longitude, String locTime,
                           String speed, String altitude, String bearing, String accuracy,
                           float radius, String gpsDataStatus, String modifiedBy, String source,
                           int employeeId, String targetTimeZone, String notes) {
        this.clockOutIso8601 = clockOutIso8601;
        this.latitude = latitude;
        this.longitude = longitude;
        this.locTime = locTime;
        this.speed = speed;
        this.altitude = altitude;
        this.bearing = bearing;
        this.accuracy = accuracy;
        this.radius = radius;
        this.gpsDataStatus = gpsDataStatus;
        this.modifiedBy = modifiedBy;
        this.source = source;
        this.employeeId = employeeId;
        this.targetTimeZone = targetTimeZone;
        this.notes = notes;
    }

    public void setOverrideLocationCheck(Boolean overrideLocationCheck) {
        this.overrideLocationCheck = overrideLocationCheck;
    }
}
