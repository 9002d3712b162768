/*
 * Holds one clock-in/clock-out record as a mutable set of public fields, each also reachable
 * through a plain getter and setter, with no logic of its own. The same moment is kept in several
 * forms (Date, ISO-8601 string, UTC Date, day, date and display strings), and the same span is
 * kept in several units. Nothing here derives one form from another, so whoever fills an instance
 * must set every form that is later read. Because the fields are public, direct writes and setter
 * calls change the same state.
 */
package com.prisanix.common.TimezoneClass;

import java.util.Date;
import java.util.List;

public class ClockInOutState {

    public String id;
    /**
     * Date fields are stored and returned by reference, so changing a Date obtained from a getter
     * changes this record too.
     */
    public Date createdIso;
    public Date updatedIso;
    /**
     * Typed as Object, so callers must check the runtime type before casting; this class puts no
     * limit on what is stored.
     */
    public Object source;
    public String prisaNixApiSource;
    public String localizedDateFormat;
    public String localizedDateTimeFormat;
    /**
     * clockInIso, clockInIso8601, clockInIsoUTC and clockInDateTimeString are separate fields, and
     * setting one leaves the others untouched.
     */
    public Date clockInIso;
    /**
     * Server-side clock-in values are Object, unlike the local Date, so their form depends on
     * whatever filled them.
     */
    public Object serverClockInIso;
    public String clockInTimeZoneId;
    public String clockInGpsStatus;
    public Date clockOutIso;
    public String clockOutTimeZoneId;
    public String clockOutGpsStatus;
    /**
     * The accessors are isActiveClockIn() and setActiveClockIn(), so bean-style tools see a
     * property named activeClockIn even though the field keeps the "is" prefix.
     */
    public boolean isActiveClockIn;
    public Object offLineSync;
    public boolean earlyClockInOverride;
    public boolean paid;
    public String partialTimeEntry;
    public String modifiedBy;
    public String notes;
    public String clockInIso8601;
    public String clockOutIso8601;
    public String clockInGpsDataStatus;
    public String clockOutGpsDataStatus;
    /**
     * Durations are kept as independent ints in several units; for example, setting totalSeconds
     * to 3600 does not make totalHours 1 or totalMins 60.
     */
    public int totalSeconds;
    /**
     * An int in milliseconds tops out at 2,147,483,647, which is about 596.5 hours or 24.8 days; a
     * span of 25 days (2,160,000,000 ms) does not fit.
     */
    public int totalMilliseconds;
    public String clockInDay;
    public int totalHours;
    public int totalDays;
    /**
     * durationMilliseconds and millisecondsDuration are two distinct fields with no link between
     * them, so a reader must use the one the writer filled.
     */
    public int durationMilliseconds;
    public int durationInHours;
    public int durationInMinutes;
    public String clockInDate;
    public String clockOutDate;
    public int totalMins;
    /**
     * totalForShift and totalTime are preformatted strings that nothing here keeps in step with
     * the numeric duration fields.
     */
    public String totalForShift;
    public String clockInDateTimeZone;
    public String clockOutDateTimeZone;
    public String clockInString;
    /**
     * GPS failure messages are Object and stay null unless set, so a null means no message was
     * stored.
     */
    public Object clockInGPSFailureMessage;
    public Object clockOutGPSFailureMessage;
    /**
     * These are primitive ints, so an unset id reads as 0 rather than null, and 0 cannot be told
     * apart from a missing value.
     */
    public int employeeId;
    public int employerId;
    /**
     * customerId and scheduleId are Object references, so they can be null, unlike employeeId and
     * employerId.
     */
    public Object customerId;
    public Object scheduleId;
    public String clockOutDay;
    public String clockOutDateTimeString;
    public int millisecondsDuration;
    public String clockOutString;
    public int durationInSeconds;
    public Object serverClockInDateTime;
    public String totalTime;
    public String clockInDateTimeString;
    public Date clockInIsoUTC;
    public Date clockOutIsoUTC;
    /**
     * The list starts null, not empty, so callers must null-check it before iterating.
     */
    public List<JobMapping> jobMappings = null;

