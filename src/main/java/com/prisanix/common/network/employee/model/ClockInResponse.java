/*
 * Holds a clock-in reply: an int error code, a message, the resulting ActiveTimeEntry and two
 * lists of DataTagMaps, with plain accessors and a toString for logging.
 */
package com.prisanix.common.network.employee.model;

import java.util.ArrayList;

public class ClockInResponse {

    /**
     * A primitive int, so a reply that leaves this value unset reads as 0.
     */
    int errorCode;
    String message;
    ActiveTimeEntry timeEntry;
    ArrayList<DataTagMaps> dataTagMaps;
    ArrayList<DataTagMaps> dataTags;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ActiveTimeEntry getTimeEntry() {
        return timeEntry;
    }

    public void setTimeEntry(ActiveTimeEntry timeEntry) {
        this.timeEntry = timeEntry;
    }

    public ArrayList<DataTagMaps> getDataTagMaps() {
        return dataTagMaps;
    }

    public void setDataTagMaps(ArrayList<DataTagMaps> dataTagMaps) {
        this.dataTagMaps = dataTagMaps;
    }

    public ArrayList<DataTagMaps> getDataTags() {
        return dataTags;
    }

    public void setDataTags(ArrayList<DataTagMaps> dataTags) {
        this.dataTags = dataTags;
    }

    @Override
    public String toString() {
        // Null fields print as the text null. ActiveTimeEntry declares no toString, so timeEntry
        // prints as its class name and hash code rather than its contents.
        return "ClockInResponse{" +
                "errorCode=" + errorCode +
                ", message='" + message + '\'' +
                ", timeEntry=" + timeEntry +
                ", dataTagMaps=" + dataTagMaps +
                ", dataTags=" + dataTags +
                '}';
    }
}
