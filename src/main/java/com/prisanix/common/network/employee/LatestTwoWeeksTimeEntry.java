/*
 * Holds one time-entry record as decoded by Gson, with each field bound to the JSON key in its
 * @SerializedName annotation. The class derives nothing itself, so the many overlapping duration,
 * date and time-zone fields are never checked against one another. Most members are plain getters.
 * Only locations, dataTags and targetClockInDay also have setters, and getJobName is the one
 * getter that changes what it returns. EmployerrDetails carries a single instance and
 * TimeEntryQuery carries a list of them.
 */
package com.prisanix.common.network.employee;

import com.prisanix.common.model.DataTag;
import com.prisanix.common.network.employee.model.LocationsResponse;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Built through its implicit no-argument constructor, so any key missing from the JSON leaves its
 * field at the Java default: null for objects and strings, 0 for numbers and false for booleans.
 */
public class LatestTwoWeeksTimeEntry {

  /**
   * A missing key and an explicit false both read as false here; the same holds for every boolean
   * field in the class.
   */
  @SerializedName("earlyClockInOverride")
  private boolean earlyClockInOverride;

  /**
   * Declared as Object, so with Gson's default settings a JSON number becomes a Double (42 becomes
   * 42.0), a string stays a String and an object becomes a map. Callers must check the runtime
   * type before casting. The other Object fields below decode the same way.
   */
  @SerializedName("parentTimeEntryId")
  private Object parentTimeEntryId;

  /**
   * Gson matches keys case-sensitively, and the GPS fields mix spellings (clockInGpsDataStatus
   * here, clockOutGPSFailureMessage next). Each annotation must keep the server's exact casing, or
   * the field stays null.
   */
  @SerializedName("clockInGpsDataStatus")
  private String clockInGpsDataStatus;

  @SerializedName("clockOutGPSFailureMessage")
  private String clockOutGPSFailureMessage;

  @SerializedName("notes")
  private String notes;

  /**
   * An int, so the JSON value must be a whole number: 8 decodes, while 7.5 makes Gson's parse
   * throw. Fractional values fit only the double durationDecimalHours or the string
   * totalDecimalHours.
   */
  @SerializedName("totalHours")
  private int totalHours;

  @SerializedName("serverClockInDateTime")
  private Object serverClockInDateTime;

  @SerializedName("clockInDate")
  private String clockInDate;

  @SerializedName("timeEntryType")
  private String timeEntryType;

  @SerializedName("source")
  private String source;

  @SerializedName("clockInIso")
  private String clockInIso;

  /**
   * Unlike clockInIso, which is a String, this is an Object, so a JSON string arrives as a String
   * but a number would arrive as a Double.
   */
  @SerializedName("clockInIsoBeforeRounding")
  private Object clockInIsoBeforeRounding;

  /**
   * Milliseconds in a Java int top out at 2,147,483,647, which is about 24.8 days (2,147,483,647 /
   * 86,400,000); a larger JSON value fails to decode. totalMilliseconds and millisecondsDuration
   * share this limit.
   */
  @SerializedName("durationMilliseconds")
  private int durationMilliseconds;

  /**
   * The clock-in time appears under several keys (clockInIso, clockInIsoUTC, clockInIso8601 and
   * this one). Each is stored as received, and none is derived from another.
   */
  @SerializedName("clockInIsoInTargetDateTime")
  private String clockInIsoInTargetDateTime;

  @SerializedName("clockInIsoUTC")
  private String clockInIsoUTC;

  /**
   * totalSeconds, totalMins, totalHours and totalDays are four separate keys. Nothing here
   * computes one from another, so each holds only what its own key carried.
   */
  @SerializedName("totalSeconds")
  private int totalSeconds;

  @SerializedName("clockInDateTimeTargetNeverSet")
  private boolean clockInDateTimeTargetNeverSet;

  @SerializedName("id")
  private int id;

  @SerializedName("clockOutDateTimeZone")
  private String clockOutDateTimeZone;

  /**
   * A double, so fractional hours decode directly: 7.5 stays 7.5, and a missing key gives 0.0.
   */
  @SerializedName("durationDecimalHours")
  private double durationDecimalHours;

