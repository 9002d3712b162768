/*
 * Mirrors one clock-in/clock-out record from a JSON response so Gson can fill it field by field
 * through the @SerializedName keys. The getters hand the values back unchanged, except getJobName,
 * which turns a missing name into an empty string. Clock-in and clock-out times appear in several
 * string forms and the duration in several units. No code here derives one from another, so any
 * agreement between them comes from the parsed JSON alone. Keys missing from the JSON leave null,
 * false or 0.
 */
package com.prisanix.common.network.employee;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClockInOutState{

	@SerializedName("totalTime")
	private String totalTime;

	@SerializedName("createdBy")
	private String createdBy;

	@SerializedName("notes")
	private String notes;

	/**
	 * This holds whole numbers only. A JSON value like 7.5 fails the int read and makes the whole
	 * fromJson call fail, whereas durationDecimalHours can hold fractions.
	 */
	@SerializedName("totalHours")
	private int totalHours;

	@SerializedName("clockInGpsStatus")
	private String clockInGpsStatus;

	@SerializedName("clockInGpsDataStatus")
	private String clockInGpsDataStatus;

	/**
	 * Declared as Object, so Gson picks the runtime type from the JSON token: null stays null, a
	 * string becomes String, a number becomes Double and an object becomes a map. Callers must
	 * check the type before casting.
	 */
	@SerializedName("serverClockInDateTime")
	private Object serverClockInDateTime;

	@SerializedName("serverClockInIso")
	private Object serverClockInIso;

	@SerializedName("clockInDate")
	private String clockInDate;

	@SerializedName("employerId")
	private int employerId;

	@SerializedName("timeEntryType")
	private String timeEntryType;

	@SerializedName("source")
	private String source;

	@SerializedName("clockInIso")
	private String clockInIso;

	@SerializedName("jobName")
	private String jobName;

	@SerializedName("isActiveClockIn")
	private boolean isActiveClockIn;

	@SerializedName("clockInDateTimeUTCNeverSet")
	private boolean clockInDateTimeUTCNeverSet;

	@SerializedName("localizedDateFormat")
	private String localizedDateFormat;

	@SerializedName("clockInIsoInTargetDateTime")
	private String clockInIsoInTargetDateTime;

	/**
	 * This is typed as String while its clock-in counterpart is Object. A JSON object or array
	 * here makes parsing fail, whereas a number is accepted and kept as its string form.
	 */
	@SerializedName("serverClockOutDateTime")
	private String serverClockOutDateTime;

	@SerializedName("targetTimeZoneId")
	private String targetTimeZoneId;

	@SerializedName("clockInTimeZoneId")
	private String clockInTimeZoneId;

	@SerializedName("id")
	private int id;

	@SerializedName("clockInDateTimeZone")
	private String clockInDateTimeZone;

	@SerializedName("clockOutDateTimeZone")
	private String clockOutDateTimeZone;

	@SerializedName("partialTimeEntry")
	private String partialTimeEntry;

	@SerializedName("clockOutIso8601")
	private String clockOutIso8601;

	@SerializedName("earlyClockInOverride")
	private boolean earlyClockInOverride;

	@SerializedName("serverClockOutIso")
	private String serverClockOutIso;

	@SerializedName("partialTimeEntryOriginalId")
	private Object partialTimeEntryOriginalId;

	@SerializedName("clockInString")
	private String clockInString;

	/**
	 * The same Object rule as serverClockInDateTime applies. A numeric id such as 42 arrives as
	 * the Double 42.0, so compare via intValue or doubleValue rather than equals on an Integer.
	 */
	@SerializedName("scheduleId")
	private Object scheduleId;

	@SerializedName("clockOutGpsStatus")
	private String clockOutGpsStatus;

	@SerializedName("isActiveBreak")
	private boolean isActiveBreak;

	/**
	 * Elements are built by the Object rule above, so a list of JSON objects becomes a list of
	 * maps. The field is null, not empty, when the key is absent.
	 */
	@SerializedName("jobMappings")
	private List<Object> jobMappings;

	@SerializedName("clockInDateTimeString")
	private String clockInDateTimeString;

	@SerializedName("clockOutDateTimeString")
	private String clockOutDateTimeString;

	@SerializedName("durationInHours")
	private int durationInHours;

	/**
	 * Typed as List<Object>, so Gson does not produce AssignedJobsItem instances here; each JSON
	 * object entry arrives as a map instead.
	 */
	@SerializedName("assignedJobs")
	private List<Object> assignedJobs;

	@SerializedName("durationInMinutes")
	private int durationInMinutes;

	@SerializedName("employeeId")
	private int employeeId;

	@SerializedName("localizedDateTimeFormat")
	private String localizedDateTimeFormat;

	@SerializedName("clockOutDateTimeTargetNeverSet")
	private boolean clockOutDateTimeTargetNeverSet;

	@SerializedName("createdIso")
	private String createdIso;

	@SerializedName("paid")
	private boolean paid;

	@SerializedName("clockInIso8601")
	private String clockInIso8601;

	@SerializedName("offLineSync")
	private boolean offLineSync;

	@SerializedName("modifiedBy")
	private String modifiedBy;

	@SerializedName("clockOutIso")
	private String clockOutIso;

	@SerializedName("clockInGPSFailureMessage")
	private String clockInGPSFailureMessage;

	@SerializedName("totalMins")
	private int totalMins;

	@SerializedName("clockInDay")
	private String clockInDay;

	@SerializedName("clockInIsoBeforeRounding")
	private Object clockInIsoBeforeRounding;

	@SerializedName("clockOutGpsDataStatus")
	private String clockOutGpsDataStatus;

	@SerializedName("customerId")
	private Object customerId;

	@SerializedName("parentTimeEntryId")
	private Object parentTimeEntryId;

	/**
	 * The value is limited to Integer.MAX_VALUE, 2,147,483,647 ms, about 596.5 hours. An 8-hour
	 * shift is 28,800,000 ms and fits, but a value past the limit makes Gson reject the JSON
	 * instead of wrapping.
	 */
	@SerializedName("totalMilliseconds")
	private int totalMilliseconds;

	@SerializedName("clockOutDate")
	private String clockOutDate;

	@SerializedName("parentTimeOffId")
	private Object parentTimeOffId;

	@SerializedName("clockOutIsoBeforeRounding")
	private Object clockOutIsoBeforeRounding;

	@SerializedName("clockOutString")
	private String clockOutString;

	@SerializedName("totalForShift")
	private String totalForShift;

	/**
	 * The same int range as totalMilliseconds applies. Nothing here checks that this equals
	 * durationMilliseconds or totalMilliseconds.
	 */
	@SerializedName("millisecondsDuration")
	private int millisecondsDuration;

	@SerializedName("clockOutIsoUTC")
	private String clockOutIsoUTC;

	@SerializedName("clockOutTimeZoneId")
	private String clockOutTimeZoneId;

	@SerializedName("archived")
	private boolean archived;

	@SerializedName("clockOutGPSFailureMessage")
	private String clockOutGPSFailureMessage;

	@SerializedName("updatedIso")
	private String updatedIso;

	@SerializedName("clockInIsoUTC")
	private String clockInIsoUTC;

	@SerializedName("totalDecimalHours")
	private String totalDecimalHours;

	@SerializedName("clockInDateTimeTargetNeverSet")
	private boolean clockInDateTimeTargetNeverSet;

	@SerializedName("clockOutDateTimeUTCNeverSet")
	private boolean clockOutDateTimeUTCNeverSet;

	@SerializedName("deleted")
	private boolean deleted;

	/**
	 * Decimal hours, fractions included. The server string form is in totalDecimalHours.
	 */
	@SerializedName("durationDecimalHours")
	private double durationDecimalHours;

	@SerializedName("durationMilliseconds")
	private int durationMilliseconds;

	@SerializedName("totalDays")
	private int totalDays;

	@SerializedName("clockOutDay")
	private String clockOutDay;

	@SerializedName("totalSeconds")
	private int totalSeconds;

	public boolean isEarlyClockInOverride() {
		return earlyClockInOverride;
	}

	public Object getParentTimeEntryId() {
		return parentTimeEntryId;
	}

	public String getClockInGpsDataStatus() {
		return clockInGpsDataStatus;
	}

	public String getClockOutGPSFailureMessage() {
		return clockOutGPSFailureMessage;
	}

	public String getNotes() {
		return notes;
	}

	public int getTotalHours() {
		return totalHours;
	}

	public Object getServerClockInDateTime() {
		return serverClockInDateTime;
	}

	public String getClockInDate() {
		return clockInDate;
	}

	public String getTimeEntryType() {
		return timeEntryType;
	}

	public String getSource() {
		return source;
	}

	public String getClockInIso() {
		return clockInIso;
	}

	public Object getClockInIsoBeforeRounding() {
		return clockInIsoBeforeRounding;
	}

	public int getDurationMilliseconds() {
		return durationMilliseconds;
	}

	public String getClockInIsoInTargetDateTime() {
		return clockInIsoInTargetDateTime;
	}

	public String getServerClockOutDateTime() {
		return serverClockOutDateTime;
	}

	public String getClockInIsoUTC() {
		return clockInIsoUTC;
	}

	public int getTotalSeconds() {
		return totalSeconds;
	}

	public boolean isClockInDateTimeTargetNeverSet() {
		return clockInDateTimeTargetNeverSet;
	}

	public int getId() {
		return id;
	}

	public String getClockOutDateTimeZone() {
		return clockOutDateTimeZone;
	}

	/**
	 * Returns 0.0 both when the key is absent and when the server sent zero, so the two cases
	 * cannot be told apart here.
	 */
	public double getDurationDecimalHours() {
		return durationDecimalHours;
	}

	public String getClockOutIso8601() {
		return clockOutIso8601;
	}

	public String getServerClockOutIso() {
		return serverClockOutIso;
	}

	public Object getScheduleId() {
		return scheduleId;
	}

	public String getClockOutGpsStatus() {
		return clockOutGpsStatus;
	}

	/**
	 * This is the only getter that substitutes a value. A missing or null jobName returns "", so
	 * callers can display or concatenate it without a null check, but cannot tell an absent name
	 * from an empty one.
	 */
	public String getJobName() {
		return jobName == null ? "" : jobName;
	}

	public String getClockOutDateTimeString() {
		return clockOutDateTimeString;
	}

	public String getClockInIso8601() {
		return clockInIso8601;
	}

	public int getTotalMilliseconds() {
		return totalMilliseconds;
	}

	public String getTotalTime() {
		return totalTime;
	}

	public String getUpdatedIso() {
		return updatedIso;
	}

	public int getMillisecondsDuration() {
		return millisecondsDuration;
	}

	public Object getParentTimeOffId() {
		return parentTimeOffId;
	}

	public String getLocalizedDateFormat() {
		return localizedDateFormat;
	}

	public int getEmployerId() {
		return employerId;
	}

	public String getClockInDateTimeZone() {
		return clockInDateTimeZone;
	}

	public String getClockOutGpsDataStatus() {
		return clockOutGpsDataStatus;
	}

	public int getTotalDays() {
		return totalDays;
	}

	public boolean isClockInDateTimeUTCNeverSet() {
		return clockInDateTimeUTCNeverSet;
	}

	public String getTargetTimeZoneId() {
		return targetTimeZoneId;
	}

	public boolean isIsActiveBreak() {
		return isActiveBreak;
	}

	public String getClockOutDay() {
		return clockOutDay;
	}

	public String getClockInGPSFailureMessage() {
		return clockInGPSFailureMessage;
	}

	public String getClockInDateTimeString() {
		return clockInDateTimeString;
	}

	public Object getClockOutIsoBeforeRounding() {
		return clockOutIsoBeforeRounding;
	}

	public String getTotalDecimalHours() {
		return totalDecimalHours;
	}

	public String getClockInTimeZoneId() {
		return clockInTimeZoneId;
	}

	public boolean isArchived() {
		return archived;
	}

	public int getTotalMins() {
		return totalMins;
	}

	public boolean isClockOutDateTimeTargetNeverSet() {
		return clockOutDateTimeTargetNeverSet;
	}

	public Object getCustomerId() {
		return customerId;
	}

	public String getClockOutIso() {
		return clockOutIso;
	}

	public int getDurationInHours() {
		return durationInHours;
	}

	public String getClockInGpsStatus() {
		return clockInGpsStatus;
	}

	public boolean isOffLineSync() {
		return offLineSync;
	}

	public String getModifiedBy() {
		return modifiedBy;
	}

	/**
	 * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
	 * object. It is null when the key was absent.
	 */
	public List<Object> getAssignedJobs() {
		return assignedJobs;
	}

	public String getClockOutString() {
		return clockOutString;
	}

	public Object getPartialTimeEntryOriginalId() {
		return partialTimeEntryOriginalId;
	}

	public String getCreatedIso() {
		return createdIso;
	}

	public String getClockInString() {
		return clockInString;
	}

	public String getPartialTimeEntry() {
		return partialTimeEntry;
	}

	public boolean isClockOutDateTimeUTCNeverSet() {
		return clockOutDateTimeUTCNeverSet;
	}

	public int getDurationInMinutes() {
		return durationInMinutes;
	}

	public int getEmployeeId() {
		return employeeId;
	}

	public Object getServerClockInIso() {
		return serverClockInIso;
	}

	/**
	 * Like getAssignedJobs, this hands out the live list, or null.
	 */
	public List<Object> getJobMappings() {
		return jobMappings;
	}

	public String getLocalizedDateTimeFormat() {
		return localizedDateTimeFormat;
	}

	public String getClockOutTimeZoneId() {
		return clockOutTimeZoneId;
	}

	public boolean isIsActiveClockIn() {
		return isActiveClockIn;
	}

	public boolean isDeleted() {
		return deleted;
	}

	public String getCreatedBy() {
		return createdBy;
	}

	public String getClockOutIsoUTC() {
		return clockOutIsoUTC;
	}

	public String getClockInDay() {
		return clockInDay;
	}

	public String getTotalForShift() {
		return totalForShift;
	}

	public boolean isPaid() {
		return paid;
	}

	public String getClockOutDate() {
		return clockOutDate;
	}
}
