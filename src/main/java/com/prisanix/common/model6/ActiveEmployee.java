/*
 * Holds one employee record bound by Gson, using the same JSON keys and field types as
 * ArchivedEmployee in model5, so the same payload can populate either class. Every field is boxed
 * or a String, so any key absent from the JSON stays null. Timestamps and email stay as unparsed
 * text. Accessors touch only their own field, with no validation or cross-field rules, so the
 * flags active, archived, deleted and invited can hold any combination the JSON supplies.
 */
package com.prisanix.common.model6;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Instances are built and filled by Gson reflection through the implicit no-argument constructor;
 * nothing here ties the class to the model5 type, so a change to one class is not carried over to
 * the other.
 */
public class ActiveEmployee {

    @Expose
    @SerializedName ("acceptedInvite")
    private Boolean acceptedInvite;

    @Expose
    @SerializedName ("active")
    private Boolean active;

    @Expose
    @SerializedName ("archived")
    private Boolean archived;

    @Expose
    @SerializedName ("archivedDateTimeIso")
    private String archivedDateTimeIso;

    @Expose
    @SerializedName ("billingAddressSameAsHomeAddress")
    private Boolean billingAddressSameAsHomeAddress;

    @Expose
    @SerializedName ("createdIso")
    private String createdIso;

    @Expose
    @SerializedName ("deleted")
    private Boolean deleted;

    @Expose
    @SerializedName ("employeeContactEmail")
    private String employeeContactEmail;

    @Expose
    @SerializedName ("employeeName")
    private String employeeName;

    @Expose
    @SerializedName ("employeeNumber")
    private String employeeNumber;

    @Expose
    @SerializedName ("employerId")
    private Integer employerId;

    @Expose
    @SerializedName ("prisaNixApiSource")
    private String prisaNixApiSource;

    /**
     * A JSON integer such as 20 still binds here as 20.0, because Gson widens it to Double.
     */
    @Expose
    @SerializedName ("hourlyRate")
    private Double hourlyRate;

    @Expose
    @SerializedName ("id")
    private Integer id;

    @Expose
    @SerializedName ("individualAccount")
    private Boolean individualAccount;

    @Expose
    @SerializedName ("invited")
    private Boolean invited;

    @Expose
    @SerializedName ("oldEmployeeId")
    private Integer oldEmployeeId;

    @Expose
    @SerializedName ("roleId")
    private Integer roleId;

    @Expose
    @SerializedName ("source")
    private String source;

    /**
     * Kept as a String, so leading zeros in a numeric-looking PIN survive a round trip through
     * JSON.
     */
    @Expose
    @SerializedName ("teamPin")
    private String teamPin;

    @Expose
    @SerializedName ("updatedIso")
    private String updatedIso;

    @Expose
    @SerializedName ("userId")
    private Integer userId;

    /**
     * Returns null when the JSON had no oldEmployeeId, so code that unboxes the value must check
     * for null first.
     */
    public Integer getOldEmployeeId() {
        return oldEmployeeId;
    }

    public void setOldEmployeeId(Integer oldEmployeeId) {
        this.oldEmployeeId = oldEmployeeId;
    }

    public Integer getUserId() {
        return userId;
    }
    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getEmployerId() {
        return employerId;
    }
    public void setEmployerId(Integer employerId) {
        this.employerId = employerId;
    }

    public Integer getRoleId() {
        return roleId;
    }
    public void setRoleId(Integer roleId) {
        this.roleId = roleId;
    }

    public String getEmployeeNumber() { return employeeNumber; }
    public void setEmployeeNumber(String employeeNumber) { this.employeeNumber = employeeNumber; }

    public String getTeamPin() {
        return teamPin;
    }

    public void setTeamPin(String teamPin) {
        this.teamPin = teamPin;
    }

    public String getEmployeeName() {
        return employeeName;
    }
    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getEmployeeContactEmail() {
        return employeeContactEmail;
    }
    public void setEmployeeContactEmail(String employeeContactEmail) {
        this.employeeContactEmail = employeeContactEmail;
    }

    /**
     * A null result means the key was missing, which is a different state from an explicit false,
     * and only the Boolean type keeps that difference.
     */
    public Boolean getBillingAddressSameAsHomeAddress() {
        return billingAddressSameAsHomeAddress;
    }
    public void setBillingAddressSameAsHomeAddress(Boolean billingAddressSameAsHomeAddress) {
        this.billingAddressSameAsHomeAddress = billingAddressSameAsHomeAddress;
    }

    public Boolean getAcceptedInvite() {
        return acceptedInvite;
    }
    public void setAcceptedInvite(Boolean acceptedInvite) {
        this.acceptedInvite = acceptedInvite;
    }

    public Boolean getActive() {
        return active;
    }
    public void setActive(Boolean active) {
        this.active = active;
    }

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

    public Boolean getIndividualAccount() {
        return individualAccount;
    }
    public void setIndividualAccount(Boolean individualAccount) {
        this.individualAccount = individualAccount;
    }

    public Boolean getInvited() { return invited; }
    public void setInvited(Boolean invited) {
        this.invited = invited;
    }

    /**
     * Unboxing this into a double throws NullPointerException when the rate was absent.
     */
    public Double getHourlyRate() {
        return hourlyRate;
    }
    public void setHourlyRate(Double hourlyRate) {
        this.hourlyRate = hourlyRate;
    }

    /**
     * The value is never checked against archived, so a timestamp can be present while the
     * archived flag is false or null.
     */
    public String getArchivedDateTimeIso() {
        return archivedDateTimeIso;
    }
    public void setArchivedDateTimeIso(String archivedDateTimeIso) {
        this.archivedDateTimeIso = archivedDateTimeIso;
    }

    public String getPrisaNixApiSource() {
        return prisaNixApiSource;
    }
    public void setPrisaNixApiSource(String prisaNixApiSource) {
        this.prisaNixApiSource = prisaNixApiSource;
    }

    public Integer getId() { return id; }
    public void setId(Integer id) { this.id = id; }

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
     * This key is distinct from prisaNixApiSource, and the two are stored independently.
     */
    public String getSource() {
        return source;
    }
    public void setSource(String source) {
        this.source = source;
    }
}
