/*
 * Holds one employee record as Gson reads it from or writes it to JSON. Each field has @Expose and
 * a @SerializedName equal to its own Java name, so JSON keys map one to one onto the fields. Every
 * value is a boxed type or a String, so a key that is missing or null in the JSON leaves the field
 * null rather than false or zero. The accessors only read and write their own field, with no
 * checks, conversion or shared state, so they may be called in any order.
 */
package com.prisanix.common.model5;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson fills instances by reflection on the fields through the implicit no-argument constructor,
 * so the getters and setters serve application code, not the JSON mapping.
 */
public class ArchivedEmployee {

    @Expose
    @SerializedName ("acceptedInvite")
    private Boolean acceptedInvite;

    @Expose
    @SerializedName ("active")
    private Boolean active;

    @Expose
    @SerializedName ("archived")
    private Boolean archived;

    /**
     * Kept as the raw JSON string and never parsed here, so a malformed timestamp is stored and
     * returned unchanged.
     */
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
     * Double, so a JSON number such as 17.5 binds directly, and an absent rate stays null instead
     * of 0.0.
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
     * Returns the Integer as stored; unboxing it into an int throws NullPointerException when the
     * key was absent from the JSON.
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
     * Returns Boolean, not boolean, so using it directly in a condition throws
     * NullPointerException when the flag was missing; Boolean.TRUE.equals(...) treats null as
     * false.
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

    public Double getHourlyRate() {
        return hourlyRate;
    }
    /**
     * There is no range check, so a negative rate is kept exactly as given and written back out by
     * Gson.
     */
    public void setHourlyRate(Double hourlyRate) {
        this.hourlyRate = hourlyRate;
    }

    public String getArchivedDateTimeIso() {
        return archivedDateTimeIso;
    }
    public void setArchivedDateTimeIso(String archivedDateTimeIso) {
        this.archivedDateTimeIso = archivedDateTimeIso;
    }

    /**
     * This key is separate from "source" below; setting either one leaves the other unchanged.
     */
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

    /**
     * Like createdIso, it is stored as text and never compared or ordered here, so any ordering
     * between the two timestamps is up to the caller.
     */
    public String getUpdatedIso() {
        return updatedIso;
    }
    public void setUpdatedIso(String updatedIso) {
        this.updatedIso = updatedIso;
    }

    public String getSource() {
        return source;
    }
    public void setSource(String source) {
        this.source = source;
    }

}
