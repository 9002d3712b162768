/*
 * Holds a clock-out response body as Gson reads it: each key named in @SerializedName fills the
 * matching field, keys absent from the JSON leave their fields null, and the nested timeEntry
 * object is read into TimeEntry the same way.
 */
package com.prisanix.common.retrofit.clockout;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Clockout {

    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("timeEntry")
    @Expose
    private TimeEntry timeEntry;
    /**
     * Elements are typed Object, so Gson keeps each one in its raw JSON shape, such as a map for
     * an object or a Double for a number; callers must check the type and cast.
     */
    @SerializedName("dataTagMaps")
    @Expose
    private List<Object> dataTagMaps = null;
    @SerializedName("dataTags")
    @Expose
    private List<Object> dataTags = null;
    @SerializedName("message")
    @Expose
    private String message;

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
