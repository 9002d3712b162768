/*
 * Carries one time entry from a clock-out response as a flat set of JSON-bound fields, each with a
 * getter and setter and no logic between them. Gson fills the fields by the keys in
 * @SerializedName, so renaming a Java field or accessor leaves the wire format unchanged, while
 * editing an annotation string breaks that key's mapping. Every field is a reference type, so a
 * key missing from the JSON leaves its field null rather than zero or false. Fields that look like
 * one quantity in other units or formats are stored separately and never recomputed from one
 * another, so a setter changes only its own field.
 */
package com.prisanix.common.retrofit.clockout;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TimeEntry {

    @SerializedName("localizedDateFormat")
    @Expose
    private String localizedDateFormat;
    @SerializedName("localizedDateTimeFormat")
    @Expose
    private String localizedDateTimeFormat;
    /**
     * Read from a nested JSON object into Period by the same Gson rules; when the key is absent or
     * holds null the field stays null, so callers check it before reading anything inside.
     */
    @SerializedName("period")
    @Expose
    private Period period;
    @SerializedName("prisaNixApiSource")
    @Expose
    private String prisaNixApiSource;
    /**
     * Gson reads this key as an int, so a fractional value such as 7.5 or a number above
     * 2,147,483,647 makes fromJson throw JsonSyntaxException instead of storing a truncated or
     * wrapped value.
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
     * Typed Object, so Gson keeps the raw JSON value: a string stays a String, a number becomes a
     * Double (an incoming 42 comes back as 42.0), a JSON object becomes a map and null stays null.
     * The same holds for customerId, scheduleId, serverClockInIso and serverClockInDateTime.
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
     * Because a numeric id arrives as a Double, equals against an Integer is false (42.0 versus
     * 42); convert with ((Number) value).intValue() after an instanceof check.
     */
    @SerializedName("customerId")
    @Expose
    private Object customerId;
    @SerializedName("scheduleId")
    @Expose
    private Object scheduleId;
    /**
     * Kept as the raw text from the JSON; nothing in this class parses or validates it, so a
     * malformed timestamp only shows up where a caller parses it.
     */
    @SerializedName("clockInIso")
    @Expose
    private String clockInIso;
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
    /**
     * String here while serverClockInIso is Object, so code handling both sides cannot share one
     * cast; the same split holds for serverClockOutDateTime and serverClockInDateTime. A JSON
     * number under this key arrives as its digits in text form.
     */
    @SerializedName("serverClockOutIso")
    @Expose
    private String serverClockOutIso;
    @SerializedName("clockOutTimeZoneId")
    @Expose
    private String clockOutTimeZoneId;
    @SerializedName("clockOutGpsStatus")
    @Expose
    private String clockOutGpsStatus;
    /**
     * Boxed, so it has three states: true, false, and null when the key is absent; if
     * (entry.getIsActiveClockIn()) unboxes and throws NullPointerException on null, whereas
     * Boolean.TRUE.equals(...) treats null as false. The same applies to offLineSync,
     * earlyClockInOverride and paid.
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
     * The null initializer matches the default; Gson replaces it with a list only when the key
     * holds a JSON array, and each element stays in its raw JSON shape as with dataTags.
     */
    @SerializedName("assignedJobs")
    @Expose
    private List<Object> assignedJobs = null;
    @SerializedName("jobMappings")
    @Expose
    private List<Object> jobMappings = null;
    @SerializedName("clockInGpsDataStatus")
    @Expose
    private String clockInGpsDataStatus;
    @SerializedName("clockOutGpsDataStatus")
    @Expose
    private String clockOutGpsDataStatus;
    @SerializedName("clockInIso8601")
    @Expose
    private String clockInIso8601;
    @SerializedName("clockOutIso8601")
    @Expose
    private String clockOutIso8601;
    /**
     * Stored as received, not derived: totalSeconds, durationInSeconds, totalMins,
     * durationInMinutes, totalHours and durationInHours can disagree if the JSON sends different
     * values, and setting one leaves the rest unchanged.
     */
    @SerializedName("totalSeconds")
    @Expose
    private Integer totalSeconds;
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
    @SerializedName("totalForShift")
    @Expose
    private String totalForShift;
    @SerializedName("totalTime")
    @Expose
    private String totalTime;
    @SerializedName("clockInDateTimeZone")
    @Expose
    private String clockInDateTimeZone;
    @SerializedName("clockInString")
    @Expose
    private String clockInString;
    @SerializedName("clockOutDateTimeString")
    @Expose
    private String clockOutDateTimeString;
    @SerializedName("clockOutDateTimeZone")
    @Expose
    private String clockOutDateTimeZone;
    @SerializedName("clockOutDay")
    @Expose
    private String clockOutDay;
    @SerializedName("clockOutString")
    @Expose
    private String clockOutString;
    /**
     * Integer caps this at 2,147,483,647 ms, just under 24.9 days (2,147,483,647 / 86,400,000 ≈
     * 24.86); a longer duration makes fromJson throw rather than wrap. The same range applies to
     * durationMilliseconds and millisecondsDuration.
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
    @SerializedName("durationMilliseconds")
    @Expose
    private Integer durationMilliseconds;
    @SerializedName("clockInDateTimeString")
    @Expose
    private String clockInDateTimeString;
    /**
     * Separate from clockInIso and clockInIso8601; the class keeps all three as received and does
     * not check that they describe the same instant.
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
     * Returns the format text exactly as received; nothing in this class applies it to any of the
     * date or time fields.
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

    /**
     * May return a String, Double, Boolean, map or list depending on the JSON, or null; check with
     * instanceof before casting.
     */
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

    public Boolean getIsActiveClockIn() {
        return isActiveClockIn;
    }

    /**
     * Accepts null; with Gson's default settings a null field is left out entirely when this entry
     * is serialized back to JSON.
     */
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
     * Returns the stored list itself rather than a copy, so adding or removing elements through it
     * changes this entry; it is null when the key was absent.
     */
    public List<Object> getAssignedJobs() {
        return assignedJobs;
    }

    /**
     * Stores the caller's list reference as is, so later changes the caller makes to that list are
     * visible through getAssignedJobs.
     */
    public void setAssignedJobs(List<Object> assignedJobs) {
        this.assignedJobs = assignedJobs;
    }

    public List<Object> getJobMappings() {
        return jobMappings;
    }

    public void setJobMappings(List<Object> jobMappings) {
        this.jobMappings = jobMappings;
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

    public Integer getTotalSeconds() {
        return totalSeconds;
    }

    public void setTotalSeconds(Integer totalSeconds) {
        this.totalSeconds = totalSeconds;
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

    /**
     * Accepts any object; if this entry is later serialized with Gson, the value is written
     * according to its runtime type.
     */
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
     * Returns the boxed value; assigning it to an int or long unboxes it and throws
     * NullPointerException when the key was absent.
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

    /**
     * Independent of getTotalMilliseconds and getDurationMilliseconds; each returns only its own
     * field, so code reading one sees nothing set through the others.
     */
    public Integer getMillisecondsDuration() {
        return millisecondsDuration;
    }

    public void setMillisecondsDuration(Integer millisecondsDuration) {
        this.millisecondsDuration = millisecondsDuration;
    }

}
