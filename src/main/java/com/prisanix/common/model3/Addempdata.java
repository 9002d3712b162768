package com.prisanix.common.model3;

import com.prisanix.common.model8.Employee;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to adding an employee (POST /api/v1/employer/employee): errorCode, message and the
 * employee as stored, whose id EmployeeAddActivity needs to store the new employee's time-off
 * bank.
 */
public class Addempdata {

    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("employee")
    @Expose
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