    /**
     * Sets nothing, so a new instance has null references, false booleans and zero ints until it
     * is filled.
     */
    public ClockInOutState() {

    }
    public String getClockInString() {
        return clockInString;
    }

    public void setClockInString(String clockInString) {
        this.clockInString = clockInString;
    }
    public Object getClockInGPSFailureMessage() {
        return clockInGPSFailureMessage;
    }

    public void setClockInGPSFailureMessage(Object clockInGPSFailureMessage) {
        this.clockInGPSFailureMessage = clockInGPSFailureMessage;
    }

    public Object getClockOutGPSFailureMessage() {
        return clockOutGPSFailureMessage;
    }

    public void setClockOutGPSFailureMessage(Object clockOutGPSFailureMessage) {
        this.clockOutGPSFailureMessage = clockOutGPSFailureMessage;
    }
    public String getLocalizedDateFormat() {
        return localizedDateFormat;
    }

    public void setLocalizedDateFormat(String localizedDateFormat) {
        this.localizedDateFormat = localizedDateFormat;
    }

    public String getLocalizedDateTimeFormat() {
        return localizedDateTimeFormat;
    }

    public void setLocalizedDateTimeFormat(String localizedDateTimeFormat) {
        this.localizedDateTimeFormat = localizedDateTimeFormat;
    }
    public String getPrisaNixApiSource() {
        return prisaNixApiSource;
    }

    public void setPrisaNixApiSource(String prisaNixApiSource) {
        this.prisaNixApiSource = prisaNixApiSource;
    }


    public String getId() {
        return id;
    }


    public void setId(String id) {
        this.id = id;
    }


    public Date getCreatedIso() {
        return createdIso;
    }


    public void setCreatedIso(Date createdIso) {
        this.createdIso = createdIso;
    }


    public Date getUpdatedIso() {
        return updatedIso;
    }


    public void setUpdatedIso(Date updatedIso) {
        this.updatedIso = updatedIso;
    }


    public Object getSource() {
        return source;
    }


    public void setSource(Object source) {
        this.source = source;
    }


    public int getEmployeeId() {
        return employeeId;
    }


    public void setEmployeeId(int employeeId) {
        this.employeeId = employeeId;
    }


    public int getEmployerId() {
        return employerId;
    }


    public void setEmployerId(int employerId) {
        this.employerId = employerId;
    }


    public Object getCustomerId() {
        return customerId;
    }


    public void setCustomerId(Object customerId) {
        this.customerId = customerId;
    }


    public Object getScheduleId() {
        return scheduleId;
    }


    public void setScheduleId(Object scheduleId) {
        this.scheduleId = scheduleId;
    }


    /**
     * Returns the stored Date itself, not a copy.
     */
    public Date getClockInIso() {
        return clockInIso;
    }


    /**
     * Does not touch clockInIso8601, clockInIsoUTC or any clock-in display string, so those go
     * stale unless they are set too.
     */
    public void setClockInIso(Date clockInIso) {
        this.clockInIso = clockInIso;
    }


    public Object getServerClockInIso() {
        return serverClockInIso;
    }


    public void setServerClockInIso(Object serverClockInIso) {
        this.serverClockInIso = serverClockInIso;
    }


    public String getClockInTimeZoneId() {
        return clockInTimeZoneId;
    }


    public void setClockInTimeZoneId(String clockInTimeZoneId) {
        this.clockInTimeZoneId = clockInTimeZoneId;
    }


    public String getClockInGpsStatus() {
        return clockInGpsStatus;
    }


    public void setClockInGpsStatus(String clockInGpsStatus) {
        this.clockInGpsStatus = clockInGpsStatus;
    }


    public Date getClockOutIso() {
        return clockOutIso;
    }


