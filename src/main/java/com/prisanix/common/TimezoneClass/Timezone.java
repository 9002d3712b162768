/*
 * Maps a top-level JSON response that carries an errorCode and message alongside nested employer,
 * employee, schedule, time-entry, clock state, permission, option and tag data. The class holds
 * only fields and accessors. Gson fills each nested object into its own class in turn, with
 * latestTwoWeeksTimeEntry going into LatestTwoWeeksTimeEntry, and leaves any absent key null.
 */
package com.prisanix.common.TimezoneClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * With no declared constructor, Gson uses the implicit no-arg constructor before filling whichever
 * keys are present.
 */
public class Timezone {

    /**
     * errorCode is null when the key is absent, and nothing here interprets its value. Comparing
     * it to an int unboxes it and throws NullPointerException on null.
     */
    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("employer")
    @Expose
    private Employer employer;
    @SerializedName("employee")
    @Expose
    private Employee employee;
    @SerializedName("nextSchedule")
    @Expose
    private NextSchedule nextSchedule;
    /**
     * This field is null if the key is missing or null in the JSON. A chained call such as
     * getLatestTwoWeeksTimeEntry().getId() then throws NullPointerException.
     */
    @SerializedName("latestTwoWeeksTimeEntry")
    @Expose
    private LatestTwoWeeksTimeEntry latestTwoWeeksTimeEntry;
    @SerializedName("clockInOutState")
    @Expose
    private ClockInOutState clockInOutState;
    @SerializedName("employeePermissions")
    @Expose
    private List<EmployeePermission> employeePermissions = null;
    @SerializedName("employerOptions")
    @Expose
    private List<EmployerOption> employerOptions = null;
    /**
     * The key dataTags maps here to DataTag_ elements, while in LatestTwoWeeksTimeEntry the same
     * key maps to DataTag. The two lists are deserialized into different element types.
     */
    @SerializedName("dataTags")
    @Expose
    private List<DataTag_> dataTags = null;
    @SerializedName("acceptedMobileReviewAsk")
    @Expose
    private Boolean acceptedMobileReviewAsk;
    /**
     * isValidLicense is a Boolean wrapper that stays null when absent, so it must not be unboxed
     * directly.
     */
    @SerializedName("isValidLicense")
    @Expose
    private Boolean isValidLicense;
    @SerializedName("subscriptionPlanProvider")
    @Expose
    private String subscriptionPlanProvider;

    public Integer getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Employer getEmployer() {
        return employer;
    }

    public void setEmployer(Employer employer) {
        this.employer = employer;
    }

    public Employee getEmployee() {
        return employee;
    }

    public void setEmployee(Employee employee) {
        this.employee = employee;
    }

    public NextSchedule getNextSchedule() {
        return nextSchedule;
    }

    public void setNextSchedule(NextSchedule nextSchedule) {
        this.nextSchedule = nextSchedule;
    }

    public LatestTwoWeeksTimeEntry getLatestTwoWeeksTimeEntry() {
        return latestTwoWeeksTimeEntry;
    }

    public void setLatestTwoWeeksTimeEntry(LatestTwoWeeksTimeEntry latestTwoWeeksTimeEntry) {
        this.latestTwoWeeksTimeEntry = latestTwoWeeksTimeEntry;
    }

    public ClockInOutState getClockInOutState() {
        return clockInOutState;
    }

    public void setClockInOutState(ClockInOutState clockInOutState) {
        this.clockInOutState = clockInOutState;
    }

    /**
     * The getter returns the live list reference, not a copy, and may return null.
     */
    public List<EmployeePermission> getEmployeePermissions() {
        return employeePermissions;
    }

    public void setEmployeePermissions(List<EmployeePermission> employeePermissions) {
        this.employeePermissions = employeePermissions;
    }

    public List<EmployerOption> getEmployerOptions() {
        return employerOptions;
    }

    public void setEmployerOptions(List<EmployerOption> employerOptions) {
        this.employerOptions = employerOptions;
    }

    public List<DataTag_> getDataTags() {
        return dataTags;
    }

    public void setDataTags(List<DataTag_> dataTags) {
        this.dataTags = dataTags;
    }

    public Boolean getAcceptedMobileReviewAsk() {
        return acceptedMobileReviewAsk;
    }

    public void setAcceptedMobileReviewAsk(Boolean acceptedMobileReviewAsk) {
        this.acceptedMobileReviewAsk = acceptedMobileReviewAsk;
    }

    public Boolean getIsValidLicense() {
        return isValidLicense;
    }

    public void setIsValidLicense(Boolean isValidLicense) {
        this.isValidLicense = isValidLicense;
    }

    public String getSubscriptionPlanProvider() {
        return subscriptionPlanProvider;
    }

    public void setSubscriptionPlanProvider(String subscriptionPlanProvider) {
        this.subscriptionPlanProvider = subscriptionPlanProvider;
    }

}
