package com.prisanix.common.model6;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.prisanix.common.model8.Employee;

/**
 * Reply to unarchiving an employee or a job. employee is the reactivated employee, null for a job.
 */
public class Active {

    @Expose
    @SerializedName("errorCode")
    private Integer errorCode;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("employee")
    private Employee employee;

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public Employee getEmployee() {
        return employee;
    }
}
