/*
 * Holds one clock-in/clock-out record as Gson reads it from JSON or writes it back, with each
 * field bound to the JSON key named in its @SerializedName. The getters and setters only read or
 * replace a field, with no checks or conversion. Several fields carry the same moment in different
 * forms: ISO strings, UTC strings, display strings, and day and date strings. Several others carry
 * the same span in different units. Nothing in this class keeps those forms consistent with each
 * other.
 */
package com.prisanix.common.retrofit.clockin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * No constructor is declared, so the implicit public no-arg one is what Gson calls. Field
 * initializers therefore run before Gson fills in the keys found in the JSON.
 */
public class TimeEntry {

	@Expose
	@SerializedName("localizedDateFormat")
	private String localizedDateFormat;
	@Expose
	@SerializedName("localizedDateTimeFormat")
	private String localizedDateTimeFormat;
	/**
	 * Gson parses a nested JSON object here into a Period instance. An absent key or a JSON null
	 * leaves the field null.
	 */
	@Expose
	@SerializedName("period")
	private com.prisanix.common.retrofit.clockin.Period period;
	@Expose
	@SerializedName("prisaNixApiSource")
	private String prisaNixApiSource;
	@Expose
	@SerializedName("id")
	private Integer id;
	@Expose
	@SerializedName("createdIso")
	private String createdIso;
	@Expose
	@SerializedName("updatedIso")
	private String updatedIso;
	/**
	 * Object-typed fields receive whatever shape the JSON holds. With Gson's defaults that is a
	 * String, Double, Boolean, LinkedTreeMap or ArrayList. A JSON 7 therefore arrives as the
	 * Double 7.0, so callers must check the runtime type before casting.
	 */
	@Expose
	@SerializedName("source")
	private Object source;
	@Expose
	@SerializedName("employeeId")
	private Integer employeeId;
	@Expose
	@SerializedName("employerId")
	private Integer employerId;
	/**
	 * Unlike employeeId and employerId, this id is typed Object. A JSON 42 is stored as the Double
	 * 42.0, and casting it to Integer throws ClassCastException.
	 */
	@Expose
	@SerializedName("customerId")
	private Object customerId;
	@Expose
	@SerializedName("scheduleId")
	private Object scheduleId;
	@Expose
	@SerializedName("clockInIso")
	private String clockInIso;
	/**
	 * The server clock-in value is Object while the matching server clock-out value is String.
	 * Code reading both cannot treat them the same way.
	 */
	@Expose
	@SerializedName("serverClockInIso")
	private Object serverClockInIso;
	@Expose
	@SerializedName("clockInTimeZoneId")
	private String clockInTimeZoneId;
	@Expose
	@SerializedName("clockInGpsStatus")
	private String clockInGpsStatus;
	@Expose
	@SerializedName("clockOutIso")
	private String clockOutIso;
	@Expose
	@SerializedName("serverClockOutIso")
	private String serverClockOutIso;
	@Expose
	@SerializedName("clockOutTimeZoneId")
	private String clockOutTimeZoneId;
	@Expose
	@SerializedName("clockOutGpsStatus")
	private String clockOutGpsStatus;
	/**
	 * The value is a boxed Boolean that stays null when the key is missing. Writing if
	 * (entry.getIsActiveClockIn()) then throws NullPointerException on unboxing, whereas
	 * Boolean.TRUE.equals(...) treats null as false.
	 */
	@Expose
	@SerializedName("isActiveClockIn")
	private Boolean isActiveClockIn;
	@Expose
	@SerializedName("offLineSync")
	private Boolean offLineSync;
	@Expose
	@SerializedName("earlyClockInOverride")
	private Boolean earlyClockInOverride;
	@Expose
	@SerializedName("paid")
	private Boolean paid;
	@Expose
	@SerializedName("partialTimeEntry")
	private String partialTimeEntry;
	@Expose
	@SerializedName("modifiedBy")
	private String modifiedBy;
	@Expose
	@SerializedName("notes")
	private String notes;
	/**
	 * The explicit null is the same as the default. When the key holds a JSON array, Gson replaces
	 * the field with a new list, so an empty array yields an empty list rather than null. Elements
	 * follow the same Object mapping as the other untyped fields.
	 */
	@Expose
	@SerializedName("assignedJobs")
	private List<Object> assignedJobs = null;
	/**
	 * Behaves like assignedJobs. Each element may be a map, number, string, boolean or list,
	 * depending on the JSON.
	 */
	@Expose
	@SerializedName("jobMappings")
	private List<Object> jobMappings = null;
	@Expose
	@SerializedName("clockInGpsDataStatus")
	private String clockInGpsDataStatus;
	@Expose
	@SerializedName("clockOutGpsDataStatus")
	private String clockOutGpsDataStatus;
	@Expose
	@SerializedName("clockInIso8601")
	private String clockInIso8601;
	@Expose
	@SerializedName("clockOutIso8601")
	private String clockOutIso8601;
	/**
	 * Gson reads these Integer fields with a strict int parse. 12.0 is accepted as 12, but 12.5 or
	 * anything above 2147483647 makes Gson throw JsonSyntaxException for the whole entry.
	 */
	@Expose
	@SerializedName("totalSeconds")
	private Integer totalSeconds;
	@Expose
	@SerializedName("durationInSeconds")
	private Integer durationInSeconds;
	/**
	 * Typed Object here, while serverClockOutDateTime just below is a String. The clock-in and
	 * clock-out variants are not symmetric.
	 */
	@Expose
	@SerializedName("serverClockInDateTime")
	private Object serverClockInDateTime;
	@Expose
	@SerializedName("serverClockOutDateTime")
	private String serverClockOutDateTime;
	/**
	 * Whole days only: a JSON 1.5 cannot be stored here and fails parsing, as with the other
	 * Integer totals.
	 */
	@Expose
	@SerializedName("totalDays")
	private Integer totalDays;
	@Expose
	@SerializedName("totalForShift")
	private String totalForShift;
	@Expose
	@SerializedName("totalTime")
	private String totalTime;
	@Expose
	@SerializedName("clockInDateTimeZone")
	private String clockInDateTimeZone;
	@Expose
	@SerializedName("clockInString")
	private String clockInString;
	@Expose
	@SerializedName("clockOutDateTimeString")
	private String clockOutDateTimeString;
	@Expose
	@SerializedName("clockOutDateTimeZone")
	private String clockOutDateTimeZone;
	@Expose
	@SerializedName("clockOutDay")
	private String clockOutDay;
	@Expose
	@SerializedName("clockOutString")
	private String clockOutString;
	/**
	 * As an Integer, this caps at 2147483647 ms. Dividing by 3600000 gives about 596.5 hours,
	 * roughly 24.8 days, so a longer span in milliseconds cannot be read.
	 */
	@Expose
	@SerializedName("totalMilliseconds")
	private Integer totalMilliseconds;
	/**
	 * totalHours and durationInHours are separate keys. Each is filled only from its own JSON key.
	 */
	@Expose
	@SerializedName("totalHours")
	private Integer totalHours;
	@Expose
	@SerializedName("clockInDay")
	private String clockInDay;
	@Expose
	@SerializedName("durationInHours")
	private Integer durationInHours;
	@Expose
	@SerializedName("durationInMinutes")
	private Integer durationInMinutes;
	@Expose
	@SerializedName("clockInDate")
	private String clockInDate;
	@Expose
	@SerializedName("clockOutDate")
	private String clockOutDate;
	@Expose
	@SerializedName("totalMins")
	private Integer totalMins;
	/**
	 * durationMilliseconds, millisecondsDuration and totalMilliseconds are three distinct keys.
	 * Setting one leaves the other two unchanged.
	 */
	@Expose
	@SerializedName("durationMilliseconds")
	private Integer durationMilliseconds;
	@Expose
	@SerializedName("clockInDateTimeString")
	private String clockInDateTimeString;
	@Expose
	@SerializedName("clockInIsoUTC")
	private String clockInIsoUTC;
	@Expose
	@SerializedName("clockOutIsoUTC")
	private String clockOutIsoUTC;
	/**
	 * Shares the same int range limit as totalMilliseconds.
	 */
	@Expose
	@SerializedName("millisecondsDuration")
	private Integer millisecondsDuration;

