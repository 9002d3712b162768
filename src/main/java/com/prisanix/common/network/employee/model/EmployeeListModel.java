/*
 * Reply holder with an error code, a message, the employees and the employer options, all
 * package-private and read through getters.
 */
package com.prisanix.common.network.employee.model;

import com.prisanix.common.network.employee.EmployerOptionsItem;

import java.util.ArrayList;

/**
 * Reply of GET /api/v1/thin/employee. The lists stay null when their keys are absent.
 */
public class EmployeeListModel {

    /**
     * Primitive int, so an absent errorCode reads as 0, not null.
     */
    int errorCode;
    String message;
    ArrayList<EmployeeInfo> employees;
    ArrayList<EmployerOptionsItem> employerOptions;

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<EmployeeInfo> getEmployees() {
        return employees;
    }

    public ArrayList<EmployerOptionsItem> getEmployerOptions() {
        return employerOptions;
    }
}
