/*
 * Holds one time-entry record as Gson reads it from JSON or writes it back. Each private field is
 * bound to a JSON key by @SerializedName and carries @Expose, and a getter/setter pair returns or
 * replaces that field as is. Data enters through Gson deserialization or the setters and leaves
 * through the getters or Gson serialization. Nothing here validates, converts or computes, so the
 * many time, date, zone and duration fields agree with each other only as far as the JSON that
 * filled them does.
 */
package com.prisanix.common.retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * There is no explicit constructor, so Gson builds instances with the implicit no-arg constructor,
 * and any key absent from the JSON leaves its field null. Every Boolean, Integer and Double here
 * is a wrapper, so unboxing one straight into a primitive, for example boolean p = getPaid(),
 * throws NullPointerException when the key was missing.
 */
public class ActiveBreak {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("createdIso")
    @Expose
    private String createdIso;
    @SerializedName("updatedIso")
    @Expose
    private String updatedIso;
    @SerializedName("archived")
    @Expose
    private Boolean archived;
    @SerializedName("deleted")
    @Expose
    private Boolean deleted;
    /**
     * Because the field is typed Object, Gson picks the runtime type from the JSON token: a string
     * becomes String, a number Double, an object LinkedTreeMap, an array ArrayList, and null stays
     * null.
     */
    @SerializedName("deletedIso")
    @Expose
    private Object deletedIso;
    @SerializedName("employeeId")
    @Expose
    private Integer employeeId;
    @SerializedName("employerId")
    @Expose
    private Integer employerId;
    /**
     * Typed Object, a JSON 42 arrives as Double 42.0. So customerId.equals(Integer.valueOf(42)) is
     * false even when the ids match.
     */
    @SerializedName("customerId")
    @Expose
    private Object customerId;
    @SerializedName("scheduleId")
    @Expose
    private Object scheduleId;
    /**
     * Integer binding accepts only whole numbers in int range. A JSON value of 12.5, or one above
     * 2,147,483,647, makes Gson throw a JsonSyntaxException for the whole record.
     */
    @SerializedName("parentTimeEntryId")
    @Expose
    private Integer parentTimeEntryId;
    @SerializedName("timeEntryType")
    @Expose
    private String timeEntryType;
    @SerializedName("targetTimeZoneId")
    @Expose
    private String targetTimeZoneId;
    /**
     * Clock-in timestamps stay as raw strings and are never parsed here. This field and
     * clockInIsoUTC, clockInIso8601, clockInDateTimeString and clockInString are filled
     * independently, so changing one never updates the others.
     */
    @SerializedName("clockInIso")
    @Expose
    private String clockInIso;
    @SerializedName("clockInTimeZoneId")
    @Expose
    private String clockInTimeZoneId;
    @SerializedName("serverClockInIso")
    @Expose
    private String serverClockInIso;
    @SerializedName("clockInGPSFailureMessage")
    @Expose
    private String clockInGPSFailureMessage;
    @SerializedName("clockInGpsStatus")
    @Expose
    private String clockInGpsStatus;
    @SerializedName("clockOutIso")
    @Expose
    private String clockOutIso;
    @SerializedName("clockOutTimeZoneId")
    @Expose
    private String clockOutTimeZoneId;
    @SerializedName("serverClockOutIso")
    @Expose
    private String serverClockOutIso;
    @SerializedName("clockOutGPSFailureMessage")
    @Expose
    private String clockOutGPSFailureMessage;
    @SerializedName("clockOutGpsStatus")
    @Expose
    private String clockOutGpsStatus;
    /**
     * Gson's String adapter also accepts a numeric token, so JSON 7.5 is stored here as the text
     * "7.5". durationDecimalHours, by contrast, holds the same value as a double.
     */
    @SerializedName("totalDecimalHours")
    @Expose
    private String totalDecimalHours;
    @SerializedName("totalTime")
    @Expose
    private String totalTime;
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
    @SerializedName("partialTimeEntryOriginalId")
    @Expose
    private Object partialTimeEntryOriginalId;
    @SerializedName("modifiedBy")
    @Expose
    private String modifiedBy;
    @SerializedName("notes")
    @Expose
    private String notes;
    @SerializedName("source")
    @Expose
    private Object source;
    /**
     * The explicit null initializer means an absent key leaves null while an empty JSON array
     * gives an empty list. Callers therefore need a null check before iterating. Elements are
     * typed Object and follow the same token-to-type rules as the other Object fields.
     */
    @SerializedName("assignedJobs")
    @Expose
    private List<Object> assignedJobs = null;
    @SerializedName("jobMappings")
    @Expose
    private List<Object> jobMappings = null;
    @SerializedName("jobName")
    @Expose
    private Object jobName;
    @SerializedName("clockInIsoUTC")
    @Expose
    private String clockInIsoUTC;
    @SerializedName("clockInIso8601")
    @Expose
    private String clockInIso8601;
    @SerializedName("clockInDateTimeZone")
    @Expose
    private String clockInDateTimeZone;
    @SerializedName("clockInGpsDataStatus")
    @Expose
    private String clockInGpsDataStatus;
    @SerializedName("clockOutIso8601")
    @Expose
    private String clockOutIso8601;
    @SerializedName("clockOutDateTimeZone")
    @Expose
    private String clockOutDateTimeZone;
    @SerializedName("clockOutGpsDataStatus")
    @Expose
    private String clockOutGpsDataStatus;
    /**
     * Only whole hours fit here: JSON 7.5 fails to bind, and 7 binds. A fractional total lives
     * only in the String totalDecimalHours or the Double durationDecimalHours.
     */
    @SerializedName("totalHours")
    @Expose
    private Integer totalHours;
    /**
     * Like isActiveClockIn, this flag is whatever the JSON said. No code here keeps it consistent
     * with clockOutIso being set or empty.
     */
    @SerializedName("isActiveBreak")
    @Expose
    private Boolean isActiveBreak;
    @SerializedName("clockInDateTimeString")
    @Expose
    private String clockInDateTimeString;
    @SerializedName("clockOutDateTimeString")
    @Expose
    private String clockOutDateTimeString;
    @SerializedName("clockOutIsoUTC")
    @Expose
    private String clockOutIsoUTC;
    @SerializedName("serverClockInDateTime")
    @Expose
    private String serverClockInDateTime;
    @SerializedName("serverClockOutDateTime")
    @Expose
    private String serverClockOutDateTime;
    @SerializedName("totalSeconds")
    @Expose
    private Integer totalSeconds;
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
    /**
     * As an int of milliseconds, this tops out at 2,147,483,647 ms, about 596.5 hours or 24.8
     * days. A longer duration in the JSON cannot bind.
     */
    @SerializedName("totalMilliseconds")
    @Expose
    private Integer totalMilliseconds;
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
    @SerializedName("durationDecimalHours")
    @Expose
    private Double durationDecimalHours;
    /**
     * Carries the same int millisecond range as totalMilliseconds. The same is true of
     * durationMilliseconds below. The three millisecond fields are read separately and need not
     * hold equal values.
     */
    @SerializedName("millisecondsDuration")
    @Expose
    private Integer millisecondsDuration;
    @SerializedName("durationMilliseconds")
    @Expose
    private Integer durationMilliseconds;
    @SerializedName("clockInIsoInTargetDateTime")
    @Expose
    private String clockInIsoInTargetDateTime;
    @SerializedName("localizedDateFormat")
    @Expose
    private String localizedDateFormat;
    @SerializedName("localizedDateTimeFormat")
    @Expose
    private String localizedDateTimeFormat;
    /**
     * The value is kept exactly as received.
     */
    @SerializedName("prisaNixApiSource")
    @Expose
    private String prisaNixApiSource;

