/*
 * Wraps one JSON response that Gson maps to an error code, a message and employee data, with only
 * plain getters and setters around it.
 */
package com.prisanix.common.model5;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Archivelist {

    @Expose
    @SerializedName("errorCode")
    private Integer errorCode;

    @Expose
    @SerializedName("message")
    private String message;

    /**
     * Stays null, not an empty list, when the JSON omits this key, so callers must check for null
     * before iterating.
     */
    @Expose
    @SerializedName("archivedEmployees")
    private List<ArchivedEmployee> archivedEmployees = null;

    /**
     * Typed as Object, so Gson picks the Java type from the JSON value: an object becomes a map,
     * an array a list, and a number a Double.
     */
    @Expose
    @SerializedName("employees")
    private Object employees;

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

    public List<ArchivedEmployee> getArchivedEmployees() { return archivedEmployees; }
    public void setArchivedEmployees(List<ArchivedEmployee> archivedEmployees) { this.archivedEmployees = archivedEmployees; }

    public Object getEmployees() { return employees; }
    public void setEmployees(Object employees) { this.employees = employees; }
}
