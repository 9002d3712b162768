/*
 * Maps an employee JSON object to Java fields through Gson annotations, with private fields behind
 * plain getters and setters. Every field carries @SerializedName with its own name and @Expose, so
 * it takes part in serialization even when Gson is built to skip non-exposed fields. All fields
 * use wrapper or String types, so a key missing from the JSON leaves the field null rather than 0
 * or false. Timestamps stay as raw strings; nothing here parses them.
 */
package com.prisanix.common.TimezoneClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Employee {

    /**
     * Integer wrappers keep absent ids as null; unboxing such a getter into an int throws
     * NullPointerException.
     */
    @SerializedName("userId")
    @Expose
    private Integer userId;
    @SerializedName("employerId")
    @Expose
    private Integer employerId;
    @SerializedName("primaryRole")
    @Expose
    private String primaryRole;
    @SerializedName("employeeName")
    @Expose
    private String employeeName;
    @SerializedName("employeeContactEmail")
    @Expose
    private String employeeContactEmail;
    /**
     * Double allows null when no rate is sent, so arithmetic on the getter result needs a null
     * check first.
     */
    @SerializedName("hourlyRate")
    @Expose
    private Double hourlyRate;
    @SerializedName("billingAddressSameAsHomeAddress")
    @Expose
    private Boolean billingAddressSameAsHomeAddress;
    @SerializedName("acceptedInvite")
    @Expose
    private Boolean acceptedInvite;
    /**
     * Boolean wrappers hold three states: true, false, or null when the key is absent. A test like
     * if (getActive()) throws NullPointerException on null, while Boolean.TRUE.equals(getActive())
     * treats null as false.
     */
    @SerializedName("active")
    @Expose
    private Boolean active;
    @SerializedName("archived")
    @Expose
    private Boolean archived;
    @SerializedName("deleted")
    @Expose
    private Boolean deleted;
    @SerializedName("individualAccount")
    @Expose
    private Boolean individualAccount;
    @SerializedName("invited")
    @Expose
    private Boolean invited;
    /**
     * Kept as the raw JSON string; any date handling happens wherever it is read.
     */
    @SerializedName("createdDateTimeIso")
    @Expose
    private String createdDateTimeIso;

    /**
     * These accessors appear before the teamPin field declaration; Java allows the order, and the
     * Gson mapping depends only on the annotations.
     */
    public String getTeamPin() {
        return teamPin;
    }

    public void setTeamPin(String teamPin) {
        this.teamPin = teamPin;
    }

    @SerializedName("teamPin")
    @Expose
    private String teamPin;
    @SerializedName("prisaNixApiSource")
    @Expose
    private String prisaNixApiSource;
    /**
     * The record id is kept apart from userId and employerId; all three are distinct values.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("createdIso")
    @Expose
    private String createdIso;
    @SerializedName("updatedIso")
    @Expose
    private String updatedIso;
    @SerializedName("source")
    @Expose
    private String source;

    public String getPrimaryRole() {
        return primaryRole;
    }

    public void setPrimaryRole(String primaryRole) {
        this.primaryRole = primaryRole;
    }

    /**
     * Returns the field declared just below, which is mapped from the JSON key "primaryJobCodeId".
     */
    public Integer getPrimaryJobCodeId() {
        return primaryJobCodeId;
    }

    public void setPrimaryJobCodeId(Integer primaryJobCodeId) {
        this.primaryJobCodeId = primaryJobCodeId;
    }

    @SerializedName("primaryJobCodeId")
    @Expose
    private Integer primaryJobCodeId;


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

    public Double getHourlyRate() {
        return hourlyRate;
    }

    public void setHourlyRate(Double hourlyRate) {
        this.hourlyRate = hourlyRate;
    }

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

    /**
     * Returns the wrapper unchanged, so null can reach callers.
     */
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

    public Boolean getInvited() {
        return invited;
    }

    public void setInvited(Boolean invited) {
        this.invited = invited;
    }

    public String getCreatedDateTimeIso() {
        return createdDateTimeIso;
    }

    public void setCreatedDateTimeIso(String createdDateTimeIso) {
        this.createdDateTimeIso = createdDateTimeIso;
    }

    public String getPrisaNixApiSource() {
        return prisaNixApiSource;
    }

    public void setPrisaNixApiSource(String prisaNixApiSource) {
        this.prisaNixApiSource = prisaNixApiSource;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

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

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

}