    /**
     * Like the clock-in setter, this leaves clockOutIso8601, clockOutIsoUTC and the clock-out
     * strings as they were.
     */
    public void setClockOutIso(Date clockOutIso) {
        this.clockOutIso = clockOutIso;
    }


    public String getClockOutTimeZoneId() {
        return clockOutTimeZoneId;
    }


    public void setClockOutTimeZoneId(String clockOutTimeZoneId) {
        this.clockOutTimeZoneId = clockOutTimeZoneId;
    }


    public String getClockOutGpsStatus() {
        return clockOutGpsStatus;
    }


    public void setClockOutGpsStatus(String clockOutGpsStatus) {
        this.clockOutGpsStatus = clockOutGpsStatus;
    }


    public boolean isActiveClockIn() {
        return isActiveClockIn;
    }


    /**
     * Writes the isActiveClockIn field; the parameter drops the "is" prefix to match the bean
     * property name.
     */
    public void setActiveClockIn(boolean activeClockIn) {
        isActiveClockIn = activeClockIn;
    }


    public Object getOffLineSync() {
        return offLineSync;
    }


    public void setOffLineSync(Object offLineSync) {
        this.offLineSync = offLineSync;
    }


    public boolean isEarlyClockInOverride() {
        return earlyClockInOverride;
    }


    public void setEarlyClockInOverride(boolean earlyClockInOverride) {
        this.earlyClockInOverride = earlyClockInOverride;
    }


    public boolean isPaid() {
        return paid;
    }


    public void setPaid(boolean paid) {
        this.paid = paid;
    }


    public String getPartialTimeEntry() {
        return partialTimeEntry;
    }


    public void setPartialTimeEntry(String partialTimeEntry) {
        this.partialTimeEntry = partialTimeEntry;
    }


