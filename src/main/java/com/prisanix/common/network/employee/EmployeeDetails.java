/*
 * Maps one response that bundles an Employee, its Employer, a list of EmployerOptionsItem and
 * further account state, filled by Gson from each @SerializedName key. There are no setters, and
 * the getters return the stored references, including the lists, which are null when their keys
 * are absent.
 */
package com.prisanix.common.network.employee;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("WeakerAccess")
public class EmployeeDetails
{
    @SerializedName("acceptedMobileReviewAsk")
    private boolean acceptedMobileReviewAsk;

    /**
     * activeBreak and the employeePermissions elements are untyped, so their runtime class depends
     * on the JSON and on Gson's settings.
     */
    @SerializedName("activeBreak")
    private Object activeBreak;

    @SerializedName("clockInOutState")
    private ClockInOutState clockInOutState;

    @SerializedName("dataTags")
    private List<DataTagsItem> dataTags;

    @SerializedName("employee")
    private Employee employee;

    @SerializedName("employeePermissions")
    private List<Object> employeePermissions;

    @SerializedName("employer")
    private Employer employer;

    @SerializedName("employerOptions")
    private List<EmployerOptionsItem> employerOptions;

    /**
     * errorCode (0 when absent) and message arrive in the same body as the data fields; this class
     * does not act on them, so callers must check them themselves.
     */
    @SerializedName("errorCode")
    private int errorCode;

    @SerializedName("isValidLicense")
    private boolean isValidLicense;

    @SerializedName("latestTwoWeeksTimeEntry")
    private LatestTwoWeeksTimeEntry latestTwoWeeksTimeEntry;

    @SerializedName("message")
    private String message;

    @SerializedName("nextSchedule")
    private NextSchedule nextSchedule;

    @SerializedName("subscriptionPlanProvider")
    private String subscriptionPlanProvider;

    public List<DataTagsItem> getDataTags(){
        return dataTags;
    }

    public Object getActiveBreak(){
        return activeBreak;
    }

    public boolean isAcceptedMobileReviewAsk(){
        return acceptedMobileReviewAsk;
    }

    public int getErrorCode(){
        return errorCode;
    }

    public List<EmployerOptionsItem> getEmployerOptions(){
        return employerOptions;
    }

    /**
     * Returns the typed field widened to Object, so callers must cast to LatestTwoWeeksTimeEntry
     * to reach its members.
     */
    public Object getLatestTwoWeeksTimeEntry(){
        return latestTwoWeeksTimeEntry;
    }

    public String getMessage(){
        return message;
    }

    public Employee getEmployee(){
        return employee;
    }

    public NextSchedule getNextSchedule(){
        return nextSchedule;
    }

    public Employer getEmployer(){
        return employer;
    }

    public List<Object> getEmployeePermissions(){
        return employeePermissions;
    }

    public ClockInOutState getClockInOutState(){
        return clockInOutState;
    }

    public boolean isIsValidLicense(){
        return isValidLicense;
    }

    public String getSubscriptionPlanProvider(){
        return subscriptionPlanProvider;
    }
}
