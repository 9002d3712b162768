/*
 * Holds one permission setting, an id and value, for an employee at an employer, together with an
 * enabled flag. toString prints all six fields and quotes the two strings.
 */
package com.prisanix.common;

public class EmployeeOption {
    public int id;
    public int employeeId;
    public int employerId;
    public boolean enabled;
    public String permissionId;
    public String permissionValue;

    @Override
    public String toString() {
        return "EmployeeOption{" +
                "id=" + id +
                ", employeeId=" + employeeId +
                ", employerId=" + employerId +
                ", enabled=" + enabled +
                ", permissionId='" + permissionId + '\'' +
                ", permissionValue='" + permissionValue + '\'' +
                '}';
    }
}
