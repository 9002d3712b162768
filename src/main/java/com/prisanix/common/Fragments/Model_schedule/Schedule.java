/*
 * Holds one schedule record as read from or written to JSON with Gson. Each field is bound to a
 * JSON key by @SerializedName, and @Expose marks it for Gson instances built to handle only
 * exposed fields. The class does no parsing or checking of its own, and its accessors read and
 * replace fields as they are. Several values come in pairs, a current field and a pending one
 * (location, start, end, notes, shift date), so a caller can hold both side by side.
 */
package com.prisanix.common.Fragments.Model_schedule;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Schedule {

    /**
     * Numbers and flags use boxed types, so a key missing from the JSON leaves the field null
     * instead of 0 or false. Unboxing such a null into an int or boolean throws
     * NullPointerException, so callers need a null check first.
     */
    @SerializedName("employerId")
    @Expose
    private Integer employerId;
    @SerializedName("employeeId")
    @Expose
    private Integer employeeId;
    @SerializedName("locationId")
    @Expose
    private Integer locationId;
    /**
     * This is the pending counterpart of locationId. The two are independent fields, and setting
     * one never changes the other; the same holds for every pending field below.
     */
    @SerializedName("pendingLocationId")
    @Expose
    private Integer pendingLocationId;
    /**
     * Date-times stay as the strings received, with no parsing here, so a malformed value is only
     * noticed by whatever code later parses it. Comparing two of these as strings orders them
     * correctly only when both use the same format and offset.
     */
    @SerializedName("startDateTimeIso8601")
    @Expose
    private String startDateTimeIso8601;
    @SerializedName("pendingStartDateTimeIso8601")
    @Expose
    private String pendingStartDateTimeIso8601;
    @SerializedName("endDateTimeIso8601")
    @Expose
    private String endDateTimeIso8601;
    @SerializedName("pendingEndDateTimeIso8601")
    @Expose
    private String pendingEndDateTimeIso8601;
    @SerializedName("notes")
    @Expose
    private String notes;
    @SerializedName("pendingNotes")
    @Expose
    private String pendingNotes;
    /**
     * In practice this is three-state: true, false, or null when the key was absent.
     * Boolean.TRUE.equals(getPublished()) is the test that tolerates null.
     */
    @SerializedName("published")
    @Expose
    private Boolean published;
    @SerializedName("deleted")
    @Expose
    private Boolean deleted;
    @SerializedName("modified")
    @Expose
    private Boolean modified;
    /**
     * Stored as a plain string; nothing here checks it against a known time-zone ID.
     */
    @SerializedName("targetTimeZone")
    @Expose
    private String targetTimeZone;
    @SerializedName("firstPublishedDateTimeIso")
    @Expose
    private String firstPublishedDateTimeIso;
    @SerializedName("lastUpdatePublishedDateTimeIso")
    @Expose
    private String lastUpdatePublishedDateTimeIso;
    @SerializedName("publishedFailedCount")
    @Expose
    private Integer publishedFailedCount;
    @SerializedName("shiftDateString")
    @Expose
    private String shiftDateString;
    @SerializedName("pendingShiftDateString")
    @Expose
    private String pendingShiftDateString;
    @SerializedName("lastPublishedErrorMsg")
    @Expose
    private String lastPublishedErrorMsg;
    @SerializedName("prisaNixApiSource")
    @Expose
    private String prisaNixApiSource;
    /**
     * id, createdIso and updatedIso are filled only by deserialization or the setters; the class
     * never assigns them itself.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("createdIso")
    @Expose
    private String createdIso;
    @SerializedName("updatedIso")
    @Expose
    private String updatedIso;
    /**
     * Because the type is Object, Gson's default adapter fills it with whatever JSON shape
     * arrives: a map for an object, a list for an array, a Double for any number, a String or
     * Boolean, or null. Callers must check the runtime type before casting.
     */
    @SerializedName("source")
    @Expose
    private Object source;

    /**
     * Each accessor pair reads or replaces one field directly, with no defaulting, copying or
     * validation.
     */
    public Integer getEmployerId() {
        return employerId;
    }

    public void setEmployerId(Integer employerId) {
        this.employerId = employerId;
    }

    public Integer getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(Integer employeeId) {
        this.employeeId = employeeId;
    }

    public Integer getLocationId() {
        return locationId;
    }

    public void setLocationId(Integer locationId) {
        this.locationId = locationId;
    }

    public Integer getPendingLocationId() {
        return pendingLocationId;
    }

    public void setPendingLocationId(Integer pendingLocationId) {
        this.pendingLocationId = pendingLocationId;
    }

    public String getStartDateTimeIso8601() {
        return startDateTimeIso8601;
    }

    public void setStartDateTimeIso8601(String startDateTimeIso8601) {
        this.startDateTimeIso8601 = startDateTimeIso8601;
    }

    public String getPendingStartDateTimeIso8601() {
        return pendingStartDateTimeIso8601;
    }

    public void setPendingStartDateTimeIso8601(String pendingStartDateTimeIso8601) {
        this.pendingStartDateTimeIso8601 = pendingStartDateTimeIso8601;
    }

    public String getEndDateTimeIso8601() {
        return endDateTimeIso8601;
    }

    public void setEndDateTimeIso8601(String endDateTimeIso8601) {
        this.endDateTimeIso8601 = endDateTimeIso8601;
    }

    public String getPendingEndDateTimeIso8601() {
        return pendingEndDateTimeIso8601;
    }

    public void setPendingEndDateTimeIso8601(String pendingEndDateTimeIso8601) {
        this.pendingEndDateTimeIso8601 = pendingEndDateTimeIso8601;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getPendingNotes() {
        return pendingNotes;
    }

    public void setPendingNotes(String pendingNotes) {
        this.pendingNotes = pendingNotes;
    }

    public Boolean getPublished() {
        return published;
    }

    public void setPublished(Boolean published) {
        this.published = published;
    }

    public Boolean getDeleted() {
        return deleted;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public Boolean getModified() {
        return modified;
    }

    public void setModified(Boolean modified) {
        this.modified = modified;
    }

    public String getTargetTimeZone() {
        return targetTimeZone;
    }

    public void setTargetTimeZone(String targetTimeZone) {
        this.targetTimeZone = targetTimeZone;
    }

    public String getFirstPublishedDateTimeIso() {
        return firstPublishedDateTimeIso;
    }

    public void setFirstPublishedDateTimeIso(String firstPublishedDateTimeIso) {
        this.firstPublishedDateTimeIso = firstPublishedDateTimeIso;
    }

    public String getLastUpdatePublishedDateTimeIso() {
        return lastUpdatePublishedDateTimeIso;
    }

    public void setLastUpdatePublishedDateTimeIso(String lastUpdatePublishedDateTimeIso) {
        this.lastUpdatePublishedDateTimeIso = lastUpdatePublishedDateTimeIso;
    }

    public Integer getPublishedFailedCount() {
        return publishedFailedCount;
    }

    public void setPublishedFailedCount(Integer publishedFailedCount) {
        this.publishedFailedCount = publishedFailedCount;
    }

    public String getShiftDateString() {
        return shiftDateString;
    }

    public void setShiftDateString(String shiftDateString) {
        this.shiftDateString = shiftDateString;
    }

    public String getPendingShiftDateString() {
        return pendingShiftDateString;
    }

    public void setPendingShiftDateString(String pendingShiftDateString) {
        this.pendingShiftDateString = pendingShiftDateString;
    }

    public String getLastPublishedErrorMsg() {
        return lastPublishedErrorMsg;
    }

    public void setLastPublishedErrorMsg(String lastPublishedErrorMsg) {
        this.lastPublishedErrorMsg = lastPublishedErrorMsg;
    }

    public String getPrisaNixApiSource() {
        return prisaNixApiSource;
    }

    public void setPrisaNixApiSource(String prisaNixApiSource) {
        this.prisaNixApiSource = prisaNixApiSource;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCreatedIso() {
        return createdIso;
    }

    public void setCreatedIso(String createdIso) {
        this.createdIso = createdIso;
    }

    public String getUpdatedIso() {
        return updatedIso;
    }

    public void setUpdatedIso(String updatedIso) {
        this.updatedIso = updatedIso;
    }

    /**
     * Returns the field's own reference, so changes made to a mutable map or list through the
     * result alter this record's value.
     */
    public Object getSource() {
        return source;
    }

    public void setSource(Object source) {
        this.source = source;
    }

}
