/*
 * Holds one employee's entry as a JSON object mapped by Gson: each field is filled from the JSON
 * key named in its @SerializedName, and @Expose only matters when the Gson instance is built to
 * skip unannotated fields. The errorCode and message keys sit alongside the employee data, so a
 * single response carries both a status and a payload. Getters and setters read and write the
 * fields directly, with no checks or copies.
 */
package com.prisanix.common.retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Team {

    /**
     * This is a boxed Integer, so a missing errorCode key leaves null rather than 0, and unboxing
     * it without a null check throws NullPointerException.
     */
    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("employerId")
    @Expose
    private Integer employerId;
    @SerializedName("employeeId")
    @Expose
    private Integer employeeId;
    @SerializedName("employeeContactEmail")
    @Expose
    private String employeeContactEmail;
    @SerializedName("employeeName")
    @Expose
    private String employeeName;
    /**
     * Declared as Object, so Gson fills it with generic types, such as a LinkedTreeMap for a JSON
     * object, a Double for a number, or null; callers must test the type before casting.
     */
    @SerializedName("activeClockIn")
    @Expose
    private Object activeClockIn;
    @SerializedName("activeBreak")
    @Expose
    private ActiveBreak activeBreak;
    @SerializedName("latestTwoWeeksTimeEntry")
    @Expose
    private LatestTwoWeeksTimeEntry latestTwoWeeksTimeEntry;
    /**
     * Stays null when the key is absent from the JSON, rather than becoming an empty list.
     */
    @SerializedName("employeeDataTags")
    @Expose
    private List<EmployeeDataTag> employeeDataTags = null;
    /**
     * Boxed Boolean that is null when the key is absent; comparing against Boolean.TRUE treats the
     * absent case as false without risking a NullPointerException.
     */
    @SerializedName("allowRecordingOfUnpaidBreaks")
    @Expose
    private Boolean allowRecordingOfUnpaidBreaks;

    public Integer getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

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

    public String getEmployeeContactEmail() {
        return employeeContactEmail;
    }

    public void setEmployeeContactEmail(String employeeContactEmail) {
        this.employeeContactEmail = employeeContactEmail;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public Object getActiveClockIn() {
        return activeClockIn;
    }

    public void setActiveClockIn(Object activeClockIn) {
        this.activeClockIn = activeClockIn;
    }

    public ActiveBreak getActiveBreak() {
        return activeBreak;
    }

    public void setActiveBreak(ActiveBreak activeBreak) {
        this.activeBreak = activeBreak;
    }

    public LatestTwoWeeksTimeEntry getLatestTwoWeeksTimeEntry() {
        return latestTwoWeeksTimeEntry;
    }

    public void setLatestTwoWeeksTimeEntry(LatestTwoWeeksTimeEntry latestTwoWeeksTimeEntry) {
        this.latestTwoWeeksTimeEntry = latestTwoWeeksTimeEntry;
    }

    /**
     * Returns the held list itself, so changes made through it alter this object.
     */
    public List<EmployeeDataTag> getEmployeeDataTags() {
        return employeeDataTags;
    }

    public void setEmployeeDataTags(List<EmployeeDataTag> employeeDataTags) {
        this.employeeDataTags = employeeDataTags;
    }

    public Boolean getAllowRecordingOfUnpaidBreaks() {
        return allowRecordingOfUnpaidBreaks;
    }

    public void setAllowRecordingOfUnpaidBreaks(Boolean allowRecordingOfUnpaidBreaks) {
        this.allowRecordingOfUnpaidBreaks = allowRecordingOfUnpaidBreaks;
    }

}
