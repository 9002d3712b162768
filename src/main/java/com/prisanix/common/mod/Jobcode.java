/*
 * Holds a reply with an error code, a message and a list of Entity items. Gson fills these fields,
 * they are read only through getters, and a missing key leaves its field null.
 */
package com.prisanix.common.mod;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the data tag list (GET /api/v1/datatags).
 */
public class Jobcode {

    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("entities")
    @Expose
    private List<Entity> entities;

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public List<Entity> getEntities() {
        return entities;
    }
}
