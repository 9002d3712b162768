/*
 * Holds one JSON object as Gson-mapped fields, each bound to its JSON key by @SerializedName, with
 * plain getters and setters and no logic of its own. Gson fills and writes the fields directly by
 * reflection and does not call the accessors. Timezone in the same package holds one instance
 * under the key latestTwoWeeksTimeEntry. Several fields give the same instant or span in different
 * forms: ISO strings, display strings, seconds, minutes, hours and milliseconds. They are stored
 * side by side exactly as received, and nothing here derives one from another or keeps them
 * consistent.
 */
package com.prisanix.common.TimezoneClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-arg constructor exists and Gson uses it. Field
 * initializers therefore run before Gson overwrites the fields whose keys appear in the JSON.
 * Adding only constructors that take arguments would make Gson allocate instances without running
 * any constructor or initializer.
 */
public class LatestTwoWeeksTimeEntry {

    @SerializedName("localizedDateFormat")
    @Expose
    private String localizedDateFormat;
    @SerializedName("localizedDateTimeFormat")
    @Expose
    private String localizedDateTimeFormat;
    /**
     * A nested JSON object is mapped recursively into Period. The field stays null when the key is
     * missing or holds JSON null.
     */
    @SerializedName("period")
    @Expose
    private Period period;
    @SerializedName("prisaNixApiSource")
    @Expose
    private String prisaNixApiSource;
    /**
     * This Integer is null when the key is absent. A JSON number must be whole and fit in 32 bits,
     * or Gson throws JsonSyntaxException for the whole document.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("createdIso")
    @Expose
    private String createdIso;
    @SerializedName("updatedIso")
    @Expose
    private String updatedIso;
    /**
     * Gson chooses the runtime type of an Object field from the JSON: an object becomes a
     * LinkedTreeMap, an array becomes an ArrayList, a number becomes a Double, and text and
     * booleans become String and Boolean. For example, JSON 5 arrives as the Double 5.0, so
     * casting it to Integer throws ClassCastException.
     */
    @SerializedName("source")
    @Expose
    private Object source;
    @SerializedName("employeeId")
    @Expose
    private Integer employeeId;
    @SerializedName("employerId")
    @Expose
    private Integer employerId;
    /**
     * Like source, a numeric customer id arrives as a Double, so 42 comes back as 42.0. Converting
     * it to an int has to go through Number rather than a cast to Integer.
     */
    @SerializedName("customerId")
    @Expose
    private Object customerId;
    @SerializedName("scheduleId")
    @Expose
    private Object scheduleId;
    /**
     * The ISO text is stored verbatim and never parsed here, so a malformed time only fails where
     * some caller parses it.
     */
    @SerializedName("clockInIso")
    @Expose
    private String clockInIso;
    /**
     * Unlike serverClockOutIso, which is a String, this field is an Object. A JSON string still
     * arrives as a String, but callers must cast it before using string methods.
     */
    @SerializedName("serverClockInIso")
    @Expose
    private Object serverClockInIso;
    @SerializedName("clockInTimeZoneId")
    @Expose
    private String clockInTimeZoneId;
    @SerializedName("clockInGpsStatus")
    @Expose
    private String clockInGpsStatus;
    @SerializedName("clockOutIso")
    @Expose
    private String clockOutIso;
    @SerializedName("serverClockOutIso")
    @Expose
    private String serverClockOutIso;
    /**
     * As an Object, this accepts any JSON value, whereas clockInTimeZoneId, a String, fails on a
     * JSON object or array.
     */
    @SerializedName("clockOutTimeZoneId")
    @Expose
    private Object clockOutTimeZoneId;
    @SerializedName("clockOutGpsStatus")
    @Expose
    private String clockOutGpsStatus;
    /**
     * Boolean wrappers stay null when the key is absent. Unboxing, as in if
     * (entry.getIsActiveClockIn()), then throws NullPointerException. Boolean.TRUE.equals(...)
     * treats null as false instead.
     */
    @SerializedName("isActiveClockIn")
    @Expose
    private Boolean isActiveClockIn;
    @SerializedName("offLineSync")
    @Expose
    private Boolean offLineSync;
    @SerializedName("earlyClockInOverride")
    @Expose
    private Boolean earlyClockInOverride;
    @SerializedName("paid")
    @Expose
    private Boolean paid;
    @SerializedName("partialTimeEntry")
    @Expose
    private String partialTimeEntry;
    @SerializedName("modifiedBy")
    @Expose
    private String modifiedBy;
    @SerializedName("notes")
    @Expose
    private String notes;
    /**
     * The explicit null matches Java's default. A missing key leaves the list null, while an empty
     * JSON array yields an empty list. Gson reads the element type AssignedJob from the field's
     * generic type.
     */
    @SerializedName("assignedJobs")
    @Expose
    private List<AssignedJob> assignedJobs = null;
    @SerializedName("jobMappings")
    @Expose
    private List<JobMapping> jobMappings = null;
    @SerializedName("log")
    @Expose
    private Object log;
    @SerializedName("logFileText")
    @Expose
    private Object logFileText;
    /**
     * Each element is mapped as for an Object field: a JSON number in the array becomes a Double,
     * and a JSON object becomes a map.
     */
    @SerializedName("logFileList")
    @Expose
    private List<Object> logFileList = null;
    @SerializedName("dataTags")
    @Expose
    private List<DataTag> dataTags = null;
    /**
     * Count fields are Integer and capped at 2,147,483,647. In seconds that is about 68 years. The
     * millisecond fields reach the cap after just under 24.9 days, since 2,147,483,647 /
     * 86,400,000 ≈ 24.86.
     */
    @SerializedName("totalSeconds")
    @Expose
    private Integer totalSeconds;
    @SerializedName("clockInGpsDataStatus")
    @Expose
    private String clockInGpsDataStatus;
    @SerializedName("clockOutGpsDataStatus")
    @Expose
    private String clockOutGpsDataStatus;
    @SerializedName("clockInDateTimeZone")
    @Expose
    private String clockInDateTimeZone;
    @SerializedName("clockInString")
    @Expose
    private String clockInString;
    /**
     * Nothing checks that the duration fields agree. A 90-minute shift sent consistently would
     * read 5,400 here and 5,400,000 in durationMilliseconds, but each value is kept as the JSON
     * gives it.
     */
    @SerializedName("durationInSeconds")
    @Expose
    private Integer durationInSeconds;
    @SerializedName("serverClockInDateTime")
    @Expose
    private Object serverClockInDateTime;
    @SerializedName("serverClockOutDateTime")
    @Expose
    private String serverClockOutDateTime;
    @SerializedName("totalDays")
    @Expose
    private Integer totalDays;
    /**
     * The totals stored as String hold text, not numbers, and are never parsed. Arithmetic must
     * use the Integer fields instead.
     */
    @SerializedName("totalForShift")
    @Expose
    private String totalForShift;
    @SerializedName("totalTime")
    @Expose
    private String totalTime;
    @SerializedName("clockOutDateTimeString")
    @Expose
    private String clockOutDateTimeString;
    @SerializedName("clockOutDateTimeZone")
    @Expose
    private Object clockOutDateTimeZone;
    @SerializedName("clockOutDay")
    @Expose
    private String clockOutDay;
    @SerializedName("clockOutString")
    @Expose
    private String clockOutString;
    @SerializedName("clockOutIso8601")
    @Expose
    private String clockOutIso8601;
    /**
     * This is a millisecond total in a 32-bit Integer. A JSON value above 2,147,483,647, about
     * 24.9 days, makes Gson throw while parsing.
     */
    @SerializedName("totalMilliseconds")
    @Expose
    private Integer totalMilliseconds;
    @SerializedName("totalHours")
    @Expose
    private Integer totalHours;
    @SerializedName("clockInDay")
    @Expose
    private String clockInDay;
    /**
     * Only whole numbers parse into these Integer fields. A JSON value such as 7.5 hours makes
     * Gson throw JsonSyntaxException rather than truncate it.
     */
    @SerializedName("durationInHours")
    @Expose
    private Integer durationInHours;
    @SerializedName("durationInMinutes")
    @Expose
    private Integer durationInMinutes;
    @SerializedName("clockInDate")
    @Expose
    private String clockInDate;
    @SerializedName("clockOutDate")
    @Expose
    private String clockOutDate;
    @SerializedName("totalMins")
    @Expose
    private Integer totalMins;
    @SerializedName("clockInIso8601")
    @Expose
    private String clockInIso8601;
    @SerializedName("durationMilliseconds")
    @Expose
    private Integer durationMilliseconds;
    @SerializedName("clockInDateTimeString")
    @Expose
    private String clockInDateTimeString;
    /**
     * The UTC string is stored independently of clockInIso and clockInIso8601. Nothing converts
     * between them or checks that they name the same instant.
     */
    @SerializedName("clockInIsoUTC")
    @Expose
    private String clockInIsoUTC;
    @SerializedName("clockOutIsoUTC")
    @Expose
    private String clockOutIsoUTC;
    @SerializedName("millisecondsDuration")
    @Expose
    private Integer millisecondsDuration;

