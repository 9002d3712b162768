/*
 * Holds one schedule entry for a named employee as either a shift or a time-off record. The
 * isShift flag says which of the two fields a reader should use: ShiftExpandableListAdapter reads
 * the shift when it is true and the time-off record otherwise.
 */
package com.prisanix.common;

public class ShiftAndTimeoff {
    private String employeeName;
    private Shift shift;
    private Timeoff timeoff;
    private boolean isShift;

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public Timeoff getTimeoff() {
        return timeoff;
    }

    public void setTimeoff(Timeoff timeoff) {
        this.timeoff = timeoff;
    }

    public Shift getShift() {
        return shift;
    }

    public void setShift(Shift shift) {
        this.shift = shift;
    }

    public boolean isShift() {
        return isShift;
    }

    public void setIsShift(boolean shift) {
        isShift = shift;
    }
}
