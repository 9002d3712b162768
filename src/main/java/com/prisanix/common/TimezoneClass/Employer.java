/*
 * Holds one employer record as Gson reads it from or writes it to JSON. Each field carries
 * @SerializedName, which gives its exact JSON key, and @Expose, which keeps it included when Gson
 * is built to skip unannotated fields. The class does no parsing or checking of its own: every
 * getter returns the stored field and every setter replaces it, so values stay exactly as the JSON
 * carried them. All fields are boxed or String types, so a key missing from the JSON leaves its
 * field null rather than zero or false.
 */
package com.prisanix.common.TimezoneClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Employer {

    /**
     * Integer rather than int, so callers must check for null before unboxing; a missing "userId"
     * key yields null, and unboxing that null throws NullPointerException.
     */
    @Expose
    @SerializedName("userId")
    private Integer userId;
    @Expose
    @SerializedName("subscriptionInfoId")
    private Integer subscriptionInfoId;
    @Expose
    @SerializedName("employerName")
    private String employerName;
    @Expose
    @SerializedName("streetAddress")
    private String streetAddress;
    @Expose
    @SerializedName("additionalAddress")
    private String additionalAddress;
    @Expose
    @SerializedName("city")
    private String city;
    @Expose
    @SerializedName("mainContactNumber")
    private String mainContactNumber;
    /**
     * Dates here stay as raw strings with no format enforced, so any text the JSON holds,
     * including an empty string, is stored unchanged and callers must parse it themselves.
     */
    @Expose
    @SerializedName("creationDateString")
    private String creationDateString;
    /**
     * Boolean has three states: true, false, and null when the JSON omits "enabled" or sends null;
     * using getEnabled() directly in an if unboxes it and throws on null.
     */
    @Expose
    @SerializedName("enabled")
    private Boolean enabled;
    @Expose
    @SerializedName("freeTrialStartDateString")
    private String freeTrialStartDateString;
    @Expose
    @SerializedName("prisaNixApiSource")
    private String prisaNixApiSource;
    /**
     * "id" and "userId" are separate keys, and Gson fills each from its own key only, so setting
     * one never changes the other.
     */
    @Expose
    @SerializedName("id")
    private Integer id;
    /**
     * Like the other date fields, createdIso and updatedIso are kept as strings, with no parsing
     * or check that they hold a valid timestamp.
     */
    @Expose
    @SerializedName("createdIso")
    private String createdIso;
    @Expose
    @SerializedName("updatedIso")
    private String updatedIso;
    @Expose
    @SerializedName("source")
    private String source;

    /**
     * @return The userId
     */
    public Integer getUserId() {
        return userId;
    }

    /**
     * @param userId The userId
     */
    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    /**
     * @return The subscriptionInfoId
     */
    public Integer getSubscriptionInfoId() {
        return subscriptionInfoId;
    }

    /**
     * @param subscriptionInfoId The subscriptionInfoId
     */
    public void setSubscriptionInfoId(Integer subscriptionInfoId) {
        this.subscriptionInfoId = subscriptionInfoId;
    }

    /**
     * @return The employerName
     */
    public String getEmployerName() {
        return employerName;
    }

    /**
     * @param employerName The employerName
     */
    public void setEmployerName(String employerName) {
        this.employerName = employerName;
    }

    /**
     * @return The streetAddress
     */
    public String getStreetAddress() {
        return streetAddress;
    }

    /**
     * @param streetAddress The streetAddress
     */
    public void setStreetAddress(String streetAddress) {
        this.streetAddress = streetAddress;
    }

    /**
     * @return The additionalAddress
     */
    public String getAdditionalAddress() {
        return additionalAddress;
    }

    /**
     * @param additionalAddress The additionalAddress
     */
    public void setAdditionalAddress(String additionalAddress) {
        this.additionalAddress = additionalAddress;
    }

    /**
     * @return The city
     */
    public String getCity() {
        return city;
    }

    /**
     * @param city The city
     */
    public void setCity(String city) {
        this.city = city;
    }

    /**
     * @return The mainContactNumber
     */
    public String getMainContactNumber() {
        return mainContactNumber;
    }

    /**
     * @param mainContactNumber The mainContactNumber
     */
    public void setMainContactNumber(String mainContactNumber) {
        this.mainContactNumber = mainContactNumber;
    }

    /**
     * @return The creationDateString
     */
    public String getCreationDateString() {
        return creationDateString;
    }

    /**
     * @param creationDateString The creationDateString
     */
    public void setCreationDateString(String creationDateString) {
        this.creationDateString = creationDateString;
    }

    /**
     * @return The enabled
     */
    public Boolean getEnabled() {
        return enabled;
    }

    /**
     * @param enabled The enabled
     */
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * @return The freeTrialStartDateString
     */
    public String getFreeTrialStartDateString() {
        return freeTrialStartDateString;
    }

    /**
     * @param freeTrialStartDateString The freeTrialStartDateString
     */
    public void setFreeTrialStartDateString(String freeTrialStartDateString) {
        this.freeTrialStartDateString = freeTrialStartDateString;
    }

    /**
     * @return The prisaNixApiSource
     */
    public String getPrisaNixApiSource() {
        return prisaNixApiSource;
    }

    /**
     * @param prisaNixApiSource The prisaNixApiSource
     */
    public void setPrisaNixApiSource(String prisaNixApiSource) {
        this.prisaNixApiSource = prisaNixApiSource;
    }

    /**
     * @return The id
     */
    public Integer getId() {
        return id;
    }

    /**
     * @param id The id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * @return The createdIso
     */
    public String getCreatedIso() {
        return createdIso;
    }

    /**
     * @param createdIso The createdIso
     */
    public void setCreatedIso(String createdIso) {
        this.createdIso = createdIso;
    }

    /**
     * @return The updatedIso
     */
    public String getUpdatedIso() {
        return updatedIso;
    }

    /**
     * @param updatedIso The updatedIso
     */
    public void setUpdatedIso(String updatedIso) {
        this.updatedIso = updatedIso;
    }

    /**
     * @return The source
     */
    public String getSource() {
        return source;
    }

    /**
     * @param source The source
     */
    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Reads addressState, a field declared below its accessors; Java allows this order, and Gson
     * maps the field by its annotation, not by where it sits in the class.
     */
    public String getAddressState() {
        return addressState;
    }

    public void setAddressState(String addressState) {
        this.addressState = addressState;
    }

    /**
     * The JSON key is snake_case, "address_state", unlike the camelCase keys above, so a payload
     * sending "addressState" instead would leave this field null.
     */
    @Expose
    @SerializedName("address_state")
    private String addressState;

    public String getAddressPostalcode() {
        return addressPostalcode;
    }

    public void setAddressPostalcode(String addressPostalcode) {
        this.addressPostalcode = addressPostalcode;
    }

    /**
     * Follows the same snake_case rule as address_state: only the key "address_postalcode" fills
     * this field, so {"address_postalcode":"12345"} sets it to "12345", while "addressPostalcode"
     * is ignored.
     */
    @Expose
    @SerializedName("address_postalcode")
    private String addressPostalcode;
}
