/*
 * Holds a reply with an error code, a message and a DeletedEmployee. All three are read-only after
 * deserialization and stay null when the reply omits them.
 */
package com.prisanix.common.model7;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to removing an archived employee. Callers only check the HTTP status.
 */
public class Delete {

    @Expose
    @SerializedName("errorCode")
    private Integer errorCode;

    @Expose
    @SerializedName("message")
    private String message;

    /**
     * Typed as DeletedEmployee, unlike the replies in this document that carry model8.Employee.
     */
    @Expose
    @SerializedName("employee")
    private DeletedEmployee employee;

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public DeletedEmployee getEmployee() {
        return employee;
    }
}