	/**
	 * Returns the stored String as is, which is null whenever the JSON lacked this key or set it
	 * to null.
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
	 * Hands back the same Period instance the entry holds, so changes made through it are seen by
	 * this entry and written out with it.
	 */
	public com.prisanix.common.retrofit.clockin.Period getPeriod() {
		return period;
	}

	public void setPeriod(com.prisanix.common.retrofit.clockin.Period period) {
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
	 * The raw Object is returned without conversion. Callers decide its type at runtime, as
	 * described for the untyped fields.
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

	/**
	 * Storing null here makes Gson omit the key when writing, unless the Gson instance was built
	 * with serializeNulls. False is written as false.
	 */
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
	 * Returns the live list rather than a copy. Adding or removing elements changes what this
	 * entry serializes.
	 */
	public List<Object> getAssignedJobs() {
		return assignedJobs;
	}

	/**
	 * Keeps the caller's list reference, so later changes the caller makes to that list also show
	 * up in this entry.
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

	/**
	 * totalSeconds and durationInSeconds are independent keys, each copied only from its own JSON
	 * value.
	 */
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
	 * Returns null when the key is absent, so arithmetic on the result needs a null check before
	 * unboxing.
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

	/**
	 * Minutes are held as a whole-number Integer. A value such as 90.5 minutes cannot be
	 * represented and fails parsing.
	 */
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

	public Integer getMillisecondsDuration() {
		return millisecondsDuration;
	}

	/**
	 * Like every setter here, it replaces the field with no range or null check. A null value is
	 * later omitted from Gson output by default.
	 */
	public void setMillisecondsDuration(Integer millisecondsDuration) {
		this.millisecondsDuration = millisecondsDuration;
	}

}