    /**
     * Gson does not use any of these accessors, so logic added to them is bypassed during
     * serialization and deserialization.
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

    public Period getPeriod() {
        return period;
    }

    public void setPeriod(Period period) {
        this.period = period;
    }

    public String getPrisaNixApiSource() {
        return prisaNixApiSource;
    }

    public void setPrisaNixApiSource(String prisaNixApiSource) {
        this.prisaNixApiSource = prisaNixApiSource;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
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

    public Object getSource() {
        return source;
    }

    public void setSource(Object source) {
        this.source = source;
    }

    public Integer getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(Integer employeeId) {
        this.employeeId = employeeId;
    }

    public Integer getEmployerId() {
        return employerId;
    }

    public void setEmployerId(Integer employerId) {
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

    public String getClockInIso() {
        return clockInIso;
    }

    public void setClockInIso(String clockInIso) {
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

    public String getClockOutIso() {
        return clockOutIso;
    }

    public void setClockOutIso(String clockOutIso) {
        this.clockOutIso = clockOutIso;
    }

    public String getServerClockOutIso() {
        return serverClockOutIso;
    }

    public void setServerClockOutIso(String serverClockOutIso) {
        this.serverClockOutIso = serverClockOutIso;
    }

    public Object getClockOutTimeZoneId() {
        return clockOutTimeZoneId;
    }

    public void setClockOutTimeZoneId(Object clockOutTimeZoneId) {
        this.clockOutTimeZoneId = clockOutTimeZoneId;
    }

    public String getClockOutGpsStatus() {
        return clockOutGpsStatus;
    }

    public void setClockOutGpsStatus(String clockOutGpsStatus) {
        this.clockOutGpsStatus = clockOutGpsStatus;
    }

    /**
     * The getter keeps the is prefix from the field name, so it returns a Boolean that may be null
     * rather than a primitive boolean.
     */
    public Boolean getIsActiveClockIn() {
        return isActiveClockIn;
    }

