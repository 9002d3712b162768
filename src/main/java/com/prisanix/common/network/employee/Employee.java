/*
 * Holds one employee record read from JSON by Gson. Each annotated field takes the value of the
 * JSON key named in its @SerializedName, and the getters return those values unchanged, with no
 * validation or conversion. An absent key leaves a String or Object field null, an int 0 and a
 * boolean false. primaryJobCodeId is the only field with a setter. toString renders every field on
 * one line.
 */
package com.prisanix.common.network.employee;

import com.google.gson.annotations.SerializedName;

/**
 * Silences the IDE inspection that suggests narrowing the visibility of public members; compiled
 * behavior is unaffected.
 */
@SuppressWarnings("WeakerAccess")
public class Employee
{

    @SerializedName("homeStreetAddress")
    private String homeStreetAddress;

    @SerializedName("updateCount")
    private int updateCount;

    @SerializedName("source")
    private String source;

    /**
     * Declared as Object, so Gson builds whatever the JSON holds. Under its default settings a
     * number becomes a Double, a string a String and a nested object a map, so callers must check
     * the runtime type before doing arithmetic.
     */
    @SerializedName("doubleTimeRate")
    private Object doubleTimeRate;

    @SerializedName("employeeNumber")
    private String employeeNumber;

    @SerializedName("homeAddressState")
    private String homeAddressState;

    /**
     * Timestamps stay as raw strings. No parsing, time-zone handling or format check happens in
     * this class, so ordering or formatting them is up to callers.
     */
    @SerializedName("freeTrialStartDateTimeIso")
    private String freeTrialStartDateTimeIso;

    /**
     * A missing or JSON-null id leaves 0, because Gson does not assign null to a primitive field;
     * 0 therefore cannot be told apart from a real id of 0.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("billingAddressPostalCode")
    private String billingAddressPostalCode;

    @SerializedName("employeeName")
    private String employeeName;

    @SerializedName("billingAddressCity")
    private String billingAddressCity;

    @SerializedName("homeAddressPostalCode")
    private String homeAddressPostalCode;

    @SerializedName("employeeContactEmail")
    private String employeeContactEmail;

    @SerializedName("homePhone")
    private String homePhone;

    /**
     * Booleans behave the same way: false may mean an explicit false or no key at all.
     */
    @SerializedName("invited")
    private boolean invited;

    @SerializedName("active")
    private boolean active;

    @SerializedName("updatedIso")
    private String updatedIso;

    @SerializedName("employeeNameId")
    private String employeeNameId;

    /**
     * updatedIso and updatedDateTimeIso are read from separate keys, and nothing here keeps them
     * consistent or fills one from the other.
     */
    @SerializedName("updatedDateTimeIso")
    private String updatedDateTimeIso;

    @SerializedName("billingAddressAdditional")
    private String billingAddressAdditional;

    @SerializedName("billingStreetAddress")
    private String billingStreetAddress;

    @SerializedName("billingAddressState")
    private String billingAddressState;

    /**
     * Untyped like doubleTimeRate. A JSON value of 1.5 yields a Double of 1.5 under default Gson
     * settings, and toString prints it without quotes as overtimeRate=1.5.
     */
    @SerializedName("overtimeRate")
    private Object overtimeRate;

    @SerializedName("employerId")
    private int employerId;

    @SerializedName("mobilePhone")
    private String mobilePhone;

    @SerializedName("archiveStatus")
    private String archiveStatus;

    /**
     * Independent of employeeName: each comes from its own key, and neither falls back to the
     * other when null.
     */
    @SerializedName("name")
    private String name;

    @SerializedName("invitationRestriction")
    private int invitationRestriction;

    @SerializedName("overtimeHourlyRate")
    private Object overtimeHourlyRate;

    @SerializedName("fromArchivedEmployeeId")
    private int fromArchivedEmployeeId;

    @SerializedName("updateRestriction")
    private int updateRestriction;

    /**
     * createdDateTimeIso and createdIso are likewise separate keys with no consistency kept
     * between them.
     */
    @SerializedName("createdDateTimeIso")
    private String createdDateTimeIso;

    @SerializedName("updatedByUserId")
    private int updatedByUserId;

    /**
     * The five other rate fields share the Object typing; a JSON string such as "12.50" stays a
     * String and is not converted to a number.
     */
    @SerializedName("regularRate")
    private Object regularRate;

    @SerializedName("archiving")
    private boolean archiving;

    @SerializedName("teamPin")
    private String teamPin;

    @SerializedName("unarchiving")
    private boolean unarchiving;

    @SerializedName("primaryRole")
    private String primaryRole;

    @SerializedName("archived")
    private boolean archived;

    @SerializedName("inviteCount")
    private int inviteCount;

    @SerializedName("invitationPeriod")
    private int invitationPeriod;

    @SerializedName("sortId")
    private String sortId;