    /**
     * The runtime type depends on the JSON token, String or Double among others. So check with
     * instanceof before casting rather than assuming a String.
     */
    public Object getDeletedIso() {
        return deletedIso;
    }

    /**
     * Gson leaves null fields out of its output unless the Gson was built with serializeNulls.
     * Passing null here therefore drops the deletedIso key from a default serialization instead of
     * writing "deletedIso": null.
     */
    public void setDeletedIso(Object deletedIso) {
        this.deletedIso = deletedIso;
    }

    public String getClockOutGPSFailureMessage() {
        return clockOutGPSFailureMessage;
    }
	
	public void setClockOutGPSFailureMessage(String clockOutGPSFailureMessage) {
		this.clockOutGPSFailureMessage = clockOutGPSFailureMessage;
	}

    /**
     * May return null when the key was absent. Boolean.TRUE.equals(getArchived()) treats that case
     * as false without risking an unboxing exception.
     */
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

	/**
	 * Like the other Object-typed ids, a numeric JSON value comes back as a Double, for example
	 * 15.0 for 15.
	 */
	public Object getPartialTimeEntryOriginalId() {
		return partialTimeEntryOriginalId;
	}
	
	public void setPartialTimeEntryOriginalId(Object partialTimeEntryOriginalId) {
		this.partialTimeEntryOriginalId = partialTimeEntryOriginalId;
	}

	public Object getJobName() {
		return jobName;
	}
	