  @SerializedName("clockOutIso8601")
  private String clockOutIso8601;

  @SerializedName("scheduleId")
  private Object scheduleId;

  @SerializedName("clockOutGpsStatus")
  private String clockOutGpsStatus;

  @SerializedName("jobName")
  private String jobName;

  @SerializedName("clockOutDateTimeString")
  private String clockOutDateTimeString;

  @SerializedName("clockInIso8601")
  private String clockInIso8601;

  @SerializedName("totalMilliseconds")
  private int totalMilliseconds;

  @SerializedName("totalTime")
  private String totalTime;

  @SerializedName("updatedIso")
  private String updatedIso;

  @SerializedName("millisecondsDuration")
  private int millisecondsDuration;

  @SerializedName("parentTimeOffId")
  private Object parentTimeOffId;

  @SerializedName("localizedDateFormat")
  private String localizedDateFormat;

  @SerializedName("employerId")
  private int employerId;

  @SerializedName("clockInDateTimeZone")
  private String clockInDateTimeZone;

  @SerializedName("clockOutGpsDataStatus")
  private String clockOutGpsDataStatus;

  @SerializedName("totalDays")
  private int totalDays;

  @SerializedName("clockInDateTimeUTCNeverSet")
  private boolean clockInDateTimeUTCNeverSet;


  /**
   * Kept as a plain string; the class does no time-zone lookup or validation on this or the other
   * zone fields.
   */
  @SerializedName("targetTimeZoneId")
  private String targetTimeZoneId;

  @SerializedName("isActiveBreak")
  private boolean isActiveBreak;

  @SerializedName("clockOutDay")
  private String clockOutDay;

  @SerializedName("clockInGPSFailureMessage")
  private String clockInGPSFailureMessage;

  @SerializedName("clockInDateTimeString")
  private String clockInDateTimeString;

  @SerializedName("clockOutIsoBeforeRounding")
  private Object clockOutIsoBeforeRounding;

  /**
   * Unlike durationDecimalHours this is a String. Gson's string adapter also accepts a JSON number
   * and keeps its text, so 7.5 arrives as "7.5" and needs parsing before any arithmetic.
   */
  @SerializedName("totalDecimalHours")
  private String totalDecimalHours;

  @SerializedName("clockInTimeZoneId")
  private String clockInTimeZoneId;

  @SerializedName("archived")
  private boolean archived;

  @SerializedName("totalMins")
  private int totalMins;

  @SerializedName("clockOutDateTimeTargetNeverSet")
  private boolean clockOutDateTimeTargetNeverSet;

  /**
   * Another Object-typed key, decoded with the same number-to-Double and object-to-map rules as
   * parentTimeEntryId.
   */
  @SerializedName("customerId")
  private Object customerId;

  /**
   * Declared as ArrayList, so Gson builds exactly that class; getDataTags hands it out as a List
   * and setDataTags replaces it. A missing key leaves it null rather than empty.
   */
  @SerializedName("dataTags")
  private ArrayList<DataTag> dataTags;

  @SerializedName("clockOutIso")
  private String clockOutIso;

  @SerializedName("durationInHours")
  private int durationInHours;

  @SerializedName("clockInGpsStatus")
  private String clockInGpsStatus;

  @SerializedName("offLineSync")
  private boolean offLineSync;

  @SerializedName("modifiedBy")
  private String modifiedBy;

  /**
   * For a List-typed field Gson builds an ArrayList, decoding each element as an AssignedJobsItem;
   * the field is null when the key is absent.
   */
  @SerializedName("assignedJobs")
  private List<AssignedJobsItem> assignedJobs;

  @SerializedName("clockOutString")
  private String clockOutString;

  @SerializedName("partialTimeEntryOriginalId")
  private Object partialTimeEntryOriginalId;

  @SerializedName("createdIso")
  private String createdIso;

  @SerializedName("clockInString")
  private String clockInString;

