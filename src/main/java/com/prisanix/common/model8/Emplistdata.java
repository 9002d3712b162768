/*
 * Employee-list reply with an error code, a message and the employees; each is null when its key
 * is absent.
 */
package com.prisanix.common.model8;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the employee list (GET /api/v1/thin/employee).
 */
public class Emplistdata {

    @Expose
    @SerializedName("errorCode")
    private Integer errorCode;

    @Expose
    @SerializedName("message")
    private String message;

    /**
     * Null, not empty, when the key is missing, so check for null before iterating.
     */
    @Expose
    @SerializedName("employees")
    private List<Employee> employees;

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public List<Employee> getEmployees() {
        return employees;
    }
}
