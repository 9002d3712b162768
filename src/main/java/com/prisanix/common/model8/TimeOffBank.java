package com.prisanix.common.model8;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply listing an employee's time-off banks. entities is null when the key is absent.
 */
public class TimeOffBank {

    @Expose
    @SerializedName("errorCode")
    private Integer errorCode;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("entities")
    private List<TimeOffBankEntity> entities;

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public List<TimeOffBankEntity> getEntities() {
        return entities;
    }
}