  /**
   * Holds text, while partialTimeEntryOriginalId is an Object, so the two keys decode under
   * different rules.
   */
  @SerializedName("partialTimeEntry")
  private String partialTimeEntry;

  @SerializedName("clockOutDateTimeUTCNeverSet")
  private boolean clockOutDateTimeUTCNeverSet;

  @SerializedName("durationInMinutes")
  private int durationInMinutes;

  @SerializedName("employeeId")
  private int employeeId;

  @SerializedName("serverClockInIso")
  private Object serverClockInIso;

  /**
   * Each element is a JobMappingsItem, decoded with that class's own key bindings.
   */
  @SerializedName("jobMappings")
  private List<JobMappingsItem> jobMappings;

  @SerializedName("localizedDateTimeFormat")
  private String localizedDateTimeFormat;

  @SerializedName("clockOutTimeZoneId")
  private String clockOutTimeZoneId;

  @SerializedName("isActiveClockIn")
  private boolean isActiveClockIn;

  @SerializedName("deleted")
  private boolean deleted;

  @SerializedName("createdBy")
  private String createdBy;

  @SerializedName("clockOutIsoUTC")
  private String clockOutIsoUTC;

  @SerializedName("clockInDay")
  private String clockInDay;

  @SerializedName("totalForShift")
  private String totalForShift;

  @SerializedName("paid")
  private boolean paid;

  @SerializedName("clockOutDate")
  private String clockOutDate;


  /**
   * Filled from the JSON locations key like the other fields, but it can be replaced later through
   * setLocations.
   */
  @SerializedName("locations")
  private ArrayList<LocationsResponse> locations;





  /**
   * Returns the stored list itself, not a copy, so edits by the caller change this entry.
   */
  public ArrayList<LocationsResponse> getLocations() {
    return locations;
  }

  /**
   * Stores the given reference as is: passing null clears the field, and later changes to the
   * passed list show through getLocations.
   */
  public void setLocations(ArrayList<LocationsResponse> locations) {
    this.locations = locations;
  }

  /**
   * Takes an ArrayList to match the field type and stores the reference without copying.
   */
  public void setDataTags(ArrayList<DataTag> dataTags) {
    this.dataTags = dataTags;
  }

  /**
   * Returns the same ArrayList widened to List, so a caller that mutates it mutates this entry.
   */
  public List<DataTag> getDataTags() {
    return dataTags;
  }

  /**
   * Declared among the methods, but Gson binds fields by name, not by position, so it decodes from
   * targetClockInDay like the others.
   */
  @SerializedName("targetClockInDay")
  private String targetClockInDay;

  public void setTargetClockInDay(String targetClockInDay) {
    this.targetClockInDay = targetClockInDay;
  }

  public String getTargetClockInDay() {
    return targetClockInDay;
  }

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

  public double getDurationDecimalHours() {
    return durationDecimalHours;
  }

  public String getClockOutIso8601() {
    return clockOutIso8601;
  }

  public Object getScheduleId() {
    return scheduleId;
  }

  public String getClockOutGpsStatus() {
    return clockOutGpsStatus;
  }

