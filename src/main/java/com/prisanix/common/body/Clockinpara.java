/*
 * Holds the body of a clock-in request as a plain Gson model: one employee id, a clock-in time
 * kept as ISO 8601 text with a target time zone, and one location fix (latitude, longitude,
 * altitude, accuracy, speed, bearing, fix time and a GPS status). It also carries free-text fields
 * and a list of tag ids. Each field has @SerializedName, so its JSON key stays fixed even if the
 * Java field is renamed. Each also has @Expose, so it is still written when Gson is built to skip
 * unexposed fields. Values go in through the all-arguments constructor or the setters and come
 * back unchanged; nothing here validates or converts them.
 */
package com.prisanix.common.body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Clockinpara {

    /**
     * Boxed types throughout let any value be null; with Gson's default settings a null field is
     * left out of the JSON rather than written as null.
     */
    @Expose
    @SerializedName("speed")
    private Integer speed;
    @Expose
    @SerializedName("employeeId")
    private String employeeId;
    /**
     * Kept as a String, not a boolean, so whatever text the caller passes is sent as-is; the same
     * holds for offLineSync.
     */
    @Expose
    @SerializedName("overrideLocationCheck")
    private String overrideLocationCheck;
    @Expose
    @SerializedName("bearing")
    private Integer bearing;
    /**
     * Stored as text only; this class neither parses nor checks the timestamp, so its format is up
     * to the caller.
     */
    @Expose
    @SerializedName("clockInIso8601")
    private String clockInIso8601;
    @Expose
    @SerializedName("longitude")
    private Double longitude;
    @Expose
    @SerializedName("targetTimeZone")
    private String targetTimeZone;
    @Expose
    @SerializedName("modifiedBy")
    private String modifiedBy;
    @Expose
    @SerializedName("source")
    private String source;
    @Expose
    @SerializedName("notes")
    private String notes;
    @Expose
    @SerializedName("offLineSync")
    private String offLineSync;
    @Expose
    @SerializedName("latitude")
    private Double latitude;
    @Expose
    @SerializedName("locTime")
    private Integer locTime;
    @Expose
    @SerializedName("gpsDataStatus")
    private String gpsDataStatus;
    @Expose
    @SerializedName("accuracy")
    private Double accuracy;
    @Expose
    @SerializedName("altitude")
    private Double altitude;
    /**
     * The null initial value never survives construction, since the only constructor assigns this
     * field.
     */
    @Expose
    @SerializedName("dataTagMaps")
    private List<DataTagMap> dataTagMaps = null;

    /**
     * Arguments are assigned by position, and neighbouring parameters share types, so swapping two
     * of them still compiles; longitude is the sixth argument and latitude the twelfth, e.g.
     * passing -0.12 sixth and 51.5 twelfth stores -0.12 as longitude.
     */
    public Clockinpara(Integer speed, String employeeId, String overrideLocationCheck, Integer bearing, String clockInIso8601, Double longitude, String targetTimeZone, String modifiedBy, String source, String notes, String offLineSync, Double latitude, Integer locTime, String gpsDataStatus, Double accuracy, Double altitude, List<DataTagMap> dataTagMaps) {
        super();
        this.speed = speed;
        this.employeeId = employeeId;
        this.overrideLocationCheck = overrideLocationCheck;
        this.bearing = bearing;
        this.clockInIso8601 = clockInIso8601;
        this.longitude = longitude;
        this.targetTimeZone = targetTimeZone;
        this.modifiedBy = modifiedBy;
        this.source = source;
        this.notes = notes;
        this.offLineSync = offLineSync;
        this.latitude = latitude;
        this.locTime = locTime;
        this.gpsDataStatus = gpsDataStatus;
        this.accuracy = accuracy;
        this.altitude = altitude;
        this.dataTagMaps = dataTagMaps;
    }

    public Integer getSpeed() {
        return speed;
    }

    public void setSpeed(Integer speed) {
        this.speed = speed;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getOverrideLocationCheck() {
        return overrideLocationCheck;
    }

    public void setOverrideLocationCheck(String overrideLocationCheck) {
        this.overrideLocationCheck = overrideLocationCheck;
    }

    public Integer getBearing() {
        return bearing;
    }

    public void setBearing(Integer bearing) {
        this.bearing = bearing;
    }

    public String getClockInIso8601() {
        return clockInIso8601;
    }

    public void setClockInIso8601(String clockInIso8601) {
        this.clockInIso8601 = clockInIso8601;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getTargetTimeZone() {
        return targetTimeZone;
    }

    public void setTargetTimeZone(String targetTimeZone) {
        this.targetTimeZone = targetTimeZone;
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

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getOffLineSync() {
        return offLineSync;
    }

    public void setOffLineSync(String offLineSync) {
        this.offLineSync = offLineSync;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Integer getLocTime() {
        return locTime;
    }

    public void setLocTime(Integer locTime) {
        this.locTime = locTime;
    }

    public String getGpsDataStatus() {
        return gpsDataStatus;
    }

    public void setGpsDataStatus(String gpsDataStatus) {
        this.gpsDataStatus = gpsDataStatus;
    }

    public Double getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(Double accuracy) {
        this.accuracy = accuracy;
    }

    public Double getAltitude() {
        return altitude;
    }

    public void setAltitude(Double altitude) {
        this.altitude = altitude;
    }

    /**
     * Returns the stored list itself, so edits through the result change what this body will
     * serialize.
     */
    public List<DataTagMap> getDataTagMaps() {
        return dataTagMaps;
    }

    /**
     * Keeps the caller's list reference; later changes to that list show up in this body.
     */
    public void setDataTagMaps(List<DataTagMap> dataTagMaps) {
        this.dataTagMaps = dataTagMaps;
    }

}
