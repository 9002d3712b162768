/*
 * Carries a time-off request as JSON text fields through Gson: each private field binds to the key
 * in its SerializedName, and the getters and setters only read and store the value, with no checks
 * or conversion. Dates, times, hours and the year stay strings exactly as received, so any parsing
 * or validation falls to whoever consumes the object. Only allDay is a primitive, which makes it
 * the one value that can never be null.
 */
package com.prisanix.common.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TimeOffBody {

    @SerializedName("employeeId")
    @Expose
    private String employeeId;
    @SerializedName("requestedByUserId")
    @Expose
    private String requestedByUserId;
    @SerializedName("employerId")
    @Expose
    private String employerId;
    @SerializedName("requestType")
    @Expose
    private String requestType;
    /**
     * A primitive boolean, so a request whose JSON omits allDay deserializes with allDay false
     * rather than null.
     */
    @SerializedName("allDay")
    @Expose
    private boolean allDay;
    @SerializedName("notesString")
    @Expose
    private String notesString;
    /**
     * Kept as text, so a value such as "8" or "7.5" passes through unchanged, and nothing here
     * confirms that it is a number.
     */
    @SerializedName("hoursPerDay")
    @Expose
    private String hoursPerDay;
    /**
     * Also text, so a year arrives and leaves as a string such as "2024" with no range or format
     * check.
     */
    @SerializedName("submittedYear")
    @Expose
    private String submittedYear;
    @SerializedName("requestStatus")
    @Expose
    private String requestStatus;
    /**
     * Start and end dates are ISO-formatted strings, not parsed dates, and the only zone the body
     * holds is requestTimeZoneId.
     */
    @SerializedName("requestStartDateIso")
    @Expose
    private String requestStartDateIso;
    @SerializedName("requestEndDateIso")
    @Expose
    private String requestEndDateIso;
    @SerializedName("requestTimeZoneId")
    @Expose
    private String requestTimeZoneId;
    @SerializedName("submittedDateTimeIso")
    @Expose
    private String submittedDateTimeIso;

    public String getSubmittedDateTimeIso() {
        return submittedDateTimeIso;
    }

    public void setSubmittedDateTimeIso(String submittedDateTimeIso) {
        this.submittedDateTimeIso = submittedDateTimeIso;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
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

    public String getRequestedByUserId() {
        return requestedByUserId;
    }

    public void setRequestedByUserId(String requestedByUserId) {
        this.requestedByUserId = requestedByUserId;
    }

    public String getEmployerId() {
        return employerId;
    }

    public void setEmployerId(String employerId) {
        this.employerId = employerId;
    }

    public boolean isAllDay() {
        return allDay;
    }

    public void setAllDay(boolean allDay) {
        this.allDay = allDay;
    }

    public String getRequestEndDateIso() {
        return requestEndDateIso;
    }

    public void setRequestEndDateIso(String requestEndDateIso) {
        this.requestEndDateIso = requestEndDateIso;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public String getNotesString() {
        return notesString;
    }

    public void setNotesString(String notesString) {
        this.notesString = notesString;
    }

    public String getHoursPerDay() {
        return hoursPerDay;
    }

    public void setHoursPerDay(String hoursPerDay) {
        this.hoursPerDay = hoursPerDay;
    }

    public String getSubmittedYear() {
        return submittedYear;
    }

    public void setSubmittedYear(String submittedYear) {
        this.submittedYear = submittedYear;
    }

    public String getRequestTimeZoneId() {
        return requestTimeZoneId;
    }

    public void setRequestTimeZoneId(String requestTimeZoneId) {
        this.requestTimeZoneId = requestTimeZoneId;
    }
}
