/*
 * Holds one time entry as a flat data bean: package-private fields for ids, clock-in and clock-out
 * timestamps as text, GPS status strings, durations in several units and nullable Boolean flags,
 * each with a plain getter and setter. No method computes, validates or converts anything. Related
 * fields, such as the different duration values, agree only if whoever fills the object sets them
 * together. ClockInResponse carries an instance of it as its timeEntry.
 */
package com.prisanix.common.network.employee.model;

import java.util.ArrayList;

/**
 * With no constructor declared, Java supplies a public no-argument one. A new instance therefore
 * starts with every String, Boolean and list field null, every int 0 and every double 0.0 until
 * setters run. Because the fields have package access, other classes in this package can read or
 * write them without the accessors.
 */
public class ActiveTimeEntry {
    /**
     * Stored as a primitive int, so an entry whose id was never set reads as 0 and cannot be told
     * apart from a real id of 0; employeeId and employerId behave the same way.
     */
    int id;
    String createdIso;
    String updatedIso;
    String source;
    int employeeId;
    int employerId;
    /**
     * Unlike the int ids above, these reference ids are text; the explicit null initializers give
     * the same value a String field would have anyway.
     */
    String customerId = null;
    String scheduleId = null;
    /**
     * Its accessors are getGetParentTimeOffId and setGetParentTimeOffId, so bean-style tools
     * derive the property name getParentTimeOffId, which matches the field itself.
     */
    String getParentTimeOffId = null;
    String parentTimeEntryId = null;
    String timeEntryType;
    /**
     * Timestamps in this class are kept as raw strings. Nothing here parses them or checks their
     * format, so a malformed value is stored as given and fails only when some consumer tries to
     * parse it.
     */
    String clockInIso;
    String clockInTimeZoneId;
    String serverClockInIso = null;
    String serverClockInDateTime;
    String serverClockOutDateTime;
    String clockInIsoInTargetDateTime;
    String targetTimeZoneId;
    String clockInDateTimeString;
    String clockInDate;
    String clockInDay;
    String clockInGPSFailureMessage;
    /**
     * Stays null until setClockInIsoBeforeRounding is called, so a null here tells a caller that
     * no pre-rounding clock-in time was recorded on this entry.
     */
    String clockInIsoBeforeRounding = null;
    String clockInGpsStatus;
    String clockInGpsDataStatus;
    /**
     * An int holds at most 2,147,483,647, which as milliseconds is about 24.8 days.
     * durationMilliseconds has the same limit and is a separate field that nothing here keeps
     * equal to this one.
     */
    int millisecondsDuration;
    String partialTimeEntryOriginalId = null;
    String jobName;
    String localizedDateFormat;
    String localizedDateTimeFormat;
    String clockInString;
    String clockOutString;
    String clockOutDateTimeString;
    String clockOutDate;
    String clockOutDay;
    String clockOutIso;
    String clockOutTimeZoneId;
    String serverClockOutIso;
    String clockOutGpsStatus;
    String clockOutGpsDataStatus;
    String clockOutIsoBeforeRounding = null;
    String clockOutGPSFailureMessage;
    /**
     * Declared double while totalSeconds, totalMins and totalHours are int. The matching setter
     * takes an int, so anything written through it is a whole number no larger than 2,147,483,647.
     */
    double totalMilliseconds;
    int totalSeconds;
    int totalMins;
    int totalHours;
    /**
     * Decimal hours are kept twice with different types: as text here and as a double in
     * durationDecimalHours.
     */
    String totalDecimalHours;
    String totalTime;
    String totalForShift;
    int durationInHours;
    int durationInMinutes;
    double durationDecimalHours;
    int durationMilliseconds;
    /**
     * The Boolean flags from here down are wrapper objects that start null, not false. Code that
     * unboxes one, as in if (entry.getPaid()), throws NullPointerException when the flag was never
     * set.
     */
    Boolean isActiveClockIn;
    Boolean isActiveBreak;
    Boolean offLineSync;
    Boolean earlyClockInOverride;
    Boolean paid;
    String partialTimeEntry;
    String modifiedBy;
    String createdBy;
    String notes;
    /**
     * Null until setAssignedJobs is called, so callers that iterate must check for null rather
     * than expect an empty list.
     */
    ArrayList<AssignedJobs> assignedJobs;
    ArrayList<JobMappings> jobMappings;
    String clockInDateTimeZone;
    String clockOutDateTimeZone;
    String clockInIsoUTC;
    String clockOutIsoUTC;
    String clockInIso8601;
    String clockOutIso8601;
    /**
     * Another int duration unit alongside totalSeconds, totalMins and totalHours; it starts at 0
     * and changes only through setTotalDays.
     */
    int totalDays;
    Boolean clockInDateTimeTargetNeverSet;
    Boolean clockOutDateTimeTargetNeverSet;
    Boolean clockOutDateTimeUTCNeverSet;
    Boolean clockInDateTimeUTCNeverSet;
    Boolean archived;
    Boolean deleted;

