/*
 * Holds the signed-in user's session for the whole process: identity, tokens, subscription
 * details, clock-in and break state, and permission flags. All of these are public mutable fields
 * that other code reads and writes directly. A single instance is created lazily by getInstance,
 * which also attaches the Employer singleton. releaseInstance drops that instance, so the next
 * getInstance starts again from the field defaults. toString dumps most fields for logging.
 */
package com.prisanix.common;

import com.prisanix.util.Helper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class User {

    /**
     * Null until the first getInstance call, and null again after releaseInstance.
     */
    private static User instance;

    /**
     * Static and constant: it returns true whatever the instance holds.
     */
    public static boolean isProduction() {
        return true;
    }

    public Employer employer;
    /**
     * Starts as an empty string rather than null, and appMode starts as "business"; other
     * reference fields start null.
     */
    public String eMailAddress = "";
    public String appMode = "business";

    public int EmployeeID;

    public String UserType;

    public String[] userAuthorities;

    public String realUserId;

    public String subscriptionProvider;

    public String SubscriptionID;

    public String PackageName;

    public List<String> subscription_enabledFeatures;

    public String Token;

    public String LastClockIn;
    public String LastClockOut;

    public String AuthToken;

    public String UserPin;
    public String ClockInReminder;
    public String ClockOutReminder;
    public String LastClockInTime;
    public String LastClockOutTime;
    public String LastBreakinTime;
    public String UsernameGenerate;
    public String PasswordGenerate;
    public String empName;
    public boolean isBlocked = false;

    public boolean isClockedIn;
    public boolean isBreakIn;
    public int currentClockMode;

    public boolean TimeSheetZeroScreenShown = false;

    /**
     * Defaults to 0 until it is set; it is stored as a long count of milliseconds.
     */
    public long SubscriptionExpireMilliSeconds = 0L;

    public boolean TimeEntryEditingAllowed;
    public boolean SeeCoworkersScheduleAllowed;

    public boolean AllowRecordingOfUNPaidBreaks;

    public boolean RESTRICT_CLOCK_IN_OUT_TO_RADIUS_WITHIN_JOB_LOCATION;
    /**
     * The distance limit is kept as text, next to the boolean that turns the restriction on.
     */
    public String RESTRICTED_DISTANCE_CLOCK_IN_OUT_WITHIN_JOB_LOCATION;

    public boolean RequireLocationForClockInOut = false;
    public boolean IsNetworkAvailable = true;

    public ArrayList<Employee> mEmployeeList;

    /**
     * The Employer reference is captured only when the instance is created. A later call returns
     * the same User with that same employer until releaseInstance runs.
     */
    public static User getInstance() {
        if (instance == null) {
            instance = new User();
            instance.employer = Employer.getInstance();
        }
        return instance;
    }

    /**
     * Only the static reference is cleared. Code that still holds the old User keeps seeing its
     * old field values.
     */
    public static void releaseInstance() {
        instance = null;
        Helper.logInfo("Calling deleteInstanceId()");
    }

    /**
     * Arrays.toString prints the authority entries themselves rather than the array identity. The
     * two location-restriction fields are not included in this output.
     */
    @Override
    public String toString() {
        return "User{" +
                "employer=" + employer +
                ", EmployeeID=" + EmployeeID +
                ", UserType='" + UserType + '\'' +
                ", userAuthorities=" + Arrays.toString(userAuthorities) +
                ", realUserId='" + realUserId + '\'' +
                ", subscriptionProvider='" + subscriptionProvider + '\'' +
                ", currentClockMode=" + currentClockMode +
                ", eMailAddress='" + eMailAddress + '\'' +
                ", appMode='" + appMode + '\'' +
                ", SubscriptionID='" + SubscriptionID + '\'' +
                ", PackageName='" + PackageName + '\'' +
                ", Token='" + Token + '\'' +
                ", LastClockIn='" + LastClockIn + '\'' +
                ", LastClockOut='" + LastClockOut + '\'' +
                ", AuthToken='" + AuthToken + '\'' +
                ", UserPin='" + UserPin + '\'' +
                ", ClockInReminder='" + ClockInReminder + '\'' +
                ", ClockOutReminder='" + ClockOutReminder + '\'' +
                ", LastClockInTime='" + LastClockInTime + '\'' +
                ", LastClockOutTime='" + LastClockOutTime + '\'' +
                ", LastBreakinTime='" + LastBreakinTime + '\'' +
                ", UsernameGenerate='" + UsernameGenerate + '\'' +
                ", PasswordGenerate='" + PasswordGenerate + '\'' +
                ", empName='" + empName + '\'' +
                ", isBlocked=" + isBlocked +
                ", isClockedIn=" + isClockedIn +
                ", isBreakIn=" + isBreakIn +
                ", TimeSheetZeroScreenShown=" + TimeSheetZeroScreenShown +
                ", SubscriptionExpireMilliSeconds=" + SubscriptionExpireMilliSeconds +
                ", TimeEntryEditingAllowed=" + TimeEntryEditingAllowed +
                ", SeeCoworkersScheduleAllowed=" + SeeCoworkersScheduleAllowed +
                ", AllowRecordingOfUNPaidBreaks=" + AllowRecordingOfUNPaidBreaks +
                ", RequireLocationForClockInOut=" + RequireLocationForClockInOut +
                ", IsNetworkAvailable=" + IsNetworkAvailable +
                ", mEmployeeList=" + mEmployeeList +
                ", subscription_enabledFeatures=" + subscription_enabledFeatures +
                '}';
    }
}