  public String getJobName() {
    // The only getter with a fallback: a null or missing jobName comes back as the empty string,
    // so callers can use it without a null check. toString still reads the raw field and prints
    // 'null'.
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

  public List<AssignedJobsItem> getAssignedJobs() {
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

  public List<JobMappingsItem> getJobMappings() {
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

  @Override
  public String toString() {
    // Writes a single line in which String fields are wrapped in single quotes and Object, number
    // and boolean fields are not. A null notes therefore prints as notes='null', while a null
    // scheduleId prints as scheduleId=null. Lists print through their own toString.
    return "LatestTwoWeeksTimeEntry{" + "earlyClockInOverride=" + earlyClockInOverride + ", parentTimeEntryId=" + parentTimeEntryId + ", clockInGpsDataStatus='" + clockInGpsDataStatus + '\'' + ", clockOutGPSFailureMessage='" + clockOutGPSFailureMessage + '\'' + ", notes='" + notes + '\'' + ", totalHours=" + totalHours + ", serverClockInDateTime=" + serverClockInDateTime + ", clockInDate='" + clockInDate + '\'' + ", timeEntryType='" + timeEntryType + '\'' + ", source='" + source + '\'' + ", clockInIso='" + clockInIso + '\'' + ", clockInIsoBeforeRounding=" + clockInIsoBeforeRounding + ", durationMilliseconds=" + durationMilliseconds + ", clockInIsoInTargetDateTime='" + clockInIsoInTargetDateTime + '\'' + ", clockInIsoUTC='" + clockInIsoUTC + '\'' + ", totalSeconds=" + totalSeconds + ", clockInDateTimeTargetNeverSet=" + clockInDateTimeTargetNeverSet + ", id=" + id + ", clockOutDateTimeZone='" + clockOutDateTimeZone + '\'' + ", durationDecimalHours=" + durationDecimalHours + ", clockOutIso8601='" + clockOutIso8601 + '\'' + ", scheduleId=" + scheduleId + ", clockOutGpsStatus='" + clockOutGpsStatus + '\'' + ", jobName='" + jobName + '\'' + ", clockOutDateTimeString='" + clockOutDateTimeString + '\'' + ", clockInIso8601='" + clockInIso8601 + '\'' + ", totalMilliseconds=" + totalMilliseconds + ", totalTime='" + totalTime + '\'' + ", updatedIso='" + updatedIso + '\'' + ", millisecondsDuration=" + millisecondsDuration + ", parentTimeOffId=" + parentTimeOffId + ", localizedDateFormat='" + localizedDateFormat + '\'' + ", employerId=" + employerId + ", clockInDateTimeZone='" + clockInDateTimeZone + '\'' + ", clockOutGpsDataStatus='" + clockOutGpsDataStatus + '\'' + ", totalDays=" + totalDays + ", clockInDateTimeUTCNeverSet=" + clockInDateTimeUTCNeverSet + ", targetTimeZoneId='" + targetTimeZoneId + '\'' + ", isActiveBreak=" + isActiveBreak + ", clockOutDay='" + clockOutDay + '\'' + ", clockInGPSFailureMessage='" + clockInGPSFailureMessage + '\'' + ", clockInDateTimeString='" + clockInDateTimeString + '\'' + ", clockOutIsoBeforeRounding=" + clockOutIsoBeforeRounding + ", totalDecimalHours='" + totalDecimalHours + '\'' + ", clockInTimeZoneId='" + clockInTimeZoneId + '\'' + ", archived=" + archived + ", totalMins=" + totalMins + ", clockOutDateTimeTargetNeverSet=" + clockOutDateTimeTargetNeverSet + ", customerId=" + customerId + ", clockOutIso='" + clockOutIso + '\'' + ", durationInHours=" + durationInHours + ", clockInGpsStatus='" + clockInGpsStatus + '\'' + ", offLineSync=" + offLineSync + ", modifiedBy='" + modifiedBy + '\'' + ", assignedJobs=" + assignedJobs + ", clockOutString='" + clockOutString + '\'' + ", partialTimeEntryOriginalId=" + partialTimeEntryOriginalId + ", createdIso='" + createdIso + '\'' + ", clockInString='" + clockInString + '\'' + ", partialTimeEntry='" + partialTimeEntry + '\'' + ", clockOutDateTimeUTCNeverSet=" + clockOutDateTimeUTCNeverSet + ", durationInMinutes=" + durationInMinutes + ", employeeId=" + employeeId + ", serverClockInIso=" + serverClockInIso + ", jobMappings=" + jobMappings + ", localizedDateTimeFormat='" + localizedDateTimeFormat + '\'' + ", clockOutTimeZoneId='" + clockOutTimeZoneId + '\'' + ", isActiveClockIn=" + isActiveClockIn + ", deleted=" + deleted + ", createdBy='" + createdBy + '\'' + ", clockOutIsoUTC='" + clockOutIsoUTC + '\'' + ", clockInDay='" + clockInDay + '\'' + ", totalForShift='" + totalForShift + '\'' + ", paid=" + paid + ", clockOutDate='" + clockOutDate + '\'' + '}';
  }
}