    public String getClockInIsoBeforeRounding() {
        return clockInIsoBeforeRounding;
    }

    public void setClockInIsoBeforeRounding(String clockInIsoBeforeRounding) {
        this.clockInIsoBeforeRounding = clockInIsoBeforeRounding;
    }

    public String getClockOutIsoBeforeRounding() {
        return clockOutIsoBeforeRounding;
    }

    public void setClockOutIsoBeforeRounding(String clockOutIsoBeforeRounding) {
        this.clockOutIsoBeforeRounding = clockOutIsoBeforeRounding;
    }

    public String getClockOutGPSFailureMessage() {
        return clockOutGPSFailureMessage;
    }

    public void setClockOutGPSFailureMessage(String clockOutGPSFailureMessage) {
        this.clockOutGPSFailureMessage = clockOutGPSFailureMessage;
    }

    public Boolean getArchived() {
        return archived;
    }

    public void setArchived(Boolean archived) {
        this.archived = archived;
    }

    public Boolean getDeleted() {
        return deleted;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public String getPartialTimeEntryOriginalId() {
        return partialTimeEntryOriginalId;
    }

    public void setPartialTimeEntryOriginalId(String partialTimeEntryOriginalId) {
        this.partialTimeEntryOriginalId = partialTimeEntryOriginalId;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    /**
     * Stored as given; no method in this class applies this format to any of the date fields.
     */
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

    /**
     * Returns the Boolean as stored, so the result can be null as well as true or false;
     * Boolean.TRUE.equals(...) on the result treats null as false without unboxing.
     */
    public Boolean getClockInDateTimeTargetNeverSet() {
        return clockInDateTimeTargetNeverSet;
    }

    public void setClockInDateTimeTargetNeverSet(Boolean clockInDateTimeTargetNeverSet) {
        this.clockInDateTimeTargetNeverSet = clockInDateTimeTargetNeverSet;
    }

    public Boolean getClockOutDateTimeTargetNeverSet() {
        return clockOutDateTimeTargetNeverSet;
    }

    public void setClockOutDateTimeTargetNeverSet(Boolean clockOutDateTimeTargetNeverSet) {
        this.clockOutDateTimeTargetNeverSet = clockOutDateTimeTargetNeverSet;
    }

    public Boolean getClockOutDateTimeUTCNeverSet() {
        return clockOutDateTimeUTCNeverSet;
    }

    public void setClockOutDateTimeUTCNeverSet(Boolean clockOutDateTimeUTCNeverSet) {
        this.clockOutDateTimeUTCNeverSet = clockOutDateTimeUTCNeverSet;
    }

    public Boolean getClockInDateTimeUTCNeverSet() {
        return clockInDateTimeUTCNeverSet;
    }

    public void setClockInDateTimeUTCNeverSet(Boolean clockInDateTimeUTCNeverSet) {
        this.clockInDateTimeUTCNeverSet = clockInDateTimeUTCNeverSet;
    }

    /**
     * Returns 0 for a new instance, since the id is a primitive int with no initializer.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCreatedIso() {
        return createdIso;
    }

    public void setCreatedIso(String createdIso) {
        this.createdIso = createdIso;
    }

    public String getUpdatedIso() {
        return updatedIso;
    }

    public void setUpdatedIso(String updatedIso) {
        this.updatedIso = updatedIso;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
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

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public String getGetParentTimeOffId() {
        return getParentTimeOffId;
    }

    public void setGetParentTimeOffId(String getParentTimeOffId) {
        this.getParentTimeOffId = getParentTimeOffId;
    }

    public String getParentTimeEntryId() {
        return parentTimeEntryId;
    }

    public void setParentTimeEntryId(String parentTimeEntryId) {
        this.parentTimeEntryId = parentTimeEntryId;
    }

    public String getTimeEntryType() {
        return timeEntryType;
    }

    public void setTimeEntryType(String timeEntryType) {
        this.timeEntryType = timeEntryType;
    }

    public String getClockInIso() {
        return clockInIso;
    }

    public void setClockInIso(String clockInIso) {
        this.clockInIso = clockInIso;
    }

    public String getClockInTimeZoneId() {
        return clockInTimeZoneId;
    }

    public void setClockInTimeZoneId(String clockInTimeZoneId) {
        this.clockInTimeZoneId = clockInTimeZoneId;
    }

    public String getServerClockInIso() {
        return serverClockInIso;
    }

    public void setServerClockInIso(String serverClockInIso) {
        this.serverClockInIso = serverClockInIso;
    }

    public String getClockInGPSFailureMessage() {
        return clockInGPSFailureMessage;
    }

    public void setClockInGPSFailureMessage(String clockInGPSFailureMessage) {
        this.clockInGPSFailureMessage = clockInGPSFailureMessage;
    }

    public String getClockInGpsStatus() {
        return clockInGpsStatus;
    }

    public void setClockInGpsStatus(String clockInGpsStatus) {
        this.clockInGpsStatus = clockInGpsStatus;
    }

    public String getClockOutIso() {
        return clockOutIso;
    }

    public void setClockOutIso(String clockOutIso) {
        this.clockOutIso = clockOutIso;
    }

    public String getClockOutTimeZoneId() {
        return clockOutTimeZoneId;
    }

    public void setClockOutTimeZoneId(String clockOutTimeZoneId) {
        this.clockOutTimeZoneId = clockOutTimeZoneId;
    }

    public String getServerClockOutIso() {
        return serverClockOutIso;
    }

    public void setServerClockOutIso(String serverClockOutIso) {
        this.serverClockOutIso = serverClockOutIso;
    }

    public String getClockOutGpsStatus() {
        return clockOutGpsStatus;
    }

    public void setClockOutGpsStatus(String clockOutGpsStatus) {
        this.clockOutGpsStatus = clockOutGpsStatus;
    }

    public String getTotalDecimalHours() {
        return totalDecimalHours;
    }

    public void setTotalDecimalHours(String totalDecimalHours) {
        this.totalDecimalHours = totalDecimalHours;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    /**
     * The field is isActiveClockIn but the accessors are getActiveClockIn and setActiveClockIn.
     * Accessor-based mapping therefore sees a property named activeClockIn, while field-based
     * mapping sees isActiveClockIn. Renaming either side changes which name those tools use.
     */
    public Boolean getActiveClockIn() {
        return isActiveClockIn;
    }

    /**
     * Assigns without this. because the parameter name activeClockIn differs from the field name,
     * so nothing is shadowed.
     */
    public void setActiveClockIn(Boolean activeClockIn) {
        isActiveClockIn = activeClockIn;
    }

    public Boolean getOffLineSync() {
        return offLineSync;
    }

    public void setOffLineSync(Boolean offLineSync) {
        this.offLineSync = offLineSync;
    }

    public Boolean getEarlyClockInOverride() {
        return earlyClockInOverride;
    }

    public void setEarlyClockInOverride(Boolean earlyClockInOverride) {
        this.earlyClockInOverride = earlyClockInOverride;
    }

    public Boolean getPaid() {
        return paid;
    }

    public void setPaid(Boolean paid) {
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

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * Returns the list object held by the field, not a copy, so adding or removing jobs through
     * the returned list changes this entry directly.
     */
    public ArrayList<AssignedJobs> getAssignedJobs() {
        return assignedJobs;
    }

    /**
     * Keeps the caller's list reference as is, so later changes the caller makes to that list show
     * up in this entry. Passing null returns the field to its initial state.
     */
    public void setAssignedJobs(ArrayList<AssignedJobs> assignedJobs) {
        this.assignedJobs = assignedJobs;
    }

    public ArrayList<JobMappings> getJobMappings() {
        return jobMappings;
    }

    public void setJobMappings(ArrayList<JobMappings> jobMappings) {
        this.jobMappings = jobMappings;
    }

    public String getClockInDateTimeString() {
        return clockInDateTimeString;
    }

    public void setClockInDateTimeString(String clockInDateTimeString) {
        this.clockInDateTimeString = clockInDateTimeString;
    }

    public String getClockInDateTimeZone() {
        return clockInDateTimeZone;
    }

    public void setClockInDateTimeZone(String clockInDateTimeZone) {
        this.clockInDateTimeZone = clockInDateTimeZone;
    }

    public String getClockInGpsDataStatus() {
        return clockInGpsDataStatus;
    }

    public void setClockInGpsDataStatus(String clockInGpsDataStatus) {
        this.clockInGpsDataStatus = clockInGpsDataStatus;
    }

    public String getClockOutDateTimeString() {
        return clockOutDateTimeString;
    }

    public void setClockOutDateTimeString(String clockOutDateTimeString) {
        this.clockOutDateTimeString = clockOutDateTimeString;
    }

    public String getClockOutDateTimeZone() {
        return clockOutDateTimeZone;
    }

    public void setClockOutDateTimeZone(String clockOutDateTimeZone) {
        this.clockOutDateTimeZone = clockOutDateTimeZone;
    }

    public String getClockOutGpsDataStatus() {
        return clockOutGpsDataStatus;
    }

    public void setClockOutGpsDataStatus(String clockOutGpsDataStatus) {
        this.clockOutGpsDataStatus = clockOutGpsDataStatus;
    }

    public String getClockOutIsoUTC() {
        return clockOutIsoUTC;
    }

    public void setClockOutIsoUTC(String clockOutIsoUTC) {
        this.clockOutIsoUTC = clockOutIsoUTC;
    }

    public String getServerClockInDateTime() {
        return serverClockInDateTime;
    }

    public void setServerClockInDateTime(String serverClockInDateTime) {
        this.serverClockInDateTime = serverClockInDateTime;
    }

    public String getServerClockOutDateTime() {
        return serverClockOutDateTime;
    }

    public void setServerClockOutDateTime(String serverClockOutDateTime) {
        this.serverClockOutDateTime = serverClockOutDateTime;
    }

    public String getClockInIsoUTC() {
        return clockInIsoUTC;
    }

    public void setClockInIsoUTC(String clockInIsoUTC) {
        this.clockInIsoUTC = clockInIsoUTC;
    }

    public int getTotalHours() {
        return totalHours;
    }

    public void setTotalHours(int totalHours) {
        this.totalHours = totalHours;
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

    /**
     * Same naming split as getActiveClockIn: the field is isActiveBreak, the property is
     * activeBreak, and the result is null when the flag was never set.
     */
    public Boolean getActiveBreak() {
        return isActiveBreak;
    }

    public void setActiveBreak(Boolean activeBreak) {
        isActiveBreak = activeBreak;
    }

    public int getTotalSeconds() {
        return totalSeconds;
    }

    public void setTotalSeconds(int totalSeconds) {
        this.totalSeconds = totalSeconds;
    }

    public String getClockInString() {
        return clockInString;
    }

    public void setClockInString(String clockInString) {
        this.clockInString = clockInString;
    }

    public String getClockOutDay() {
        return clockOutDay;
    }

    public void setClockOutDay(String clockOutDay) {
        this.clockOutDay = clockOutDay;
    }

    public String getClockOutString() {
        return clockOutString;
    }

    public void setClockOutString(String clockOutString) {
        this.clockOutString = clockOutString;
    }

    /**
     * Returns 0.0 until set. Setting it leaves totalDecimalHours untouched, so a caller that
     * updates one must update the other itself.
     */
    public double getDurationDecimalHours() {
        return durationDecimalHours;
    }

    public void setDurationDecimalHours(double durationDecimalHours) {
        this.durationDecimalHours = durationDecimalHours;
    }

    public int getMillisecondsDuration() {
        return millisecondsDuration;
    }

    public void setMillisecondsDuration(int millisecondsDuration) {
        this.millisecondsDuration = millisecondsDuration;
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

    public int getDurationMilliseconds() {
        return durationMilliseconds;
    }

    /**
     * Writes only durationMilliseconds; millisecondsDuration and totalMilliseconds are left
     * unchanged by this call.
     */
    public void setDurationMilliseconds(int durationMilliseconds) {
        this.durationMilliseconds = durationMilliseconds;
    }

    public String getClockInDay() {
        return clockInDay;
    }

    public void setClockInDay(String clockInDay) {
        this.clockInDay = clockInDay;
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

    public double getTotalMilliseconds() {
        return totalMilliseconds;
    }

    /**
     * The int argument is widened to double on assignment, so 5400000 is stored as 5400000.0. No
     * fractional or larger-than-int value can be passed through this setter.
     */
    public void setTotalMilliseconds(int totalMilliseconds) {
        this.totalMilliseconds = totalMilliseconds;
    }

    public String getClockInIsoInTargetDateTime() {
        return clockInIsoInTargetDateTime;
    }

    public void setClockInIsoInTargetDateTime(String clockInIsoInTargetDateTime) {
        this.clockInIsoInTargetDateTime = clockInIsoInTargetDateTime;
    }

    /**
     * The zone id is plain text and is not checked against any time-zone database here, so an
     * unknown id is stored and returned unchanged.
     */
    public String getTargetTimeZoneId() {
        return targetTimeZoneId;
    }

    public void setTargetTimeZoneId(String targetTimeZoneId) {
        this.targetTimeZoneId = targetTimeZoneId;
    }
}
