/*
 * Holds a list of time entries together with a date, day, error code and message. The fields are
 * bound to JSON keys for Gson and can also be set one by one through setters.
 */
package com.prisanix.common.network.employee;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TimeEntryQuery {

    @SerializedName("date")
    private String date;

    @SerializedName("day")
    private String day;

    /**
     * Each element decodes as a LatestTwoWeeksTimeEntry. A missing key leaves the list null, and
     * the getter and setter pass the same reference through without copying.
     */
    @SerializedName("timeEntries")
    private ArrayList<LatestTwoWeeksTimeEntry> timeEntries;

    /**
     * An int, so an absent key reads as 0, the same as an explicit 0.
     */
    @SerializedName("errorCode")
    private int errorCode;

    @SerializedName("message")
    private String message;

    public void setDate(String date) {
        this.date = date;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setTimeEntries(ArrayList<LatestTwoWeeksTimeEntry> timeEntries) {
        this.timeEntries = timeEntries;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getDate() {
        return date;
    }

    public String getDay() {
        return day;
    }

    public ArrayList<LatestTwoWeeksTimeEntry> getTimeEntries() {
        return timeEntries;
    }

    public String getMessage() {
        return message;
    }
}