    public String getModifiedBy() {
        return modifiedBy;
    }


    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }


    public String getNotes() {
        return notes;
    }


    public void setNotes(String notes) {
        this.notes = notes;
    }


    /**
     * Returns the held list reference, which is null unless it was set, so changes made to it show
     * up in this record.
     */
    public List<JobMapping> getJobMappings() {
        return jobMappings;
    }


    /**
     * Stores the caller's list as-is; a later change to that list by the caller is visible here.
     */
    public void setJobMappings(List<JobMapping> jobMappings) {
        this.jobMappings = jobMappings;
    }


    public String getClockInIso8601() {
        return clockInIso8601;
    }


    public void setClockInIso8601(String clockInIso8601) {
        this.clockInIso8601 = clockInIso8601;
    }


    public String getClockOutIso8601() {
        return clockOutIso8601;
    }


    public void setClockOutIso8601(String clockOutIso8601) {
        this.clockOutIso8601 = clockOutIso8601;
    }


    public String getClockInGpsDataStatus() {
        return clockInGpsDataStatus;
    }


    public void setClockInGpsDataStatus(String clockInGpsDataStatus) {
        this.clockInGpsDataStatus = clockInGpsDataStatus;
    }


    public String getClockOutGpsDataStatus() {
        return clockOutGpsDataStatus;
    }


    public void setClockOutGpsDataStatus(String clockOutGpsDataStatus) {
        this.clockOutGpsDataStatus = clockOutGpsDataStatus;
    }


    /**
     * Only assigns the value; no other duration unit is recomputed from it.
     */
    public int getTotalSeconds() {
        return totalSeconds;
    }


    public void setTotalSeconds(int totalSeconds) {
        this.totalSeconds = totalSeconds;
    }


    public int getTotalMilliseconds() {
        return totalMilliseconds;
    }


    public void setTotalMilliseconds(int totalMilliseconds) {
        this.totalMilliseconds = totalMilliseconds;
    }


    public String getClockInDay() {
        return clockInDay;
    }


    public void setClockInDay(String clockInDay) {
        this.clockInDay = clockInDay;
    }


    public int getTotalHours() {
        return totalHours;
    }


    public void setTotalHours(int totalHours) {
        this.totalHours = totalHours;
    }


    public int getDurationMilliseconds() {
        return durationMilliseconds;
    }


    public void setDurationMilliseconds(int durationMilliseconds) {
        this.durationMilliseconds = durationMilliseconds;
    }


    public int getDurationInHours() {
        return durationInHours;
    }


    public void setDurationInHours(int durationInHours) {
        this.durationInHours = durationInHours;
    }


    public int getDurationInMinutes() {
        return durationInMinutes;
    }


    public void setDurationInMinutes(int durationInMinutes) {
        this.durationInMinutes = durationInMinutes;
    }


    public String getClockInDate() {
        return clockInDate;
    }


    public void setClockInDate(String clockInDate) {
        this.clockInDate = clockInDate;
    }


    public String getClockOutDate() {
        return clockOutDate;
    }


    public void setClockOutDate(String clockOutDate) {
        this.clockOutDate = clockOutDate;
    }


    public int getTotalMins() {
        return totalMins;
    }

    public void setTotalMins(int totalMins) {
        this.totalMins = totalMins;
    }


    public String getClockInDateTimeZone() {
        return clockInDateTimeZone;
    }


    public void setClockInDateTimeZone(String clockInDateTimeZone) {
        this.clockInDateTimeZone = clockInDateTimeZone;
    }


    public String getClockOutDateTimeZone() {
        return clockOutDateTimeZone;
    }


    public void setClockOutDateTimeZone(String clockOutDateTimeZone) {
        this.clockOutDateTimeZone = clockOutDateTimeZone;
    }


    public String getClockOutDay() {
        return clockOutDay;
    }


    public void setClockOutDay(String clockOutDay) {
        this.clockOutDay = clockOutDay;
    }


    public String getClockOutDateTimeString() {
        return clockOutDateTimeString;
    }


    public void setClockOutDateTimeString(String clockOutDateTimeString) {
        this.clockOutDateTimeString = clockOutDateTimeString;
    }

    public String getClockOutString() {
        return clockOutString;
    }


    public void setClockOutString(String clockOutString) {
        this.clockOutString = clockOutString;
    }

    public int getDurationInSeconds() {
        return durationInSeconds;
    }


    public void setDurationInSeconds(int durationInSeconds) {
        this.durationInSeconds = durationInSeconds;
    }


    public Object getServerClockInDateTime() {
        return serverClockInDateTime;
    }


    public void setServerClockInDateTime(Object serverClockInDateTime) {
        this.serverClockInDateTime = serverClockInDateTime;
    }


    public int getTotalDays() {
        return totalDays;
    }


    public void setTotalDays(int totalDays) {
        this.totalDays = totalDays;
    }


    public String getTotalForShift() {
        return totalForShift;
    }


    public void setTotalForShift(String totalForShift) {
        this.totalForShift = totalForShift;
    }


    public String getTotalTime() {
        return totalTime;
    }


    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }


    public String getClockInDateTimeString() {
        return clockInDateTimeString;
    }


    public void setClockInDateTimeString(String clockInDateTimeString) {
        this.clockInDateTimeString = clockInDateTimeString;
    }


    public Date getClockInIsoUTC() {
        return clockInIsoUTC;
    }


    public void setClockInIsoUTC(Date clockInIsoUTC) {
        this.clockInIsoUTC = clockInIsoUTC;
    }


    public Date getClockOutIsoUTC() {
        return clockOutIsoUTC;
    }


    public void setClockOutIsoUTC(Date clockOutIsoUTC) {
        this.clockOutIsoUTC = clockOutIsoUTC;
    }


    public int getMillisecondsDuration() {
        return millisecondsDuration;
    }


    /**
     * Stores the value without checking it against durationMilliseconds or totalMilliseconds.
     */
    public void setMillisecondsDuration(int millisecondsDuration) {
        this.millisecondsDuration = millisecondsDuration;
    }

}
