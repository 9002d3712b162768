package com.prisanix.common;

/**
 * An employee assigned to a business location. Gson writes the field names as the JSON keys
 * "employeeId" and "employeeName" of the location request's assignedEmployees.
 */
public class AssignedEmployeeLocation {

    private int employeeId;
    private String employeeName;

    public int getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(int employeeId) {
        this.employeeId = employeeId;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }
}
