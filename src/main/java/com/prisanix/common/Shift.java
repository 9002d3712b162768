/*
 * Read-only holder for one shift: every field has a getter and none has a setter.
 * ShiftDetailsActivity prefers the pending values over the published ones, using a pending time
 * when it is not null and a pending location when it is not zero, and otherwise falls back to the
 * published start, end and location.
 */
package com.prisanix.common;

import java.io.Serializable;

/**
 * One scheduled shift from the schedules reply. The pending fields hold unpublished changes.
 * Serializable, because LocationActivity receives it as an intent extra.
 */
public class Shift implements Serializable {

    private int id;
    private int employeeId;
    private String employeeName;
    private int locationId;
    /**
     * Zero stands for no pending location, and the edit screen then matches locationId instead.
     */
    private int pendingLocationId;
    /**
     * Read as ISO 8601 text ending in either Z or a numeric offset.
     */
    private String startDateTimeIso8601;
    private String endDateTimeIso8601;
    /**
     * Null means no pending change, and the edit screen falls back to the published start or end.
     */
    private String pendingStartDateTimeIso8601;
    private String pendingEndDateTimeIso8601;
    private String shiftDateString;
    private String pendingShiftDateString;
    private String notes;
    private boolean published;
    private boolean modified;
    private boolean deleted;

    public int getId() {
        return id;
    }

    public int getEmployeeId() {
        return employeeId;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public int getLocationId() {
        return locationId;
    }

    public int getPendingLocationId() {
        return pendingLocationId;
    }

    public String getStartDateTimeIso8601() {
        return startDateTimeIso8601;
    }

    public String getEndDateTimeIso8601() {
        return endDateTimeIso8601;
    }

    public String getPendingStartDateTimeIso8601() {
        return pendingStartDateTimeIso8601;
    }

    public String getPendingEndDateTimeIso8601() {
        return pendingEndDateTimeIso8601;
    }

    public String getShiftDateString() {
        return shiftDateString;
    }

    public String getPendingShiftDateString() {
        return pendingShiftDateString;
    }

    public String getNotes() {
        return notes;
    }

    public boolean isPublished() {
        return published;
    }

    public boolean isModified() {
        return modified;
    }

    public boolean isDeleted() {
        return deleted;
    }
}