    @SerializedName("homeAddressCity")
    private String homeAddressCity;

    @SerializedName("acceptedMethod")
    private String acceptedMethod;

    @SerializedName("createdIso")
    private String createdIso;

    @SerializedName("inviteMethod")
    private String inviteMethod;

    @SerializedName("roleId")
    private int roleId;

    @SerializedName("doubleTimeHourlyRate")
    private Object doubleTimeHourlyRate;

    @SerializedName("updatePeriod")
    private int updatePeriod;

    @SerializedName("userId")
    private int userId;

    @SerializedName("homeAddressAdditional")
    private String homeAddressAdditional;

    @SerializedName("deleted")
    private boolean deleted;

    @SerializedName("acceptedInvite")
    private boolean acceptedInvite;

    @SerializedName("invitedIso")
    private String invitedIso;

    @SerializedName("hourlyRate")
    private Object hourlyRate;

    @SerializedName("individualAccount")
    private boolean individualAccount;

    /**
     * Only the flag is stored. Nothing here copies home address values into the billing fields
     * when it is true, so both sets hold exactly what the JSON sent.
     */
    @SerializedName("billingAddressSameAsHomeAddress")
    private boolean billingAddressSameAsHomeAddress;

    @SerializedName("billingPhone")
    private String billingPhone;

    private int primaryJobCodeId;

    public int getPrimaryJobCodeId() {
        return primaryJobCodeId;
    }

    /**
     * Replaces whatever deserialization stored, with no range check, so 0 or negative values are
     * kept as given and show up in later getter calls and toString.
     */
    public void setPrimaryJobCodeId(int primaryJobCodeId) {
        this.primaryJobCodeId = primaryJobCodeId;
    }

    public String getHomeStreetAddress(){
        return homeStreetAddress;
    }

    public int getUpdateCount(){
        return updateCount;
    }

    public String getSource(){
        return source;
    }

    public Object getDoubleTimeRate(){
        return doubleTimeRate;
    }

    public String getEmployeeNumber(){
        return employeeNumber;
    }

    public String getHomeAddressState(){
        return homeAddressState;
    }

    public String getFreeTrialStartDateTimeIso(){
        return freeTrialStartDateTimeIso;
    }

    public int getId(){
        return id;
    }

    public String getBillingAddressPostalCode(){
        return billingAddressPostalCode;
    }

    public String getEmployeeName(){
        return employeeName;
    }

    public String getBillingAddressCity(){
        return billingAddressCity;
    }

    public String getHomeAddressPostalCode(){
        return homeAddressPostalCode;
    }

    public String getEmployeeContactEmail(){
        return employeeContactEmail;
    }

    public String getHomePhone(){
        return homePhone;
    }

    public boolean isInvited(){
        return invited;
    }

    public boolean isActive(){
        return active;
    }

    public String getUpdatedIso(){
        return updatedIso;
    }

    public String getEmployeeNameId(){
        return employeeNameId;
    }

    public String getUpdatedDateTimeIso(){
        return updatedDateTimeIso;
    }

    public String getBillingAddressAdditional(){
        return billingAddressAdditional;
    }

    public String getBillingStreetAddress(){
        return billingStreetAddress;
    }

    public String getBillingAddressState(){
        return billingAddressState;
    }

    public Object getOvertimeRate(){
        return overtimeRate;
    }

    public int getEmployerId(){
        return employerId;
    }

    public String getMobilePhone(){
        return mobilePhone;
    }

    public String getArchiveStatus(){
        return archiveStatus;
    }

    public String getName(){
        return name;
    }

    public int getInvitationRestriction(){
        return invitationRestriction;
    }

    public Object getOvertimeHourlyRate(){
        return overtimeHourlyRate;
    }

    public int getFromArchivedEmployeeId(){
        return fromArchivedEmployeeId;
    }

    public int getUpdateRestriction(){
        return updateRestriction;
    }

    public String getCreatedDateTimeIso(){
        return createdDateTimeIso;
    }

    public int getUpdatedByUserId(){
        return updatedByUserId;
    }

    public Object getRegularRate(){
        return regularRate;
    }

    public boolean isArchiving(){
        return archiving;
    }

    public String getTeamPin(){
        return teamPin;
    }

    public boolean isUnarchiving(){
        return unarchiving;
    }

    public String getPrimaryRole(){
        return primaryRole;
    }

    public boolean isArchived(){
        return archived;
    }

    public int getInviteCount(){
        return inviteCount;
    }

    public int getInvitationPeriod(){
        return invitationPeriod;
    }

    public String getSortId(){
        return sortId;
    }

    public String getHomeAddressCity(){
        return homeAddressCity;
    }

    public String getAcceptedMethod(){
        return acceptedMethod;
    }

    public String getCreatedIso(){
        return createdIso;
    }

    public String getInviteMethod(){
        return inviteMethod;
    }