    public void setIsActiveClockIn(Boolean isActiveClockIn) {
        this.isActiveClockIn = isActiveClockIn;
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

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * The getter returns the stored list itself. Adding or removing elements through it changes
     * this object and what Gson later writes.
     */
    public List<AssignedJob> getAssignedJobs() {
        return assignedJobs;
    }

    /**
     * The setter stores the given reference without copying it and accepts null. A null list is
     * left out of Gson output unless serializeNulls() is enabled.
     */
    public void setAssignedJobs(List<AssignedJob> assignedJobs) {
        this.assignedJobs = assignedJobs;
    }

    public List<JobMapping> getJobMappings() {
        return jobMappings;
    }

    public void setJobMappings(List<JobMapping> jobMappings) {
        this.jobMappings = jobMappings;
    }

    public Object getLog() {
        return log;
    }

    public void setLog(Object log) {
        this.log = log;
    }

    public Object getLogFileText() {
        return logFileText;
    }

    public void setLogFileText(Object logFileText) {
        this.logFileText = logFileText;
    }

    public List<Object> getLogFileList() {
        return logFileList;
    }

    public void setLogFileList(List<Object> logFileList) {
        this.logFileList = logFileList;
    }

    public List<DataTag> getDataTags() {
        return dataTags;
    }

    public void setDataTags(List<DataTag> dataTags) {
        this.dataTags = dataTags;
    }

    public Integer getTotalSeconds() {
        return totalSeconds;
    }

    public void setTotalSeconds(Integer totalSeconds) {
        this.totalSeconds = totalSeconds;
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

    public String getClockInDateTimeZone() {
        return clockInDateTimeZone;
    }

    public void setClockInDateTimeZone(String clockInDateTimeZone) {
        this.clockInDateTimeZone = clockInDateTimeZone;
    }

    public String getClockInString() {
        return clockInString;
    }

    public void setClockInString(String clockInString) {
        this.clockInString = clockInString;
    }

    public Integer getDurationInSeconds() {
        return durationInSeconds;
    }

    public void setDurationInSeconds(Integer durationInSeconds) {
        this.durationInSeconds = durationInSeconds;
    }

    public Object getServerClockInDateTime() {
        return serverClockInDateTime;
    }

    public void setServerClockInDateTime(Object serverClockInDateTime) {
        this.serverClockInDateTime = serverClockInDateTime;
    }

    public String getServerClockOutDateTime() {
        return serverClockOutDateTime;
    }

    public void setServerClockOutDateTime(String serverClockOutDateTime) {
        this.serverClockOutDateTime = serverClockOutDateTime;
    }

    public Integer getTotalDays() {
        return totalDays;
    }

    public void setTotalDays(Integer totalDays) {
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

    public String getClockOutDateTimeString() {
        return clockOutDateTimeString;
    }

    public void setClockOutDateTimeString(String clockOutDateTimeString) {
        this.clockOutDateTimeString = clockOutDateTimeString;
    }

    public Object getClockOutDateTimeZone() {
        return clockOutDateTimeZone;
    }

    public void setClockOutDateTimeZone(Object clockOutDateTimeZone) {
        this.clockOutDateTimeZone = clockOutDateTimeZone;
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

    public String getClockOutIso8601() {
        return clockOutIso8601;
    }

    public void setClockOutIso8601(String clockOutIso8601) {
        this.clockOutIso8601 = clockOutIso8601;
    }

    /**
     * The getter returns null when the JSON omitted totalMilliseconds. Auto-unboxing into a long
     * or int then throws NullPointerException.
     */
    public Integer getTotalMilliseconds() {
        return totalMilliseconds;
    }

    public void setTotalMilliseconds(Integer totalMilliseconds) {
        this.totalMilliseconds = totalMilliseconds;
    }

    public Integer getTotalHours() {
        return totalHours;
    }

    public void setTotalHours(Integer totalHours) {
        this.totalHours = totalHours;
    }

    public String getClockInDay() {
        return clockInDay;
    }

    public void setClockInDay(String clockInDay) {
        this.clockInDay = clockInDay;
    }

    public Integer getDurationInHours() {
        return durationInHours;
    }

    public void setDurationInHours(Integer durationInHours) {
        this.durationInHours = durationInHours;
    }

    public Integer getDurationInMinutes() {
        return durationInMinutes;
    }

    public void setDurationInMinutes(Integer durationInMinutes) {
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

    public Integer getTotalMins() {
        return totalMins;
    }

    public void setTotalMins(Integer totalMins) {
        this.totalMins = totalMins;
    }

    public String getClockInIso8601() {
        return clockInIso8601;
    }

    public void setClockInIso8601(String clockInIso8601) {
        this.clockInIso8601 = clockInIso8601;
    }

    public Integer getDurationMilliseconds() {
        return durationMilliseconds;
    }

    public void setDurationMilliseconds(Integer durationMilliseconds) {
        this.durationMilliseconds = durationMilliseconds;
    }

    public String getClockInDateTimeString() {
        return clockInDateTimeString;
    }

    public void setClockInDateTimeString(String clockInDateTimeString) {
        this.clockInDateTimeString = clockInDateTimeString;
    }

    public String getClockInIsoUTC() {
        return clockInIsoUTC;
    }

    public void setClockInIsoUTC(String clockInIsoUTC) {
        this.clockInIsoUTC = clockInIsoUTC;
    }

    public String getClockOutIsoUTC() {
        return clockOutIsoUTC;
    }

    public void setClockOutIsoUTC(String clockOutIsoUTC) {
        this.clockOutIsoUTC = clockOutIsoUTC;
    }

    public Integer getMillisecondsDuration() {
        return millisecondsDuration;
    }

    /**
     * Setting null here removes the key from serialized output under Gson's default settings,
     * rather than writing zero.
     */
    public void setMillisecondsDuration(Integer millisecondsDuration) {
        this.millisecondsDuration = millisecondsDuration;
    }

}
