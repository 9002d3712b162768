/*
 * Holds one record as Gson maps it from JSON. Each private field is filled from the key named in
 * its SerializedName annotation, and the paired getters and setters read and replace those values
 * with no checks or conversion. Every field uses a boxed or reference type and has no initializer,
 * so a key missing from the JSON leaves its field null rather than zero or false. AssignedToEntity
 * links to this object through its assignedEzEntity field.
 */
package com.prisanix.common.mod;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AssignedEzEntity {

    /**
     * SerializedName ties each field to that exact JSON key, case included. Expose matters only
     * when the Gson instance is built to exclude fields that lack it.
     */
    @SerializedName("userId")
    @Expose
    private Integer userId;
    @SerializedName("employerId")
    @Expose
    private Integer employerId;
    @SerializedName("employeeNumber")
    @Expose
    private String employeeNumber;
    /**
     * The team PIN is kept as a plain string, so a value sent as the string "0123" keeps its
     * leading zero, which a numeric type would drop.
     */
    @SerializedName("teamPin")
    @Expose
    private String teamPin;
    @SerializedName("employeeName")
    @Expose
    private String employeeName;
    @SerializedName("employeeContactEmail")
    @Expose
    private String employeeContactEmail;
    /**
     * A Double holds the rate, so decimal amounts carry binary floating-point rounding. A missing
     * key leaves it null.
     */
    @SerializedName("hourlyRate")
    @Expose
    private Double hourlyRate;
    @SerializedName("billingAddressSameAsHomeAddress")
    @Expose
    private Boolean billingAddressSameAsHomeAddress;
    /**
     * Like the other Boolean flags here, this is tri-state: true, false, or null when the key is
     * absent. Unboxing null in a condition throws NullPointerException.
     */
    @SerializedName("acceptedInvite")
    @Expose
    private Boolean acceptedInvite;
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
     * Timestamps stay as the raw strings received. Nothing in this class parses them or checks
     * their format.
     */
    @SerializedName("createdDateTimeIso")
    @Expose
    private String createdDateTimeIso;
    @SerializedName("prisaNixApiSource")
    @Expose
    private String prisaNixApiSource;
    /**
     * Compare ids with equals, not ==. On boxed Integers, == compares references and fails outside
     * the small cached range, for example for 1000 versus 1000.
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

    /**
     * Setters overwrite without validation and getters return the stored value as is, so null
     * checks fall to the caller.
     */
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

    public String getEmployeeNumber() {
        return employeeNumber;
    }

    public void setEmployeeNumber(String employeeNumber) {
        this.employeeNumber = employeeNumber;
    }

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
     * Can return null. Arithmetic such as hours times this value unboxes it and throws on null.
     */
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
