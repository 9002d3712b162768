/*
 * Holds an employer record read from JSON by Gson, each field taking the value of the key in its
 * @SerializedName. The getters only return stored values: no setters, no validation and no
 * conversion. Missing keys leave Strings null, ints 0 and the boolean false. Unlike Employee and
 * EmployerOptionsItem, it does not override toString, so printing an instance shows only the class
 * name and hash code.
 */
package com.prisanix.common.network.employee;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("WeakerAccess")
public class Employer
{

    @SerializedName("mainContactNumber")
    private String mainContactNumber;

    @SerializedName("city")
    private String city;

    /**
     * This key and address_postalcode use snake_case in the JSON, while every other key here is
     * camelCase. The annotation bridges that gap, so the field name can change but the key string
     * must stay as written.
     */
    @SerializedName("address_state")
    private String addressState;

    @SerializedName("employerName")
    private String employerName;

    /**
     * Counts, periods and restrictions are plain ints read as sent. Nothing here compares
     * archivedEmployeeCount with archivedEmployeeRestriction or checks the deleted-employee trio
     * against each other.
     */
    @SerializedName("archivedEmployeeCount")
    private int archivedEmployeeCount;

    @SerializedName("source")
    private String source;

    /**
     * enabled is false both when the JSON says false and when the key is absent.
     */
    @SerializedName("enabled")
    private boolean enabled;

    /**
     * Date-like values, including creationDateString and freeTrialStartDateString, stay as raw
     * strings. Any parsing is left to callers.
     */
    @SerializedName("lastDeletedEmployeeOnIso")
    private String lastDeletedEmployeeOnIso;

    @SerializedName("deletedEmployeeCount")
    private int deletedEmployeeCount;

    @SerializedName("creationDateString")
    private String creationDateString;

    /**
     * A missing or JSON-null id leaves 0, because Gson assigns nothing to a primitive when the
     * value is null.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("createdIso")
    private String createdIso;

    @SerializedName("freeTrialStartDateString")
    private String freeTrialStartDateString;

    @SerializedName("address_postalcode")
    private String addressPostalcode;

    @SerializedName("deletedEmployeePeriod")
    private int deletedEmployeePeriod;

    @SerializedName("archivedEmployeeRestriction")
    private int archivedEmployeeRestriction;

    @SerializedName("updatedIso")
    private String updatedIso;

    @SerializedName("userId")
    private int userId;

    @SerializedName("subscriptionInfoId")
    private int subscriptionInfoId;

    @SerializedName("deletedEmployeeRestriction")
    private int deletedEmployeeRestriction;

    @SerializedName("streetAddress")
    private String streetAddress;

    @SerializedName("archivedEmployeePeriod")
    private int archivedEmployeePeriod;

    @SerializedName("lastArchivedEmployeeOnIso")
    private String lastArchivedEmployeeOnIso;

    @SerializedName("additionalAddress")
    private String additionalAddress;

    @SerializedName("businessType")
    private String businessType;

    public String getMainContactNumber(){
        return mainContactNumber;
    }

    public String getCity(){
        return city;
    }

    public String getAddressState(){
        return addressState;
    }

    public String getEmployerName(){
        return employerName;
    }

    public int getArchivedEmployeeCount(){
        return archivedEmployeeCount;
    }

    public String getSource(){
        return source;
    }

    public boolean isEnabled(){
        return enabled;
    }

    public String getLastDeletedEmployeeOnIso(){
        return lastDeletedEmployeeOnIso;
    }

    public int getDeletedEmployeeCount(){
        return deletedEmployeeCount;
    }

    public String getCreationDateString(){
        return creationDateString;
    }

    public int getId(){
        return id;
    }

    public String getCreatedIso(){
        return createdIso;
    }

    public String getFreeTrialStartDateString(){
        return freeTrialStartDateString;
    }

    public String getAddressPostalcode(){
        return addressPostalcode;
    }

    public int getDeletedEmployeePeriod(){
        return deletedEmployeePeriod;
    }

    public int getArchivedEmployeeRestriction(){
        return archivedEmployeeRestriction;
    }

    public String getUpdatedIso(){
        return updatedIso;
    }

    public int getUserId(){
        return userId;
    }

    public int getSubscriptionInfoId(){
        return subscriptionInfoId;
    }

    public int getDeletedEmployeeRestriction(){
        return deletedEmployeeRestriction;
    }

    public String getStreetAddress(){
        return streetAddress;
    }

    public int getArchivedEmployeePeriod(){
        return archivedEmployeePeriod;
    }

    public String getLastArchivedEmployeeOnIso(){
        return lastArchivedEmployeeOnIso;
    }

    public String getAdditionalAddress(){
        return additionalAddress;
    }

    public String getBusinessType(){
        return businessType;
    }
}