    public int getRoleId(){
        return roleId;
    }

    public Object getDoubleTimeHourlyRate(){
        return doubleTimeHourlyRate;
    }

    public int getUpdatePeriod(){
        return updatePeriod;
    }

    public int getUserId(){
        return userId;
    }

    public String getHomeAddressAdditional(){
        return homeAddressAdditional;
    }

    public boolean isDeleted(){
        return deleted;
    }

    public boolean isAcceptedInvite(){
        return acceptedInvite;
    }

    public String getInvitedIso(){
        return invitedIso;
    }

    public Object getHourlyRate(){
        return hourlyRate;
    }

    public boolean isIndividualAccount(){
        return individualAccount;
    }

    public boolean isBillingAddressSameAsHomeAddress(){
        return billingAddressSameAsHomeAddress;
    }

    public String getBillingPhone(){
        return billingPhone;
    }

    /**
     * Lists every field in declaration order, ending with primaryJobCodeId. String values are
     * wrapped in single quotes while numbers, booleans and the Object rates are not. A null name
     * prints as name='null', while a Double regularRate of 12.5 prints as regularRate=12.5.
     */
    @Override
    public String toString(){
        // The result includes the phone, email, address and teamPin values as stored, so any
        // caller that logs it writes them out as well.
        return
                "Employee{" +
                        "homeStreetAddress='" + homeStreetAddress + '\'' +
                        ", updateCount=" + updateCount +
                        ", source='" + source + '\'' +
                        ", doubleTimeRate=" + doubleTimeRate +
                        ", employeeNumber='" + employeeNumber + '\'' +
                        ", homeAddressState='" + homeAddressState + '\'' +
                        ", freeTrialStartDateTimeIso='" + freeTrialStartDateTimeIso + '\'' +
                        ", id=" + id +
                        ", billingAddressPostalCode='" + billingAddressPostalCode + '\'' +
                        ", employeeName='" + employeeName + '\'' +
                        ", billingAddressCity='" + billingAddressCity + '\'' +
                        ", homeAddressPostalCode='" + homeAddressPostalCode + '\'' +
                        ", employeeContactEmail='" + employeeContactEmail + '\'' +
                        ", homePhone='" + homePhone + '\'' +
                        ", invited=" + invited +
                        ", active=" + active +
                        ", updatedIso='" + updatedIso + '\'' +
                        ", employeeNameId='" + employeeNameId + '\'' +
                        ", updatedDateTimeIso='" + updatedDateTimeIso + '\'' +
                        ", billingAddressAdditional='" + billingAddressAdditional + '\'' +
                        ", billingStreetAddress='" + billingStreetAddress + '\'' +
                        ", billingAddressState='" + billingAddressState + '\'' +
                        ", overtimeRate=" + overtimeRate +
                        ", employerId=" + employerId +
                        ", mobilePhone='" + mobilePhone + '\'' +
                        ", archiveStatus='" + archiveStatus + '\'' +
                        ", name='" + name + '\'' +
                        ", invitationRestriction=" + invitationRestriction +
                        ", overtimeHourlyRate=" + overtimeHourlyRate +
                        ", fromArchivedEmployeeId=" + fromArchivedEmployeeId +
                        ", updateRestriction=" + updateRestriction +
                        ", createdDateTimeIso='" + createdDateTimeIso + '\'' +
                        ", updatedByUserId=" + updatedByUserId +
                        ", regularRate=" + regularRate +
                        ", archiving=" + archiving +
                        ", teamPin='" + teamPin + '\'' +
                        ", unarchiving=" + unarchiving +
                        ", primaryRole='" + primaryRole + '\'' +
                        ", archived=" + archived +
                        ", inviteCount=" + inviteCount +
                        ", invitationPeriod=" + invitationPeriod +
                        ", sortId='" + sortId + '\'' +
                        ", homeAddressCity='" + homeAddressCity + '\'' +
                        ", acceptedMethod='" + acceptedMethod + '\'' +
                        ", createdIso='" + createdIso + '\'' +
                        ", inviteMethod='" + inviteMethod + '\'' +
                        ", roleId=" + roleId +
                        ", doubleTimeHourlyRate=" + doubleTimeHourlyRate +
                        ", updatePeriod=" + updatePeriod +
                        ", userId=" + userId +
                        ", homeAddressAdditional='" + homeAddressAdditional + '\'' +
                        ", deleted=" + deleted +
                        ", acceptedInvite=" + acceptedInvite +
                        ", invitedIso='" + invitedIso + '\'' +
                        ", hourlyRate=" + hourlyRate +
                        ", individualAccount=" + individualAccount +
                        ", billingAddressSameAsHomeAddress=" + billingAddressSameAsHomeAddress +
                        ", billingPhone='" + billingPhone + '\'' +
                        ", primaryJobCodeId=" + primaryJobCodeId +
                        "}";
    }
}
