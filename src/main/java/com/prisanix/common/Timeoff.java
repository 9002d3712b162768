/*
 * Holds one time-off request record for Gson mapping. Each field's @SerializedName key equals its
 * Java name, so renaming a field keeps the JSON key, but editing the annotation changes it.
 * @Expose keeps every field when Gson is built to skip fields without that annotation. All fields
 * use boxed or reference types, so a key missing from the JSON leaves the field null rather than 0
 * or false. Every field has a plain getter and setter, with no checks, conversion or derived
 * values.
 */
package com.prisanix.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Timeoff {

    /**
     * Start and end timestamps arrive as separate ISO strings for the target zone, UTC and the
     * request zone, and none is parsed here. Each key must match the JSON exactly, e.g. the
     * end-in-target-zone key is requestEndDateTimeTargetDateTimeIso.
     */
    @SerializedName("requestStartDateTimeTargetTimeZoneIso")
    @Expose
    private String requestStartDateTimeTargetTimeZoneIso;
    @SerializedName("requestStartDateTimeUTCIso")
    @Expose
    private String requestStartDateTimeUTCIso;
    /**
     * Zone ids are kept as raw strings; nothing here turns them into TimeZone objects or checks
     * them.
     */
    @SerializedName("requestTimeZoneId")
    @Expose
    private String requestTimeZoneId;
    @SerializedName("targetTimeZoneId")
    @Expose
    private String targetTimeZoneId;
    @SerializedName("requestEndDateTimeRequestTimeZoneIso")
    @Expose
    private String requestEndDateTimeRequestTimeZoneIso;
    @SerializedName("requestEndDateTimeTargetDateTimeIso")
    @Expose
    private String requestEndDateTimeTargetDateTimeIso;
    @SerializedName("requestEndDateTimeUTCIso")
    @Expose
    private String requestEndDateTimeUTCIso;
    @SerializedName("requestStartDateTimeRequestTimeZoneIso")
    @Expose
    private String requestStartDateTimeRequestTimeZoneIso;
    /**
     * The status is a free string rather than an enum, so any value the JSON sends is stored
     * unchanged.
     */
    @SerializedName("requestStatus")
    @Expose
    private String requestStatus;
    /**
     * The decimal totals for days, hours and weeks, plus totalDays and totalHours, are independent
     * fields. Setting one never recomputes another, e.g. setTotalDecimalHours(8.0) leaves
     * totalDecimalDays as it was.
     */
    @SerializedName("totalDecimalDays")
    @Expose
    private Double totalDecimalDays;
    @SerializedName("totalDecimalHours")
    @Expose
    private Double totalDecimalHours;
    @SerializedName("totalDecimalWeeks")
    @Expose
    private Double totalDecimalWeeks;
    @SerializedName("requestType")
    @Expose
    private String requestType;
    @SerializedName("totalDays")
    @Expose
    private Double totalDays;
    @SerializedName("updatedIso")
    @Expose
    private String updatedIso;
    @SerializedName("totalHours")
    @Expose
    private Double totalHours;
    /**
     * Ids are Integer and null when absent; assigning a null one to an int unboxes it and throws
     * NullPointerException.
     */
    @SerializedName("employeeId")
    @Expose
    private Integer employeeId;
    @SerializedName("employerId")
    @Expose
    private Integer employerId;
    @SerializedName("hoursPerDay")
    @Expose
    private Double hoursPerDay;
    /**
     * Three states, true, false and null; a test such as if (getAllDay()) throws when the key was
     * missing.
     */
    @SerializedName("allDay")
    @Expose
    private Boolean allDay;
    /**
     * The raw start and end strings are stored alongside the zoned variants, and nothing here
     * relates them to each other.
     */
    @SerializedName("rawRequestStartDateTimeIso")
    @Expose
    private String rawRequestStartDateTimeIso;
    @SerializedName("rawRequestEndDateTimeIso")
    @Expose
    private String rawRequestEndDateTimeIso;
    /**
     * notes and notesString are two separate JSON keys, and both are kept as sent.
     */
    @SerializedName("notes")
    @Expose
    private String notes;
    @SerializedName("requestedByUserId")
    @Expose
    private Integer requestedByUserId;
    @SerializedName("notesString")
    @Expose
    private String notesString;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("submittedDateTimeIso")
    @Expose
    private String submittedDateTimeIso;
    /**
     * The year is a separate Integer, not derived from submittedDateTimeIso.
     */
    @SerializedName("submittedYear")
    @Expose
    private Integer submittedYear;
    @SerializedName("reviewedByUserId")
    @Expose
    private Integer reviewedByUserId;
    @SerializedName("reviewedDateTimeIso")
    @Expose
    private String reviewedDateTimeIso;
    /**
     * Stored as a String, not a Boolean, so callers must compare text to read it.
     */
    @SerializedName("partialTimeOff")
    @Expose
    private String partialTimeOff;
    /**
     * Starts null, and Gson leaves it null when the key is absent, so callers must check before
     * iterating.
     */
    @SerializedName("paidTimeEntryIds")
    @Expose
    private List<Integer> paidTimeEntryIds = null;
    /**
     * Both flags are nullable Booleans, so a missing key differs from an explicit false.
     */
    @SerializedName("archived")
    @Expose
    private Boolean archived;
    @SerializedName("recycled")
    @Expose
    private Boolean recycled;
    @SerializedName("reviewedDateTimeTargetTimeZoneIso")
    @Expose
    private String reviewedDateTimeTargetTimeZoneIso;
    @SerializedName("reviewedDateTimeUTCIso")
    @Expose
    private String reviewedDateTimeUTCIso;
    /**
     * Date-only keys are kept apart from the date-time fields above.
     */
    @SerializedName("startDateIso")
    @Expose
    private String startDateIso;
    @SerializedName("submittedDateTimeTargetTimeZoneIso")
    @Expose
    private String submittedDateTimeTargetTimeZoneIso;
    @SerializedName("submittedDateTimeUTCIso")
    @Expose
    private String submittedDateTimeUTCIso;
    @SerializedName("requestStartDateIso")
    @Expose
    private String requestStartDateIso;
    @SerializedName("requestEndDateIso")
    @Expose
    private String requestEndDateIso;
    /**
     * Creation and update stamps are stored as raw strings.
     */
    @SerializedName("createdIso")
    @Expose
    private String createdIso;

    /**
     * The accessor order does not follow the field order; each accessor pairs with its field by
     * name.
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

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public String getRequestStatus() {
        return requestStatus;
    }

    public void setRequestStatus(String requestStatus) {
        this.requestStatus = requestStatus;
    }

    public Double getHoursPerDay() {
        return hoursPerDay;
    }

    public void setHoursPerDay(Double hoursPerDay) {
        this.hoursPerDay = hoursPerDay;
    }

    /**
     * May return null, since the field is a Boolean that Gson leaves unset when the key is absent.
     */
    public Boolean getAllDay() {
        return allDay;
    }

    public void setAllDay(Boolean allDay) {
        this.allDay = allDay;
    }

    public String getRawRequestStartDateTimeIso() {
        return rawRequestStartDateTimeIso;
    }

    public void setRawRequestStartDateTimeIso(String rawRequestStartDateTimeIso) {
        this.rawRequestStartDateTimeIso = rawRequestStartDateTimeIso;
    }

    public String getRawRequestEndDateTimeIso() {
        return rawRequestEndDateTimeIso;
    }

    public void setRawRequestEndDateTimeIso(String rawRequestEndDateTimeIso) {
        this.rawRequestEndDateTimeIso = rawRequestEndDateTimeIso;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public Integer getRequestedByUserId() {
        return requestedByUserId;
    }

    public void setRequestedByUserId(Integer requestedByUserId) {
        this.requestedByUserId = requestedByUserId;
    }

    public String getSubmittedDateTimeIso() {
        return submittedDateTimeIso;
    }

    public void setSubmittedDateTimeIso(String submittedDateTimeIso) {
        this.submittedDateTimeIso = submittedDateTimeIso;
    }

    public Integer getSubmittedYear() {
        return submittedYear;
    }

    public void setSubmittedYear(Integer submittedYear) {
        this.submittedYear = submittedYear;
    }

    public Integer getReviewedByUserId() {
        return reviewedByUserId;
    }

    public void setReviewedByUserId(Integer reviewedByUserId) {
        this.reviewedByUserId = reviewedByUserId;
    }

    public String getReviewedDateTimeIso() {
        return reviewedDateTimeIso;
    }

    public void setReviewedDateTimeIso(String reviewedDateTimeIso) {
        this.reviewedDateTimeIso = reviewedDateTimeIso;
    }

    public String getPartialTimeOff() {
        return partialTimeOff;
    }

    public void setPartialTimeOff(String partialTimeOff) {
        this.partialTimeOff = partialTimeOff;
    }

    /**
     * Returns the field's own list, so changes made through it change this object; the setter
     * likewise stores the caller's reference without copying.
     */
    public List<Integer> getPaidTimeEntryIds() {
        return paidTimeEntryIds;
    }

    public void setPaidTimeEntryIds(List<Integer> paidTimeEntryIds) {
        this.paidTimeEntryIds = paidTimeEntryIds;
    }

    public Boolean getArchived() {
        return archived;
    }

    public void setArchived(Boolean archived) {
        this.archived = archived;
    }

    public Boolean getRecycled() {
        return recycled;
    }

    public void setRecycled(Boolean recycled) {
        this.recycled = recycled;
    }

    /**
     * Accepts any Double, including null or a negative value; no total is validated or kept
     * consistent with the others.
     */
    public Double getTotalDecimalHours() {
        return totalDecimalHours;
    }

    public void setTotalDecimalHours(Double totalDecimalHours) {
        this.totalDecimalHours = totalDecimalHours;
    }

    public Double getTotalDays() {
        return totalDays;
    }

    public void setTotalDays(Double totalDays) {
        this.totalDays = totalDays;
    }

    public String getRequestEndDateTimeTargetDateTimeIso() {
        return requestEndDateTimeTargetDateTimeIso;
    }

    public void setRequestEndDateTimeTargetDateTimeIso(String requestEndDateTimeTargetDateTimeIso) {
        this.requestEndDateTimeTargetDateTimeIso = requestEndDateTimeTargetDateTimeIso;
    }

    public String getRequestEndDateTimeUTCIso() {
        return requestEndDateTimeUTCIso;
    }

    public void setRequestEndDateTimeUTCIso(String requestEndDateTimeUTCIso) {
        this.requestEndDateTimeUTCIso = requestEndDateTimeUTCIso;
    }

    public String getRequestStartDateTimeRequestTimeZoneIso() {
        return requestStartDateTimeRequestTimeZoneIso;
    }

    public void setRequestStartDateTimeRequestTimeZoneIso(String requestStartDateTimeRequestTimeZoneIso) {
        this.requestStartDateTimeRequestTimeZoneIso = requestStartDateTimeRequestTimeZoneIso;
    }

    public String getRequestStartDateTimeTargetTimeZoneIso() {
        return requestStartDateTimeTargetTimeZoneIso;
    }

    public void setRequestStartDateTimeTargetTimeZoneIso(String requestStartDateTimeTargetTimeZoneIso) {
        this.requestStartDateTimeTargetTimeZoneIso = requestStartDateTimeTargetTimeZoneIso;
    }

    public String getRequestStartDateTimeUTCIso() {
        return requestStartDateTimeUTCIso;
    }

    public void setRequestStartDateTimeUTCIso(String requestStartDateTimeUTCIso) {
        this.requestStartDateTimeUTCIso = requestStartDateTimeUTCIso;
    }

    public String getRequestTimeZoneId() {
        return requestTimeZoneId;
    }

    public void setRequestTimeZoneId(String requestTimeZoneId) {
        this.requestTimeZoneId = requestTimeZoneId;
    }

    public String getReviewedDateTimeTargetTimeZoneIso() {
        return reviewedDateTimeTargetTimeZoneIso;
    }

    public void setReviewedDateTimeTargetTimeZoneIso(String reviewedDateTimeTargetTimeZoneIso) {
        this.reviewedDateTimeTargetTimeZoneIso = reviewedDateTimeTargetTimeZoneIso;
    }

    public String getReviewedDateTimeUTCIso() {
        return reviewedDateTimeUTCIso;
    }

    public void setReviewedDateTimeUTCIso(String reviewedDateTimeUTCIso) {
        this.reviewedDateTimeUTCIso = reviewedDateTimeUTCIso;
    }

    public String getSubmittedDateTimeTargetTimeZoneIso() {
        return submittedDateTimeTargetTimeZoneIso;
    }

    public void setSubmittedDateTimeTargetTimeZoneIso(String submittedDateTimeTargetTimeZoneIso) {
        this.submittedDateTimeTargetTimeZoneIso = submittedDateTimeTargetTimeZoneIso;
    }

    public String getSubmittedDateTimeUTCIso() {
        return submittedDateTimeUTCIso;
    }

    public void setSubmittedDateTimeUTCIso(String submittedDateTimeUTCIso) {
        this.submittedDateTimeUTCIso = submittedDateTimeUTCIso;
    }

    public Double getTotalDecimalDays() {
        return totalDecimalDays;
    }

    public void setTotalDecimalDays(Double totalDecimalDays) {
        this.totalDecimalDays = totalDecimalDays;
    }

    public Double getTotalDecimalWeeks() {
        return totalDecimalWeeks;
    }

    public void setTotalDecimalWeeks(Double totalDecimalWeeks) {
        this.totalDecimalWeeks = totalDecimalWeeks;
    }

    public String getNotesString() {
        return notesString;
    }

    public void setNotesString(String notesString) {
        this.notesString = notesString;
    }

    public String getRequestStartDateIso() {
        return requestStartDateIso;
    }

    public void setRequestStartDateIso(String requestStartDateIso) {
        this.requestStartDateIso = requestStartDateIso;
    }

    public String getRequestEndDateIso() {
        return requestEndDateIso;
    }

    public void setRequestEndDateIso(String requestEndDateIso) {
        this.requestEndDateIso = requestEndDateIso;
    }

    public Double getTotalHours() {
        return totalHours;
    }

    public void setTotalHours(Double totalHours) {
        this.totalHours = totalHours;
    }

    /**
     * Returns the raw id string exactly as received from the JSON.
     */
    public String getTargetTimeZoneId() {
        return targetTimeZoneId;
    }

    public void setTargetTimeZoneId(String targetTimeZoneId) {
        this.targetTimeZoneId = targetTimeZoneId;
    }

    public String getStartDateIso() {
        return startDateIso;
    }

    public void setStartDateIso(String startDateIso) {
        this.startDateIso = startDateIso;
    }

    public String getRequestEndDateTimeRequestTimeZoneIso() {
        return requestEndDateTimeRequestTimeZoneIso;
    }

    public void setRequestEndDateTimeRequestTimeZoneIso(String requestEndDateTimeRequestTimeZoneIso) {
        this.requestEndDateTimeRequestTimeZoneIso = requestEndDateTimeRequestTimeZoneIso;
    }

    /**
     * The record id is an Integer and null on objects built locally before any id has been set.
     */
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

    /**
     * Like every accessor here, it returns the stored string unchanged.
     */
    public String getUpdatedIso() {
        return updatedIso;
    }

    public void setUpdatedIso(String updatedIso) {
        this.updatedIso = updatedIso;
    }
}
