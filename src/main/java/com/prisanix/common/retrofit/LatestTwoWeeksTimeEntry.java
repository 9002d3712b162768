/*
 * Gson data holder for one time-entry JSON object. Every field carries @SerializedName, which
 * fixes its JSON key, and @Expose, so a Gson built with excludeFieldsWithoutExposeAnnotation still
 * reads and writes it. Gson fills and reads the fields by reflection, not through the accessors,
 * so logic added to a getter or setter does not run during parsing or serialization. No method
 * computes anything: timestamps, durations and totals arrive as separate keys, and nothing here
 * keeps them consistent. Missing keys leave wrapper and list fields null, and the accessors hand
 * out the stored references rather than copies.
 */
package com.prisanix.common.retrofit;

import com.prisanix.common.TimezoneClass.AssignedJob;
import com.prisanix.common.TimezoneClass.JobMapping;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson creates instances through the implicit no-arg constructor, which also runs the list field
 * initializers, so keep a no-arg constructor if others are added.
 */
public class LatestTwoWeeksTimeEntry {

    @SerializedName("timeEntryType")
    @Expose
    private String timeEntryType;
    @SerializedName("clockInIso")
    @Expose
    private String clockInIso;
    @SerializedName("clockInTimeZoneId")
    @Expose
    private String clockInTimeZoneId;
    /**
     * Declared Object while the matching serverClockOutIso is a String. Gson turns a JSON string
     * into String, a number into Double, an object into a map and an array into a list, so check
     * the runtime type before casting.
     */
    @SerializedName("serverClockInIso")
    @Expose
    private Object serverClockInIso;
    @SerializedName("clockOutIso")
    @Expose
    private String clockOutIso;
    @SerializedName("clockOutTimeZoneId")
    @Expose
    private String clockOutTimeZoneId;
    @SerializedName("serverClockOutIso")
    @Expose
    private String serverClockOutIso;
    /**
     * Kept as a String although durationDecimalHours is a Double, so arithmetic needs parsing
     * first. Gson's String binding also accepts a bare JSON number here, storing 7.5 as the text
     * "7.5".
     */
    @SerializedName("totalDecimalHours")
    @Expose
    private String totalDecimalHours;
    @SerializedName("totalTime")
    @Expose
    private String totalTime;
    /**
     * Boolean wrappers stay null when the key is absent or JSON null, so unboxing one directly in
     * a condition throws NullPointerException. Boolean.TRUE.equals(value) reads null as false.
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
    @SerializedName("deleted")
    @Expose
    private Boolean deleted;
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
     * Gson takes the element type from the field's generic signature, so each array element is
     * built as an AssignedJob. An absent key leaves null rather than an empty list, so callers
     * must null-check before iterating.
     */
    @SerializedName("assignedJobs")
    @Expose
    private List<AssignedJob> assignedJobs = null;
    /**
     * Same binding as assignedJobs, with elements built as JobMapping. It is filled independently,
     * so no pairing between the two lists is enforced here.
     */
    @SerializedName("jobMappings")
    @Expose
    private List<JobMapping> jobMappings = null;
    @SerializedName("partialTimeEntryOriginalId")
    @Expose
    private Object partialTimeEntryOriginalId;
    @SerializedName("archived")
    @Expose
    private Boolean archived;
    @SerializedName("log")
    @Expose
    private Object log;
    @SerializedName("logFileText")
    @Expose
    private Object logFileText;
    @SerializedName("dataTagId")
    @Expose
    private Object dataTagId;
    @SerializedName("jobName")
    @Expose
    private String jobName;
    /**
     * With element type Object, each array item becomes a String, Double, Boolean, map or list
     * according to its JSON form, just as for the single Object fields.
     */
    @SerializedName("logFileList")
    @Expose
    private List<Object> logFileList = null;
    /**
     * Elements are deserialized as DataTag through the generic type, and like the other lists it
     * is null when the key is absent.
     */
    @SerializedName("dataTags")
    @Expose
    private List<DataTag> dataTags = null;
    /**
     * clockInIso, clockInIso8601, clockInIsoUTC and clockInIsoInTargetDateTime are separate keys
     * stored verbatim. Nothing here parses them or checks that they name the same instant, so a
     * caller comparing them must parse each one.
     */
    @SerializedName("clockInIso8601")
    @Expose
    private String clockInIso8601;
    @SerializedName("clockOutIso8601")
    @Expose
    private String clockOutIso8601;
    @SerializedName("isActiveBreak")
    @Expose
    private Boolean isActiveBreak;
    /**
     * Integer fields accept only whole JSON numbers. A value of 3.0 is read as 3, while 3.5 or
     * anything above 2147483647 makes Gson throw JsonSyntaxException, aborting the whole fromJson
     * call.
     */
    @SerializedName("totalSeconds")
    @Expose
    private Integer totalSeconds;
    @SerializedName("clockInIsoUTC")
    @Expose
    private String clockInIsoUTC;
    /**
     * The clock-in and clock-out time zone, GPS status and GPS failure-message fields are
     * free-form strings, and this class neither enumerates nor validates their values.
     */
    @SerializedName("clockInDateTimeZone")
    @Expose
    private String clockInDateTimeZone;
    @SerializedName("clockInGpsDataStatus")
    @Expose
    private String clockInGpsDataStatus;
    @SerializedName("clockOutDateTimeZone")
    @Expose
    private String clockOutDateTimeZone;
    @SerializedName("clockOutGpsDataStatus")
    @Expose
    private String clockOutGpsDataStatus;
    @SerializedName("clockInDay")
    @Expose
    private String clockInDay;
    /**
     * Stored exactly as received. No code here splits or recombines hours and minutes, so values
     * such as 2 and 30 stay separate rather than forming one 150-minute total.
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
    /**
     * totalDays, totalHours, totalMins, totalSeconds and totalMilliseconds are independent keys.
     * Setting one never recomputes the others, so a caller changing a duration must update each
     * field it relies on.
     */
    @SerializedName("totalHours")
    @Expose
    private Integer totalHours;
    @SerializedName("totalMins")
    @Expose
    private Integer totalMins;
    @SerializedName("totalMilliseconds")
    @Expose
    private Integer totalMilliseconds;
    @SerializedName("clockInDateTimeString")
    @Expose
    private String clockInDateTimeString;
    @SerializedName("clockOutDateTimeString")
    @Expose
    private String clockOutDateTimeString;
    @SerializedName("clockOutIsoUTC")
    @Expose
    private String clockOutIsoUTC;
    /**
     * Object here but String for serverClockOutDateTime, so the two server timestamps need
     * different handling. This one may hold a String, Double, map or null depending on the
     * payload.
     */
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
    @SerializedName("clockInString")
    @Expose
    private String clockInString;
    @SerializedName("clockOutDay")
    @Expose
    private String clockOutDay;
    @SerializedName("clockOutString")
    @Expose
    private String clockOutString;
    /**
     * The only Double field, so fractional hours such as 1.75 survive here while the Integer
     * duration fields would reject them.
     */
    @SerializedName("durationDecimalHours")
    @Expose
    private Double durationDecimalHours;
    /**
     * millisecondsDuration and durationMilliseconds are distinct keys with no link between them.
     * As Integers, each tops out at 2147483647 ms, about 596.5 hours or 24.8 days, beyond which
     * Gson rejects the value.
     */
    @SerializedName("millisecondsDuration")
    @Expose
    private Integer millisecondsDuration;
    @SerializedName("durationMilliseconds")
    @Expose
    private Integer durationMilliseconds;
    @SerializedName("targetTimeZoneId")
    @Expose
    private String targetTimeZoneId;
    @SerializedName("clockInIsoInTargetDateTime")
    @Expose
    private String clockInIsoInTargetDateTime;
    /**
     * The numeric ids are wrappers, so a missing key yields null, and assigning one to an int
     * throws NullPointerException.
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
     * Object-typed fields such as source, customerId and scheduleId accept any JSON value. When
     * writing, Gson uses the runtime type of the stored value, so a map becomes a JSON object and
     * a Double a JSON number.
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
    @SerializedName("customerId")
    @Expose
    private Object customerId;
    @SerializedName("scheduleId")
    @Expose
    private Object scheduleId;
    @SerializedName("clockInGPSFailureMessage")
    @Expose
    private String clockInGPSFailureMessage;
    @SerializedName("clockInGpsStatus")
    @Expose
    private String clockInGpsStatus;
    @SerializedName("clockOutGPSFailureMessage")
    @Expose
    private String clockOutGPSFailureMessage;
    @SerializedName("clockOutGpsStatus")
    @Expose
    private String clockOutGpsStatus;
    @SerializedName("deletedIso")
    @Expose
    private Object deletedIso;
    @SerializedName("parentTimeEntryId")
    @Expose
    private Object parentTimeEntryId;
    /**
     * Format patterns arrive as plain strings, and this class never applies them to the date
     * fields it holds.
     */
    @SerializedName("localizedDateFormat")
    @Expose
    private String localizedDateFormat;
    @SerializedName("localizedDateTimeFormat")
    @Expose
    private String localizedDateTimeFormat;
    /**
     * Gson matches keys by name when reading, so key order in the JSON is irrelevant, and keys
     * without a matching field are skipped.
     */
    @SerializedName("prisaNixApiSource")
    @Expose
    private String prisaNixApiSource;

