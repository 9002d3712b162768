/*
 * Holds one employer record that Gson maps from JSON key by key, using wrapper types so absent
 * keys stay null. Most JSON keys are camel case, but the state and postal-code keys use snake case
 * and are mapped to camel-case fields through @SerializedName. Dates arrive as strings and are
 * stored unparsed. Besides plain accessors, toString renders every field on one line for logging
 * or debugging.
 */
package com.prisanix.common.model3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Employer {

    @SerializedName( "userId" )
    @Expose
    private Integer userId;

    @SerializedName( "subscriptionInfoId" )
    @Expose
    private Integer subscriptionInfoId;

    /**
     * Kept as received. No date parsing happens here, so format checks belong to the caller.
     */
    @SerializedName( "freeTrialStartDateString" )
    @Expose
    private String freeTrialStartDateString;

    @SerializedName( "employerName" )
    @Expose
    private String employerName;

    @SerializedName( "streetAddress" )
    @Expose
    private String streetAddress;

    @SerializedName( "additionalAddress" )
    @Expose
    private String additionalAddress;

    @SerializedName( "city" )
    @Expose
    private String city;

    /**
     * A String keeps a leading plus sign, leading zeros and separators that a numeric type would
     * lose.
     */
    @SerializedName( "mainContactNumber" )
    @Expose
    private String mainContactNumber;

    /**
     * Null when absent. Unboxing a null value throws NullPointerException.
     */
    @SerializedName( "enabled" )
    @Expose
    private Boolean enabled;

    @SerializedName( "creationDateString" )
    @Expose
    private String creationDateString;

    @SerializedName( "prisaNixApiSource" )
    @Expose
    private String prisaNixApiSource;

    @SerializedName( "id" )
    @Expose
    private Integer id;

    @SerializedName( "createdIso" )
    @Expose
    private String createdIso;

    @SerializedName( "updatedIso" )
    @Expose
    private String updatedIso;

    @SerializedName( "source" )
    @Expose
    private String source;

    /**
     * The JSON key is "address_state" while the field is addressState. Renaming the field does not
     * affect the JSON, but changing the annotation's string does.
     */
    @SerializedName( "address_state" )
    @Expose
    private String addressState;

    /**
     * Mapped from "address_postalcode" and kept as text, so postal codes with letters or leading
     * zeros survive.
     */
    @SerializedName( "address_postalcode" )
    @Expose
    private String addressPostalcode;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId( Integer userId ) {
        this.userId = userId;
    }

    public Integer getSubscriptionInfoId() {
        return subscriptionInfoId;
    }

    public void setSubscriptionInfoId( Integer subscriptionInfoId ) {
        this.subscriptionInfoId = subscriptionInfoId;
    }

    public String getFreeTrialStartDateString() {
        return freeTrialStartDateString;
    }

    public void setFreeTrialStartDateString( String freeTrialStartDateString ) {
        this.freeTrialStartDateString = freeTrialStartDateString;
    }

    public String getEmployerName() {
        return employerName;
    }

    public void setEmployerName( String employerName ) {
        this.employerName = employerName;
    }

    public String getStreetAddress() {
        return streetAddress;
    }

    public void setStreetAddress( String streetAddress ) {
        this.streetAddress = streetAddress;
    }

    public String getAdditionalAddress() {
        return additionalAddress;
    }

    public void setAdditionalAddress( String additionalAddress ) {
        this.additionalAddress = additionalAddress;
    }

    public String getCity() {
        return city;
    }

    public void setCity( String city ) {
        this.city = city;
    }

    public String getMainContactNumber() {
        return mainContactNumber;
    }

    public void setMainContactNumber( String mainContactNumber ) {
        this.mainContactNumber = mainContactNumber;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled( Boolean enabled ) {
        this.enabled = enabled;
    }

    public String getCreationDateString() {
        return creationDateString;
    }

    public void setCreationDateString( String creationDateString ) {
        this.creationDateString = creationDateString;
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
        this.source = source;
    }

    public String getAddressState() {
        return addressState;
    }

    public void setAddressState( String addressState ) {
        this.addressState = addressState;
    }

    public String getAddressPostalcode() {
        return addressPostalcode;
    }

    public void setAddressPostalcode( String addressPostalcode ) {
        // Stores the text as given, with no format check.
        this.addressPostalcode = addressPostalcode;
    }

    /**
     * Lists every field in declaration order, so a newly added field appears here only if it is
     * appended by hand.
     */
    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numbers and Booleans are not. String
        // concatenation turns null into the text null, so an absent city prints city='null',
        // indistinguishable from the literal word. For example, an Employer with only id=5 set
        // prints userId=null and subscriptionInfoId=null, then the quoted nulls, then id=5.
        return "Employer{" + "userId=" + userId + ", subscriptionInfoId=" + subscriptionInfoId + ", freeTrialStartDateString='" + freeTrialStartDateString + "', employerName='" + employerName + "', streetAddress='" + streetAddress + "', additionalAddress='" + additionalAddress + "', city='" + city + "', mainContactNumber='" + mainContactNumber + "', enabled=" + enabled + ", creationDateString='" + creationDateString + "', prisaNixApiSource='" + prisaNixApiSource + "', id=" + id + ", createdIso='" + createdIso + "', updatedIso='" + updatedIso + "', source='" + source + "', addressState='" + addressState + "', addressPostalcode='" + addressPostalcode + "'}";
    }

}
