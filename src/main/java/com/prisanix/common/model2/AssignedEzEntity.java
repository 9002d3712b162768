/*
 * Holds one entity record in its JSON form. Gson maps each key to the field of the same name
 * through @SerializedName. @Expose keeps every field for both reading and writing when the Gson
 * instance is built to exclude unannotated fields. Every field uses a wrapper type, so a key
 * missing from the JSON leaves the field null rather than 0 or false. DataTag nests this class
 * under the key "assignedEzEntity", so parsing a DataTag fills this object in the same pass. The
 * accessors only read and assign, with no checks or conversions.
 */
package com.prisanix.common.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Gson builds instances through the implicit no-argument
 * constructor. Adding a constructor with parameters and no no-argument one would make Gson create
 * instances without running any field initializers.
 */
public class AssignedEzEntity {

    @SerializedName( "userId" )
    @Expose
    private Integer userId;

    @SerializedName( "employerId" )
    @Expose
    private Integer employerId;

    @SerializedName( "roleId" )
    @Expose
    private Integer roleId;

    @SerializedName( "primaryRole" )
    @Expose
    private String primaryRole;

    /**
     * Kept as a String, so leading zeros or non-digit characters arrive exactly as sent.
     */
    @SerializedName( "teamPin" )
    @Expose
    private String teamPin;

    @SerializedName( "primaryJobCodeId" )
    @Expose
    private Integer primaryJobCodeId;

    @SerializedName( "employeeName" )
    @Expose
    private String employeeName;
    
    @SerializedName( "employeeContactEmail" )
    @Expose
    private String employeeContactEmail;

    /**
     * The JSON number is parsed into a binary double and never rounded. A value such as 12.10 may
     * therefore not be exact, and money arithmetic on it can drift by tiny fractions.
     */
    @SerializedName( "hourlyRate" )
    @Expose
    private Double hourlyRate;

    /**
     * Each Boolean below has three states, with null meaning the key was absent. Unboxing a null
     * one, as in if (getActive()), throws NullPointerException, while
     * Boolean.TRUE.equals(getActive()) treats null as false.
     */
    @SerializedName( "billingAddressSameAsHomeAddress" )
    @Expose
    private Boolean billingAddressSameAsHomeAddress;

    @SerializedName( "acceptedInvite" )
    @Expose
    private Boolean acceptedInvite;

    @SerializedName( "active" )
    @Expose
    private Boolean active;

    @SerializedName( "archived" )
    @Expose
    private Boolean archived;

    @SerializedName( "deleted" )
    @Expose
    private Boolean deleted;

    @SerializedName( "individualAccount" )
    @Expose
    private Boolean individualAccount;

    @SerializedName( "invited" )
    @Expose
    private Boolean invited;

    /**
     * Date-like fields in this class are plain text. They are never parsed or validated here, so
     * any comparison or conversion is the caller's job.
     */
    @SerializedName( "createdDateTimeIso" )
    @Expose
    private String createdDateTimeIso;

    @SerializedName( "prisaNixApiSource" )
    @Expose
    private String prisaNixApiSource;

    /**
     * id is read from its own key, independent of userId and employerId. Nothing here ties the
     * three together.
     */
    @SerializedName( "id" )
    @Expose
    private Integer id;

    @SerializedName( "createdIso" )
    @Expose
    private String createdIso;

    @SerializedName( "updatedIso" )
    @Expose
    private String updatedIso;

    /**
     * Typed as String here, while Permission declares its "source" as Object. Shared code that
     * copies one into the other must convert.
     */
    @SerializedName( "source" )
    @Expose
    private String source;

    public Integer getUserId() {
        return userId;
    }

    /**
     * Setters store whatever they are given, null included. With Gson's default settings a null
     * field is left out of serialized output rather than written as null.
     */
    public void setUserId( Integer userId ) {
        this.userId = userId;
    }

    public Integer getEmployerId() {
        return employerId;
    }

    public void setEmployerId( Integer employerId ) {
        this.employerId = employerId;
    }

    public Integer getRoleId() {
        return roleId;
    }

    public void setRoleId( Integer roleId ) {
        this.roleId = roleId;
    }

    public String getPrimaryRole() {
        return primaryRole;
    }

    public void setPrimaryRole( String primaryRole ) {
        this.primaryRole = primaryRole;
    }

    public String getTeamPin() {
        return teamPin;
    }

    public void setTeamPin( String teamPin ) {
        this.teamPin = teamPin;
    }

    public Integer getPrimaryJobCodeId() {
        return primaryJobCodeId;
    }

    public void setPrimaryJobCodeId( Integer primaryJobCodeId ) {
        this.primaryJobCodeId = primaryJobCodeId;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName( String employeeName ) {
        this.employeeName = employeeName;
    }

    public String getEmployeeContactEmail() {
        return employeeContactEmail;
    }

    public void setEmployeeContactEmail( String employeeContactEmail ) {
        this.employeeContactEmail = employeeContactEmail;
    }

    public Double getHourlyRate() {
        return hourlyRate;
    }

    public void setHourlyRate( Double hourlyRate ) {
        this.hourlyRate = hourlyRate;
    }

    /**
     * May return null when the key was absent, so check before unboxing.
     */
    public Boolean getBillingAddressSameAsHomeAddress() {
        return billingAddressSameAsHomeAddress;
    }

    public void setBillingAddressSameAsHomeAddress( Boolean billingAddressSameAsHomeAddress ) {
        this.billingAddressSameAsHomeAddress = billingAddressSameAsHomeAddress;
    }

    public Boolean getAcceptedInvite() {
        return acceptedInvite;
    }

    public void setAcceptedInvite( Boolean acceptedInvite ) {
        this.acceptedInvite = acceptedInvite;
    }

    public Boolean getActive() {
        return active;
    }

    public void setActive( Boolean active ) {
        this.active = active;
    }

    public Boolean getArchived() {
        return archived;
    }

    public void setArchived( Boolean archived ) {
        this.archived = archived;
    }

    public Boolean getDeleted() {
        return deleted;
    }

    public void setDeleted( Boolean deleted ) {
        this.deleted = deleted;
    }

    public Boolean getIndividualAccount() {
        return individualAccount;
    }

    public void setIndividualAccount( Boolean individualAccount ) {
        this.individualAccount = individualAccount;
    }

    public Boolean getInvited() {
        return invited;
    }

    public void setInvited( Boolean invited ) {
        this.invited = invited;
    }

    public String getCreatedDateTimeIso() {
        return createdDateTimeIso;
    }

    public void setCreatedDateTimeIso( String createdDateTimeIso ) {
        this.createdDateTimeIso = createdDateTimeIso;
    }

    public String getPrisaNixApiSource() {
        return prisaNixApiSource;
    }

    public void setPrisaNixApiSource( String prisaNixApiSource ) {
        this.prisaNixApiSource = prisaNixApiSource;
    }

    public Integer getId() {
        return id;
    }

    public void setId( Integer id ) {
        this.id = id;
    }

    public String getCreatedIso() {
        return createdIso;
    }

    public void setCreatedIso( String createdIso ) {
        this.createdIso = createdIso;
    }

    public String getUpdatedIso() {
        return updatedIso;
    }

    public void setUpdatedIso( String updatedIso ) {
        this.updatedIso = updatedIso;
    }

    public String getSource() {
        return source;
    }

    public void setSource( String source ) {
        // Stores the reference as given, with no trimming or validation.
        this.source = source;
    }

}
