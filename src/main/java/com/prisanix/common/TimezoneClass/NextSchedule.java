package com.prisanix.common.TimezoneClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The account state's "nextSchedule". schedule is Object-typed: a JSON object arrives as a Map.
 */
public class NextSchedule {

    @SerializedName("schedule")
    @Expose
    private Object schedule;
    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("message")
    @Expose
    private String message;

    public Object getSchedule() {
        return schedule;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
