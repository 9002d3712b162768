/*
 * Holds one business location together with the list of employee assignments for it, as a plain
 * bean with a no-argument constructor and getters and setters; the list is stored as given, not
 * copied.
 */
package com.prisanix.common;

import java.util.List;

public class BusinessLocationEmployees {

    private BusinessLocation location;

    private List<AssignedEmployeeLocation> assignedEmployees;

    public BusinessLocationEmployees() {}

    public BusinessLocationEmployees(BusinessLocation location, List<AssignedEmployeeLocation> assignedEmployees) {
        this.location = location;
        this.assignedEmployees = assignedEmployees;
    }

    public List<AssignedEmployeeLocation> getAssignedEmployees() {
        return assignedEmployees;
    }

    public void setAssignedEmployees(List<AssignedEmployeeLocation> assignedEmployees) {
        this.assignedEmployees = assignedEmployees;
    }

    public BusinessLocation getLocation() {
        return location;
    }

    public void setLocation(BusinessLocation location) {
        this.location = location;
    }
}
