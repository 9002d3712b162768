/*
 * Builds the body of a clock-in request: a timestamp, DataTagMap tag ids, GPS readings, the
 * employee id, a target time zone and notes. All of these are set through one sixteen-argument
 * constructor, with plain getters and setters afterwards. The constructor leaves out only
 * overrideLocationCheck, which stays null unless setOverrideLocationCheck is called before the
 * request is used.
 */
package com.prisanix.common.network.employee.model;

import java.util.ArrayList;

public class ClockInRequest {

    String clockInIso8601;
    ArrayList<DataTagMap> dataTagMaps;
    /**
     * GPS readings are passed as strings, so any text is accepted with no numeric parsing or range
     * check; only radius is numeric.
     */
    String latitude;
    String longitude;
    String locTime;
    String speed;
    String altitude;
    String bearing;
    String accuracy;
    /**
     * A primitive float, so unlike the GPS strings it can never be null; it carries whatever value
     * the constructor or setter was given, including 0.
     */
    float radius;
    String gpsDataStatus;
    String modifiedBy;
    String source;
    int employeeId;
    String targetTimeZone;
    String notes;
    Boolean overrideLocationCheck;

    /**
     * Seven String GPS parameters sit next to each other in a fixed order: latitude, longitude,
     * locTime, speed, altitude, bearing, accuracy. Swapping two of them still compiles and
     * silently sends the wrong values, so calls must match this order exactly.
     */
    public ClockInRequest(String clockInIso8601, ArrayList<DataTagMap> dataTagMaps, String latitude, String longitude,
                          String locTime, String speed, String altitude, String bearing, String accuracy,
                          float radius, String gpsDataStatus, String modifiedBy, String source,
                          int employeeId, String targetTimeZone, String notes) {
        this.clockInIso8601 = clockInIso8601;
        // Stores the caller's list reference, so tags added to that list after construction are
        // part of this request too.
        this.dataTagMaps = dataTagMaps;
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

    public String getClockInIso8601() {
        return clockInIso8601;
    }

    public void setClockInIso8601(String clockInIso8601) {
        this.clockInIso8601 = clockInIso8601;
    }

    public ArrayList<DataTagMap> getDataTagMaps() {
        return dataTagMaps;
    }

    public void setDataTagMaps(ArrayList<DataTagMap> dataTagMaps) {
        this.dataTagMaps = dataTagMaps;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLocTime() {
        return locTime;
    }

    public void setLocTime(String locTime) {
        this.locTime = locTime;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public String getAltitude() {
        return altitude;
    }

    public void setAltitude(String altitude) {
        this.altitude = altitude;
    }

    public String getBearing() {
        return bearing;
    }

    public void setBearing(String bearing) {
        this.bearing = bearing;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public String getGpsDataStatus() {
        return gpsDataStatus;
    }

    public void setGpsDataStatus(String gpsDataStatus) {
        this.gpsDataStatus = gpsDataStatus;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(int employeeId) {
        this.employeeId = employeeId;
    }

    public String getTargetTimeZone() {
        return targetTimeZone;
    }

    public void setTargetTimeZone(String targetTimeZone) {
        this.targetTimeZone = targetTimeZone;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setOverrideLocationCheck(Boolean overrideLocationCheck) {
        this.overrideLocationCheck = overrideLocationCheck;
    }

}