    /**
     * Returns null for an absent or JSON-null key; otherwise it returns whatever value type Gson
     * chose for the JSON form, as described for the Object fields.
     */
    public Object getDeletedIso() {
        return deletedIso;
    }

    public void setDeletedIso(Object deletedIso) {
        this.deletedIso = deletedIso;
    }

    public Object getParentTimeEntryId() {
        return parentTimeEntryId;
    }

    public void setParentTimeEntryId(Object parentTimeEntryId) {
        this.parentTimeEntryId = parentTimeEntryId;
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

    /**
     * Returns the wrapper itself, so a missing deleted key reads as null rather than false and
     * must be handled when filtering entries.
     */
    public Boolean getDeleted() {
        return deleted;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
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

    /**
     * Returns the zone text unvalidated. ZoneId.of throws on an unknown id, while
     * TimeZone.getTimeZone silently returns GMT.
     */
    public String getClockInTimeZoneId() {
        return clockInTimeZoneId;
    }

    public void setClockInTimeZoneId(String clockInTimeZoneId) {
        this.clockInTimeZoneId = clockInTimeZoneId;
    }

    public Object getServerClockInIso() {
        return serverClockInIso;
    }

    public void setServerClockInIso(Object serverClockInIso) {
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

    /**
     * Returns text, not a number. Double.parseDouble on "7.5" yields 7.5, but a null return or
     * non-numeric text throws.
     */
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
     * Gson binds the field, not this accessor, so the get-plus-is accessor naming has no effect on
     * the JSON key isActiveClockIn.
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
     * Returns the stored list itself, so adding to or removing from the result changes this entry.
     * It returns null when the payload had no assignedJobs key.
     */
    public List<AssignedJob> getAssignedJobs() {
        return assignedJobs;
    }

    /**
     * Keeps the given reference without copying, so later changes the caller makes to that list
     * show through this entry and through later serialization.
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

    public Object getPartialTimeEntryOriginalId() {
        return partialTimeEntryOriginalId;
    }

    public void setPartialTimeEntryOriginalId(Object partialTimeEntryOriginalId) {
        this.partialTimeEntryOriginalId = partialTimeEntryOriginalId;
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

    public Object getDataTagId() {
        return dataTagId;
    }

    public void setDataTagId(Object dataTagId) {
        this.dataTagId = dataTagId;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    /**
     * Returns the live list of untyped items, or null, so each item's class must be checked before
     * use.
     */
    public List<Object> getLogFileList() {
        return logFileList;
    }

    public void setLogFileList(List<Object> logFileList) {
        this.logFileList = logFileList;
    }

    /**
     * Shares the live-reference and null behaviour of getAssignedJobs.
     */
    public List<DataTag> getDataTags() {
        return dataTags;
    }

    public void setDataTags(List<DataTag> dataTags) {
        this.dataTags = dataTags;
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

    public Boolean getIsActiveBreak() {
        return isActiveBreak;
    }

    public void setIsActiveBreak(Boolean isActiveBreak) {
        this.isActiveBreak = isActiveBreak;
    }

    /**
     * Returns null when absent. The value is not derived from totalMilliseconds or from the
     * clock-in and clock-out times.
     */
    public Integer getTotalSeconds() {
        return totalSeconds;
    }

    public void setTotalSeconds(Integer totalSeconds) {
        this.totalSeconds = totalSeconds;
    }

    public String getClockInIsoUTC() {
        return clockInIsoUTC;
    }

    public void setClockInIsoUTC(String clockInIsoUTC) {
        this.clockInIsoUTC = clockInIsoUTC;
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

    public Integer getTotalHours() {
        return totalHours;
    }

    public void setTotalHours(Integer totalHours) {
        this.totalHours = totalHours;
    }

    public Integer getTotalMins() {
        return totalMins;
    }

    public void setTotalMins(Integer totalMins) {
        this.totalMins = totalMins;
    }

    public Integer getTotalMilliseconds() {
        return totalMilliseconds;
    }

    public void setTotalMilliseconds(Integer totalMilliseconds) {
        this.totalMilliseconds = totalMilliseconds;
    }

    public String getClockInDateTimeString() {
        return clockInDateTimeString;
    }

    public void setClockInDateTimeString(String clockInDateTimeString) {
        this.clockInDateTimeString = clockInDateTimeString;
    }

    public String getClockOutDateTimeString() {
        return clockOutDateTimeString;
    }

    public void setClockOutDateTimeString(String clockOutDateTimeString) {
        this.clockOutDateTimeString = clockOutDateTimeString;
    }

    public String getClockOutIsoUTC() {
        return clockOutIsoUTC;
    }

    public void setClockOutIsoUTC(String clockOutIsoUTC) {
        this.clockOutIsoUTC = clockOutIsoUTC;
    }

    public Object getServerClockInDateTime() {
        return serverClockInDateTime;
    }

    /**
     * Accepts any object, and its runtime type decides the JSON Gson writes for it: a String gives
     * a JSON string, a map a JSON object.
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
     * May return null, so unboxing the result into a double for arithmetic throws
     * NullPointerException when the key was missing.
     */
    public Double getDurationDecimalHours() {
        return durationDecimalHours;
    }

    public void setDurationDecimalHours(Double durationDecimalHours) {
        this.durationDecimalHours = durationDecimalHours;
    }

    public Integer getMillisecondsDuration() {
        return millisecondsDuration;
    }

    /**
     * Updates only millisecondsDuration, so durationMilliseconds and totalMilliseconds keep
     * whatever values they already had.
     */
    public void setMillisecondsDuration(Integer millisecondsDuration) {
        this.millisecondsDuration = millisecondsDuration;
    }

    public Integer getDurationMilliseconds() {
        return durationMilliseconds;
    }

    public void setDurationMilliseconds(Integer durationMilliseconds) {
        this.durationMilliseconds = durationMilliseconds;
    }

    public String getTargetTimeZoneId() {
        return targetTimeZoneId;
    }

    public void setTargetTimeZoneId(String targetTimeZoneId) {
        this.targetTimeZoneId = targetTimeZoneId;
    }

    public String getClockInIsoInTargetDateTime() {
        return clockInIsoInTargetDateTime;
    }

    /**
     * Stores the string as given, without checking it against targetTimeZoneId or clockInIso.
     */
    public void setClockInIsoInTargetDateTime(String clockInIsoInTargetDateTime) {
        this.clockInIsoInTargetDateTime = clockInIsoInTargetDateTime;
    }
}
