/*
 * Holds one schedule location record as Gson maps it to and from JSON: each field is bound to its
 * JSON key by @SerializedName, and @Expose lets Gson include it when Gson is built to skip
 * unannotated fields. The accessors only read or write their own field, with no validation,
 * defaults or derived values, so whatever the JSON carried, including nulls, is exactly what
 * callers get back. Wrapper types (Integer, Boolean) and Object stay null when a key is absent or
 * set to JSON null.
 */
package com.prisanix.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ScheduleLocation {

    /**
     * Typed as Object, so Gson stores whatever JSON value arrives: a String, a Double for any
     * number, a Boolean, a list or a map. Callers must check the runtime type before casting.
     */
    @SerializedName("deletedIso")
    @Expose
    private Object deletedIso;
    /**
     * Integer rather than int, so a missing key leaves it null, and unboxing it into an int throws
     * NullPointerException.
     */
    @SerializedName("employerId")
    @Expose
    private Integer employerId;
    /**
     * Like the other Object fields, this keeps the raw Gson value; a numeric id arrives as a
     * Double (for example 7 becomes 7.0), not as an Integer.
     */
    @SerializedName("gpsLocationId")
    @Expose
    private Object gpsLocationId;
    @SerializedName("timeEntryId")
    @Expose
    private Object timeEntryId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("building")
    @Expose
    private String building;
    /**
     * streetNumber and streetNumberOrHouseNumber are separate JSON keys with separate storage.
     * Setting one never fills the other, so a reader wanting either value has to check both.
     */
    @SerializedName("streetNumber")
    @Expose
    private String streetNumber;
    @SerializedName("streetNumberOrHouseNumber")
    @Expose
    private String streetNumberOrHouseNumber;
    /**
     * streetName and streetOrRoadName are likewise independent fields bound to different keys.
     */
    @SerializedName("streetName")
    @Expose
    private String streetName;
    @SerializedName("streetOrRoadName")
    @Expose
    private String streetOrRoadName;
    @SerializedName("apartmentNumber")
    @Expose
    private String apartmentNumber;
    @SerializedName("villageOrNeighborhood")
    @Expose
    private String villageOrNeighborhood;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("stateDistrict")
    @Expose
    private String stateDistrict;
    @SerializedName("stateOrProvinceOrStateCode")
    @Expose
    private String stateOrProvinceOrStateCode;
    @SerializedName("postalCode")
    @Expose
    private String postalCode;
    @SerializedName("county")
    @Expose
    private String county;
    @SerializedName("region")
    @Expose
    private String region;
    @SerializedName("island")
    @Expose
    private String island;
    @SerializedName("country")
    @Expose
    private String country;
    /**
     * Country code and continent are untyped Objects, unlike the String country, so their JSON
     * type is not fixed by this class.
     */
    @SerializedName("countryCode")
    @Expose
    private Object countryCode;
    @SerializedName("continent")
    @Expose
    private Object continent;
    /**
     * phoneNumber, primaryPhoneNumber and the two alternates are four independent strings; nothing
     * here picks which one is used.
     */
    @SerializedName("phoneNumber")
    @Expose
    private String phoneNumber;
    @SerializedName("primaryPhoneNumber")
    @Expose
    private String primaryPhoneNumber;
    @SerializedName("altPhoneNumber1")
    @Expose
    private String altPhoneNumber1;
    @SerializedName("altPhoneNumber2")
    @Expose
    private String altPhoneNumber2;
    /**
     * The five Boolean flags below are nullable wrappers, so a test such as "if
     * (loc.getClockInLocation())" throws when the key was absent; compare with Boolean.TRUE
     * instead.
     */
    @SerializedName("clockInLocation")
    @Expose
    private Boolean clockInLocation;
    @SerializedName("clockOutLocation")
    @Expose
    private Boolean clockOutLocation;
    @SerializedName("isPrimaryLocation")
    @Expose
    private Boolean isPrimaryLocation;
    @SerializedName("acceptable")
    @Expose
    private Boolean acceptable;
    @SerializedName("overridden")
    @Expose
    private Boolean overridden;
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Timestamps are kept as the raw strings from the JSON, with no parsing or format checking, so
     * any date handling happens in the caller.
     */
    @SerializedName("createdIso")
    @Expose
    private String createdIso;
    @SerializedName("updatedIso")
    @Expose
    private String updatedIso;
    @SerializedName("source")
    @Expose
    private Object source;
    /**
     * "_state" and "state" are two distinct JSON keys held in two distinct fields; neither
     * accessor pair touches the other.
     */
    @SerializedName("_state")
    @Expose
    private String _state;
    @SerializedName("state")
    @Expose
    private String state;

    public Object getDeletedIso() {
        return deletedIso;
    }

    public void setDeletedIso(Object deletedIso) {
        this.deletedIso = deletedIso;
    }

    public Integer getEmployerId() {
        return employerId;
    }

    public void setEmployerId(Integer employerId) {
        this.employerId = employerId;
    }

    public Object getGpsLocationId() {
        return gpsLocationId;
    }

    public void setGpsLocationId(Object gpsLocationId) {
        this.gpsLocationId = gpsLocationId;
    }

    public Object getTimeEntryId() {
        return timeEntryId;
    }

    public void setTimeEntryId(Object timeEntryId) {
        this.timeEntryId = timeEntryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBuilding() {
        return building;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    public void setStreetNumber(String streetNumber) {
        this.streetNumber = streetNumber;
    }

    public String getStreetNumberOrHouseNumber() {
        return streetNumberOrHouseNumber;
    }

    public void setStreetNumberOrHouseNumber(String streetNumberOrHouseNumber) {
        this.streetNumberOrHouseNumber = streetNumberOrHouseNumber;
    }

    public String getStreetName() {
        return streetName;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public String getStreetOrRoadName() {
        return streetOrRoadName;
    }

    public void setStreetOrRoadName(String streetOrRoadName) {
        this.streetOrRoadName = streetOrRoadName;
    }

    public String getApartmentNumber() {
        return apartmentNumber;
    }

    public void setApartmentNumber(String apartmentNumber) {
        this.apartmentNumber = apartmentNumber;
    }

    public String getVillageOrNeighborhood() {
        return villageOrNeighborhood;
    }

    public void setVillageOrNeighborhood(String villageOrNeighborhood) {
        this.villageOrNeighborhood = villageOrNeighborhood;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getStateDistrict() {
        return stateDistrict;
    }

    public void setStateDistrict(String stateDistrict) {
        this.stateDistrict = stateDistrict;
    }

    public String getStateOrProvinceOrStateCode() {
        return stateOrProvinceOrStateCode;
    }

    public void setStateOrProvinceOrStateCode(String stateOrProvinceOrStateCode) {
        this.stateOrProvinceOrStateCode = stateOrProvinceOrStateCode;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getIsland() {
        return island;
    }

    public void setIsland(String island) {
        this.island = island;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public Object getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(Object countryCode) {
        this.countryCode = countryCode;
    }

    public Object getContinent() {
        return continent;
    }

    public void setContinent(Object continent) {
        this.continent = continent;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPrimaryPhoneNumber() {
        return primaryPhoneNumber;
    }

    public void setPrimaryPhoneNumber(String primaryPhoneNumber) {
        this.primaryPhoneNumber = primaryPhoneNumber;
    }

    public String getAltPhoneNumber1() {
        return altPhoneNumber1;
    }

    public void setAltPhoneNumber1(String altPhoneNumber1) {
        this.altPhoneNumber1 = altPhoneNumber1;
    }

    public String getAltPhoneNumber2() {
        return altPhoneNumber2;
    }

    public void setAltPhoneNumber2(String altPhoneNumber2) {
        this.altPhoneNumber2 = altPhoneNumber2;
    }

    public Boolean getClockInLocation() {
        return clockInLocation;
    }

    public void setClockInLocation(Boolean clockInLocation) {
        this.clockInLocation = clockInLocation;
    }

    public Boolean getClockOutLocation() {
        return clockOutLocation;
    }

    public void setClockOutLocation(Boolean clockOutLocation) {
        this.clockOutLocation = clockOutLocation;
    }

    public Boolean getIsPrimaryLocation() {
        return isPrimaryLocation;
    }

    public void setIsPrimaryLocation(Boolean isPrimaryLocation) {
        this.isPrimaryLocation = isPrimaryLocation;
    }

    public Boolean getAcceptable() {
        return acceptable;
    }

    public void setAcceptable(Boolean acceptable) {
        this.acceptable = acceptable;
    }

    public Boolean getOverridden() {
        return overridden;
    }

    public void setOverridden(Boolean overridden) {
        this.overridden = overridden;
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

    public Object getSource() {
        return source;
    }

    public void setSource(Object source) {
        this.source = source;
    }

    public String get_state() {
        return _state;
    }

    /**
     * Despite the parameter name, this writes only the "_state" field; the "state" field is
     * changed only by setState.
     */
    public void set_state(String state) {
        this._state = state;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
