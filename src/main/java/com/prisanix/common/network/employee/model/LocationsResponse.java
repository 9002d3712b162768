/*
 * Maps one address-and-GPS location object to and from JSON through Gson: each @SerializedName
 * fixes the JSON key of its field, and the class keeps the implicit no-argument constructor that
 * Gson can use to create it. Gson reads and fills the private fields directly by reflection, so
 * the getters and setters below serve application code and are not called during conversion. Keys
 * missing from the JSON leave fields at their Java defaults: null for strings, false for booleans
 * and 0 for ints. Address, phone and GPS values are all held as strings with no parsing or
 * checking.
 */
package com.prisanix.common.network.employee.model;

import com.google.gson.annotations.SerializedName;

public class LocationsResponse {

    /**
     * Each annotation spells the same name as its field, so a Java field can be renamed without
     * changing its JSON key as long as the annotation string stays; editing the string changes the
     * key Gson reads and writes.
     */
    @SerializedName("altPhoneNumber1")
    private String altPhoneNumber1;
    @SerializedName("apartmentNumber")
    private String apartmentNumber;
    @SerializedName("building")
    private String building;
    /**
     * The leading underscore makes "_state" a JSON key separate from "state" below; the two fields
     * are independent and neither is filled from the other.
     */
    @SerializedName("_state")
    private String _state;
    /**
     * acceptable, overridden and isPrimaryLocation can be set here but have no getters, yet Gson
     * still writes their values out because it reads fields directly.
     */
    @SerializedName("acceptable")
    private boolean acceptable;
    @SerializedName("altPhoneNumber2")
    private String altPhoneNumber2;
    @SerializedName("city")
    private String city;
    @SerializedName("clockInLocation")
    private boolean clockInLocation;
    @SerializedName("clockOutLocation")
    private boolean clockOutLocation;
    @SerializedName("country")
    private String country;
    @SerializedName("countryCode")
    private String countryCode;
    /**
     * source, createdIso and updatedIso are opaque strings; no timestamp format or ordering
     * between created and updated is enforced.
     */
    @SerializedName("createdIso")
    private String createdIso;
    @SerializedName("county")
    private String county;
    @SerializedName("employerId")
    private int employerId;
    /**
     * GPS accuracy, latitude, longitude and radius are strings, so any numeric use needs parsing
     * by the caller, and a malformed or null value only shows up there.
     */
    @SerializedName("gpsAccuracy")
    private String gpsAccuracy;
    @SerializedName("gpsLatitude")
    private String gpsLatitude;
    @SerializedName("gpsLongitude")
    private String gpsLongitude;
    @SerializedName("gpsOriginatingService")
    private String gpsOriginatingService;
    @SerializedName("gpsRadius")
    private String gpsRadius;
    /**
     * A primitive int, so a payload without "id" yields 0 rather than null, and an id of 0 looks
     * the same as a missing one.
     */
    @SerializedName("id")
    private int id;
    /**
     * The field keeps its "is" prefix, so its JSON key is "isPrimaryLocation", while its setter is
     * named setPrimaryLocation.
     */
    @SerializedName("isPrimaryLocation")
    private boolean isPrimaryLocation;
    @SerializedName("island")
    private String island;
    @SerializedName("name")
    private String name;
    @SerializedName("overridden")
    private boolean overridden;
    @SerializedName("phoneNumber")
    private String phoneNumber;
    @SerializedName("postalCode")
    private String postalCode;
    @SerializedName("primaryPhoneNumber")
    private String primaryPhoneNumber;
    @SerializedName("region")
    private String region;
    @SerializedName("stateDistrict")
    private String stateDistrict;
    /**
     * stateOrProvinceOrStateCode, stateDistrict, region and county are separate keys with no link
     * between them; setting one leaves the others untouched.
     */
    @SerializedName("stateOrProvinceOrStateCode")
    private String stateOrProvinceOrStateCode;
    @SerializedName("source")
    private String source;
    @SerializedName("state")
    private String state;
    @SerializedName("streetName")
    private String streetName;
    @SerializedName("streetNumber")
    private String streetNumber;
    @SerializedName("streetNumberOrHouseNumber")
    private String streetNumberOrHouseNumber;
    @SerializedName("streetOrRoadName")
    private String streetOrRoadName;
    @SerializedName("villageOrNeighborhood")
    private String villageOrNeighborhood;
    @SerializedName("updatedIso")
    private String updatedIso;
    /**
     * Defaults to 0 when the key is absent, in the same way as id and employerId.
     */
    @SerializedName("timeEntryId")
    private int timeEntryId;

    public int getEmployerId() {
        return employerId;
    }

    public int getTimeEntryId() {
        return timeEntryId;
    }

    /**
     * Boolean getters use the get prefix instead of is; each returns false when its key was absent
     * from the JSON.
     */
    public boolean getClockInLocation() {
        return clockInLocation;
    }

    public boolean getClockOutLocation() {
        return clockOutLocation;
    }

    public String getApartmentNumber() {
        return apartmentNumber;
    }

