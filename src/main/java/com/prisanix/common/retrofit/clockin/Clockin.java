/*
 * Maps a JSON clock-in response through Gson: an errorCode and message status pair, one nested
 * TimeEntry, and two untyped lists. Accessors read and write the fields directly.
 */
package com.prisanix.common.retrofit.clockin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Clockin {

    /**
     * Null, not 0, when the key is absent.
     */
    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("timeEntry")
    @Expose
    private TimeEntry timeEntry;
    /**
     * Elements are typed Object, so Gson builds each one as a generic map, list, string, Double or
     * boolean; both lists stay null when their keys are absent.
     */
    @SerializedName("dataTagMaps")
    @Expose
    private List<Object> dataTagMaps = null;
    @SerializedName("dataTags")
    @Expose
    private List<Object> dataTags = null;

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

    public TimeEntry getTimeEntry() {
        return timeEntry;
    }

    public void setTimeEntry(TimeEntry timeEntry) {
        this.timeEntry = timeEntry;
    }

    public List<Object> getDataTagMaps() {
        return dataTagMaps;
    }

    public void setDataTagMaps(List<Object> dataTagMaps) {
        this.dataTagMaps = dataTagMaps;
    }

    public List<Object> getDataTags() {
        return dataTags;
    }

    public void setDataTags(List<Object> dataTags) {
        this.dataTags = dataTags;
    }

}