	public void setJobName(Object jobName) {
		this.jobName = jobName;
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
	
	/**
	 * Accepts null, which a default Gson then omits from the written JSON.
	 */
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
	 * The returned type depends on the JSON token, for example String for text, Double for a
	 * number, or LinkedTreeMap for an object.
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

	public Integer getParentTimeEntryId() {
		return parentTimeEntryId;
	}

	public void setParentTimeEntryId(Integer parentTimeEntryId) {
		this.parentTimeEntryId = parentTimeEntryId;
	}

	public String getTimeEntryType() {
		return timeEntryType;
	}

	public void setTimeEntryType(String timeEntryType) {
		this.timeEntryType = timeEntryType;
	}

	/**
	 * Returns the unparsed string. Any conversion to a date-time type, and any failure on a
	 * malformed value, happens in the caller.
	 */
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
	
	/**
	 * Returns text, not a number. For example, "7.5" needs Double.parseDouble to become 7.5, and a
	 * null return means the key was absent.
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
	 * A null return means the key was absent. Boolean.TRUE.equals(getIsActiveClockIn()) folds that
	 * into false without unboxing.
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
	 * Returns the stored list reference itself. Adding or removing elements through it changes
	 * this object and what a later Gson serialization writes.
	 */
	public List<Object> getAssignedJobs() {
		return assignedJobs;
	}

	/**
	 * Stores the caller's list reference directly. Later changes the caller makes to that list
	 * show up in this object.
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

	public String getClockInIsoUTC() {
		return clockInIsoUTC;
	}

	public void setClockInIsoUTC(String clockInIsoUTC) {
		this.clockInIsoUTC = clockInIsoUTC;
	}

	public String getClockInIso8601() {
		return clockInIso8601;
	}

	public void setClockInIso8601(String clockInIso8601) {
		this.clockInIso8601 = clockInIso8601;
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

	public String getClockOutIso8601() {
		return clockOutIso8601;
	}

	public void setClockOutIso8601(String clockOutIso8601) {
		this.clockOutIso8601 = clockOutIso8601;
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

	/**
	 * Can be null. Unboxing into an int, as in int h = getTotalHours(), throws
	 * NullPointerException when the key was missing.
	 */
	public Integer getTotalHours() {
		return totalHours;
	}

	public void setTotalHours(Integer totalHours) {
		this.totalHours = totalHours;
	}

	public Boolean getIsActiveBreak() {
		return isActiveBreak;
	}

	public void setIsActiveBreak(Boolean isActiveBreak) {
		this.isActiveBreak = isActiveBreak;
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

	/**
	 * Set independently of totalMins, totalHours and the millisecond fields. For example,
	 * totalSeconds 5400 does not force totalMins to 90.
	 */
	public Integer getTotalSeconds() {
		return totalSeconds;
	}

	public void setTotalSeconds(Integer totalSeconds) {
		this.totalSeconds = totalSeconds;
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

	/**
	 * Can be null, and it never exceeds the int range of about 24.8 days' worth of milliseconds.
	 */
	public Integer getTotalMilliseconds() {
		return totalMilliseconds;
	}

	public void setTotalMilliseconds(Integer totalMilliseconds) {
		this.totalMilliseconds = totalMilliseconds;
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
	 * Unlike getTotalDecimalHours, this returns a numeric Double. It can still be null, so
	 * unboxing to double needs a null check first.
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

	public void setMillisecondsDuration(Integer millisecondsDuration) {
		this.millisecondsDuration = millisecondsDuration;
	}

	public Integer getDurationMilliseconds() {
		return durationMilliseconds;
	}

	public void setDurationMilliseconds(Integer durationMilliseconds) {
		this.durationMilliseconds = durationMilliseconds;
	}

	/**
	 * The zone id is held as plain text and never checked. A caller passing it to ZoneId.of gets
	 * an exception if the text is not a valid zone id.
	 */
	public String getTargetTimeZoneId() {
		return targetTimeZoneId;
	}

	public void setTargetTimeZoneId(String targetTimeZoneId) {
		this.targetTimeZoneId = targetTimeZoneId;
	}

	/**
	 * No conversion into targetTimeZoneId happens here. The string is exactly what the JSON
	 * supplied, so it need not agree with clockInIso and targetTimeZoneId.
	 */
	public String getClockInIsoInTargetDateTime() {
		return clockInIsoInTargetDateTime;
	}

	/**
	 * Stores the value as given. Changing targetTimeZoneId afterwards does not recompute it.
	 */
	public void setClockInIsoInTargetDateTime(String clockInIsoInTargetDateTime) {
		this.clockInIsoInTargetDateTime = clockInIsoInTargetDateTime;
	}

}