    public String getBuilding() {
        return building;
    }

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }

    public String getAltPhoneNumber1() {
        return altPhoneNumber1;
    }

    public String getAltPhoneNumber2() {
        return altPhoneNumber2;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getIsland() {
        return island;
    }

    public int getId() {
        return id;
    }

    public String getGpsAccuracy() {
        return gpsAccuracy;
    }

    public String getName() {
        return name;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getCreatedIso() {
        return createdIso;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getRegion() {
        return region;
    }

    public String getStateDistrict() {
        return stateDistrict;
    }

    public String getStateOrProvinceOrStateCode() {
        return stateOrProvinceOrStateCode;
    }

    public String getGpsLatitude() {
        return gpsLatitude;
    }

    /**
     * Returns the underscore field, not the value returned by getState.
     */
    public String get_state() {
        return _state;
    }

    public String getStreetName() {
        return streetName;
    }

    public String getPrimaryPhoneNumber() {
        return primaryPhoneNumber;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    public String getGpsLongitude() {
        return gpsLongitude;
    }

    public String getGpsOriginatingService() {
        return gpsOriginatingService;
    }

    public String getGpsRadius() {
        return gpsRadius;
    }

    public String getSource() {
        return source;
    }

    public String getStreetNumberOrHouseNumber() {
        return streetNumberOrHouseNumber;
    }

    public String getState() {
        return state;
    }

    public String getStreetOrRoadName() {
        return streetOrRoadName;
    }

    public String getVillageOrNeighborhood() {
        return villageOrNeighborhood;
    }

    public String getUpdatedIso() {
        return updatedIso;
    }

    /**
     * Setters only assign, with no validation; because Gson bypasses them, checks added here would
     * not apply to deserialized objects.
     */
    public void setAltPhoneNumber1(String altPhoneNumber1) {
        this.altPhoneNumber1 = altPhoneNumber1;
    }

    public void setApartmentNumber(String apartmentNumber) {
        this.apartmentNumber = apartmentNumber;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    /**
     * Writes _state even though the parameter is called state; setState below writes the other
     * field.
     */
    public void set_state(String state) {
        this._state = state;
    }

    public void setAcceptable(boolean acceptable) {
        this.acceptable = acceptable;
    }

    public void setAltPhoneNumber2(String altPhoneNumber2) {
        this.altPhoneNumber2 = altPhoneNumber2;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setClockInLocation(boolean clockInLocation) {
        this.clockInLocation = clockInLocation;
    }

    public void setClockOutLocation(boolean clockOutLocation) {
        this.clockOutLocation = clockOutLocation;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setEmployerId(int employerId) {
        this.employerId = employerId;
    }

    public void setGpsAccuracy(String gpsAccuracy) {
        this.gpsAccuracy = gpsAccuracy;
    }

    public void setIsland(String island) {
        this.island = island;
    }

    public void setGpsLatitude(String gpsLatitude) {
        this.gpsLatitude = gpsLatitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setOverridden(boolean overridden) {
        this.overridden = overridden;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setPrimaryLocation(boolean primaryLocation) {
        isPrimaryLocation = primaryLocation;
    }

    public void setPrimaryPhoneNumber(String primaryPhoneNumber) {
        this.primaryPhoneNumber = primaryPhoneNumber;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setStateDistrict(String stateDistrict) {
        this.stateDistrict = stateDistrict;
    }

    public void setCreatedIso(String createdIso) {
        this.createdIso = createdIso;
    }

    public void setGpsLongitude(String gpsLongitude) {
        this.gpsLongitude = gpsLongitude;
    }

    public void setGpsOriginatingService(String gpsOriginatingService) {
        this.gpsOriginatingService = gpsOriginatingService;
    }

    public void setStateOrProvinceOrStateCode(String stateOrProvinceOrStateCode) {
        this.stateOrProvinceOrStateCode = stateOrProvinceOrStateCode;
    }

    public void setGpsRadius(String gpsRadius) {
        this.gpsRadius = gpsRadius;
    }

    /**
     * Only changes this in-memory object; any id read from JSON is overwritten with no check for 0
     * or negative values.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Writes the plain state field, serialized under "state"; the "_state" value changes only
     * through set_state.
     */
    public void setState(String state) {
        this.state = state;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public void setStreetNumber(String streetNumber) {
        this.streetNumber = streetNumber;
    }

    public void setStreetNumberOrHouseNumber(String streetNumberOrHouseNumber) {
        this.streetNumberOrHouseNumber = streetNumberOrHouseNumber;
    }

    public void setStreetOrRoadName(String streetOrRoadName) {
        this.streetOrRoadName = streetOrRoadName;
    }

    public void setVillageOrNeighborhood(String villageOrNeighborhood) {
        this.villageOrNeighborhood = villageOrNeighborhood;
    }

    public void setUpdatedIso(String updatedIso) {
        this.updatedIso = updatedIso;
    }

    public void setTimeEntryId(int timeEntryId) {
        this.timeEntryId = timeEntryId;
    }

}
