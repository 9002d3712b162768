/*
 * Mutable holder for one schedule period: start and end date strings, the shifts, a total-time
 * string, the next shift, schedule locations and time-off entries. It has no logic beyond getters
 * and setters, so a caller can fill it through the constructor or field by field through the
 * setters.
 */
package com.prisanix.common;

import java.util.List;

public class EmployeeSchedule {

    private String startDate;
    private String endDate;
    private List<Shift> shifts;
    private String totalTimeForPeriod;
    private Shift nextShift;
    private List<ScheduleLocation> scheduleLocations;
    private List<Timeoff> timeoffs;

    public EmployeeSchedule() {
    }

    /**
     * Every argument goes through its setter, so any check later added to a setter also applies to
     * objects built here; any argument may be null, because no setter rejects it.
     */
    public EmployeeSchedule(String startDate, String endDate, List<Shift> shifts, String totalTimeForPeriod, Shift nextShift, List<ScheduleLocation> scheduleLocations, List<Timeoff> timeoffs) {
        setStartDate(startDate);
        setEndDate(endDate);
        setShifts(shifts);
        setTotalTimeForPeriod(totalTimeForPeriod);
        setNextShift(nextShift);
        setScheduleLocations(scheduleLocations);
        setTimeoffs(timeoffs);
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public List<Shift> getShifts() {
        return shifts;
    }

    /**
     * The list is stored as the same reference the caller passed, so a caller that later changes
     * that list also changes this schedule; setScheduleLocations and setTimeoffs do the same.
     */
    public void setShifts(List<Shift> shifts) {
        this.shifts = shifts;
    }

    public String getTotalTimeForPeriod() {
        return totalTimeForPeriod;
    }

    public void setTotalTimeForPeriod(String totalTimeForPeriod) {
        this.totalTimeForPeriod = totalTimeForPeriod;
    }

    public Shift getNextShift() {
        return nextShift;
    }

    public void setNextShift(Shift nextShift) {
        this.nextShift = nextShift;
    }

    public List<ScheduleLocation> getScheduleLocations() {
        return scheduleLocations;
    }

    public void setScheduleLocations(List<ScheduleLocation> scheduleLocations) {
        this.scheduleLocations = scheduleLocations;
    }

    public List<Timeoff> getTimeoffs() {
        return timeoffs;
    }

    public void setTimeoffs(List<Timeoff> timeoffs) {
        this.timeoffs = timeoffs;
    }
}
