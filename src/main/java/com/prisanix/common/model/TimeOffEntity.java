/*
 * Represents a stored time-off request as Gson reads and writes it. It extends the fields of a
 * submitted request with the record's id, creation and update stamps, computed totals, and each
 * key time given both in UTC and in a target time zone. Ids, the year, allDay and all amounts are
 * boxed types, so a key missing from the JSON leaves the field null, and callers that unbox them
 * must allow for that. Every accessor except setHoursPerDay reads or stores its field unchanged,
 * and Gson fills the fields reflectively, so the setters are not on the deserialization path.
 */
package com.prisanix.common.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TimeOffEntity {
    @SerializedName("employerId")
    @Expose
    private Integer employerId;
    @SerializedName("employeeId")
    @Expose
    private Integer employeeId;
    @SerializedName("timeEntryId")
    @Expose
    private Integer timeEntryId;
    @SerializedName("requestedByUserId")
    @Expose
    private Integer requestedByUserId;
    @SerializedName("requestType")
    @Expose
    private String requestType;
    @SerializedName("requestStatus")
    @Expose
    private String requestStatus;
    @SerializedName("requestStartDateIso")
    @Expose
    private String requestStartDateIso;
    @SerializedName("requestEndDateIso")
    @Expose
    private String requestEndDateIso;
    /**
     * Boxed, unlike the primitive allDay in TimeOffBody, so it can be null and getAllDay passes
     * that null to the caller.
     */
    @SerializedName("allDay")
    @Expose
    private Boolean allDay;
    @SerializedName("submittedDateTimeIso")
    @Expose
    private String submittedDateTimeIso;
    @SerializedName("submittedYear")
    @Expose
    private Integer submittedYear;
    /**
     * notes and notesString bind to two different JSON keys and are stored independently; setting
     * one never updates the other.
     */
    @SerializedName("notes")
    @Expose
    private String notes;
    /**
     * Stored as Double, so Gson keeps a JSON value such as 7.5 intact, even though the setter
     * below accepts only whole hours.
     */
    @SerializedName("hoursPerDay")
    @Expose
    private Double hoursPerDay;
    /**
     * The decimal and plain totals are held exactly as given. Nothing here derives any of them
     * from the dates or from hoursPerDay, so they agree only if whoever sets them keeps them in
     * step.
     */
    @SerializedName("totalDecimalHours")
    @Expose
    private Double totalDecimalHours;
    @SerializedName("totalDecimalDays")
    @Expose
    private Double totalDecimalDays;
    @SerializedName("totalDecimalWeeks")
    @Expose
    private Double totalDecimalWeeks;
    @SerializedName("totalHours")
    @Expose
    private Double totalHours;
    @SerializedName("totalDays")
    @Expose
    private Double totalDays;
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
     * The two zone ids are kept side by side. Nothing in this class converts between them or fills
     * the paired UTC and target-zone strings below, which are stored as given.
     */
    @SerializedName("targetTimeZoneId")
    @Expose
    private String targetTimeZoneId;
    @SerializedName("requestTimeZoneId")
    @Expose
    private String requestTimeZoneId;
    @SerializedName("notesString")
    @Expose
    private String notesString;
    /**
     * Each request time appears as a pair of ISO strings, one in UTC and one in the target zone. A
     * pair is only as consistent as the code that sets both halves.
     */
    @SerializedName("requestStartDateTimeTargetTimeZoneIso")
    @Expose
    private String requestStartDateTimeTargetTimeZoneIso;
    @SerializedName("requestStartDateTimeUTCIso")
    @Expose
    private String requestStartDateTimeUTCIso;
    /**
     * The field and its JSON key share the name requestEndDateTimeTargetDateTimeIso, which follows
     * a different pattern from its start counterpart; JSON must use this exact key to fill it.
     */
    @SerializedName("requestEndDateTimeTargetDateTimeIso")
    @Expose
    private String requestEndDateTimeTargetDateTimeIso;
    @SerializedName("requestEndDateTimeUTCIso")
    @Expose
    private String requestEndDateTimeUTCIso;
    @SerializedName("submittedDateTimeTargetTimeZoneIso")
    @Expose
    private String submittedDateTimeTargetTimeZoneIso;
    @SerializedName("submittedDateTimeUTCIso")
    @Expose
    private String submittedDateTimeUTCIso;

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

    public Integer getTimeEntryId() {
        return timeEntryId;
    }

    public void setTimeEntryId(Integer timeEntryId) {
        this.timeEntryId = timeEntryId;
    }

    public Integer getRequestedByUserId() {
        return requestedByUserId;
    }

    public void setRequestedByUserId(Integer requestedByUserId) {
        this.requestedByUserId = requestedByUserId;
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

    /**
     * Returns the boxed value, so code such as if (entity.getAllDay()) throws NullPointerException
     * when the JSON had no allDay key.
     */
    public Boolean getAllDay() {
        return allDay;
    }

    public void setAllDay(Boolean allDay) {
        this.allDay = allDay;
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

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public Double getHoursPerDay() {
        return hoursPerDay;
    }

    /**
     * Accepts an Integer and widens it through intValue, so setHoursPerDay(8) stores 8.0. A
     * fractional amount cannot be set this way, and a null argument throws NullPointerException at
     * intValue.
     */
    public void setHoursPerDay(Integer hours) {
        this.hoursPerDay = Double.valueOf(hours.intValue());
    }

    public Double getTotalDecimalHours() {
        return totalDecimalHours;
    }

    public void setTotalDecimalHours(Double totalDecimalHours) {
        this.totalDecimalHours = totalDecimalHours;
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

    public Double getTotalHours() {
        return totalHours;
    }

    public void setTotalHours(Double totalHours) {
        this.totalHours = totalHours;
    }

    public Double getTotalDays() {
        return totalDays;
    }

    public void setTotalDays(Double totalDays) {
        this.totalDays = totalDays;
    }

    /**
     * id, createdIso and updatedIso are only stored here; nothing in the class assigns or
     * generates them.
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

    public String getUpdatedIso() {
        return updatedIso;
    }

    public void setUpdatedIso(String updatedIso) {
        this.updatedIso = updatedIso;
    }

    public String getTargetTimeZoneId() {
        return targetTimeZoneId;
    }

    public void setTargetTimeZoneId(String targetTimeZoneId) {
        this.targetTimeZoneId = targetTimeZoneId;
    }

    public String getNotesString() {
        return notesString;
    }

    public void setNotesString(String notesString) {
        this.notesString = notesString;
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

    public String getRequestTimeZoneId() {
        return requestTimeZoneId;
    }

    public void setRequestTimeZoneId(String requestTimeZoneId) {
        this.requestTimeZoneId = requestTimeZoneId;
    }
}
