/*
 * Holds one decoded server reply about an employee and employer, shaped for Gson, which binds each
 * JSON key named in a @SerializedName annotation to its field by reflection. There are no setters,
 * so values come only from decoding. The getters return the stored objects themselves, so a
 * caller's changes to a returned list show up in later reads.
 */
package com.prisanix.common.network.employee;

import com.prisanix.common.EmployeeOption;
import com.prisanix.common.model.DataTag;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EmployerrDetails {

  @SerializedName("dataTags")
  private List<DataTag> dataTags;

  /**
   * Shares the ClockInOutState type with clockInOutState, so both keys decode with one layout;
   * either field is null when its key is absent.
   */
  @SerializedName("activeBreak")
  private ClockInOutState activeBreak;

  @SerializedName("acceptedMobileReviewAsk")
  private boolean acceptedMobileReviewAsk;

  /**
   * When the key is absent Gson leaves the Java default 0, which reads the same as an explicit 0
   * from the server.
   */
  @SerializedName("errorCode")
  private int errorCode;

  @SerializedName("employerOptions")
  private List<EmployerOptionsItem> employerOptions;

  @SerializedName("latestTwoWeeksTimeEntry")
  private LatestTwoWeeksTimeEntry latestTwoWeeksTimeEntry;

  @SerializedName("message")
  private String message;

  @SerializedName("employee")
  private Employee employee;

  @SerializedName("nextSchedule")
  private NextSchedule nextSchedule;

  @SerializedName("employer")
  private Employer employer;

  @SerializedName("employeePermissions")
  private List<EmployeeOption> employeePermissions;

  @SerializedName("activeLicenseFeatures")
  private List<String> activeLicenseFeatures;

  @SerializedName("clockInOutState")
  private ClockInOutState clockInOutState;

  @SerializedName("isValidLicense")
  private boolean isValidLicense;

  @SerializedName("subscriptionPlanProvider")
  private String subscriptionPlanProvider;

  private int primaryJobCodeId;

  public List<DataTag> getDataTags() {
    return dataTags;
  }

  public ClockInOutState getActiveBreak() {
    return activeBreak;
  }

  public boolean isAcceptedMobileReviewAsk() {
    return acceptedMobileReviewAsk;
  }

  public int getErrorCode() {
    return errorCode;
  }

  public List<EmployerOptionsItem> getEmployerOptions() {
    return employerOptions;
  }

  public LatestTwoWeeksTimeEntry getLatestTwoWeeksTimeEntry() {
    return latestTwoWeeksTimeEntry;
  }

  public String getMessage() {
    return message;
  }

  public Employee getEmployee() {
    return employee;
  }

  public NextSchedule getNextSchedule() {
    return nextSchedule;
  }

  public Employer getEmployer() {
    return employer;
  }

  public List<EmployeeOption> getEmployeePermissions() {
    return employeePermissions;
  }

  public List<String> getActiveLicenseFeatures() {
    return activeLicenseFeatures;
  }

  public ClockInOutState getClockInOutState() {
    return clockInOutState;
  }

  /**
   * Returns the isValidLicense flag, which is false when the key was missing.
   */
  public boolean isIsValidLicense() {
    return isValidLicense;
  }

  public String getSubscriptionPlanProvider() {
    return subscriptionPlanProvider;
  }

  @Override
  public String toString() {
    // String fields are wrapped in single quotes and the others are not, so a null message prints
    // as message='null' but a null employee prints as employee=null.
    return "EmployerrDetails{" + "dataTags=" + dataTags + ", activeBreak=" + activeBreak + ", acceptedMobileReviewAsk=" + acceptedMobileReviewAsk + ", errorCode=" + errorCode + ", employerOptions=" + employerOptions + ", latestTwoWeeksTimeEntry=" + latestTwoWeeksTimeEntry + ", message='" + message + '\'' + ", employee=" + employee + ", nextSchedule=" + nextSchedule + ", employer=" + employer + ", employeePermissions=" + employeePermissions + ", clockInOutState=" + clockInOutState + ", isValidLicense=" + isValidLicense + ", subscriptionPlanProvider='" + subscriptionPlanProvider + '\'' + ", primaryJobCodeId=" + primaryJobCodeId + '}';
  }
}
