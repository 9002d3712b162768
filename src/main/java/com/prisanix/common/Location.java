package com.prisanix.common;

/**
 * A location as GET /api/v1/location/{id} returns it, after the caller renames the server's
 * "_state" key to "state". Not android.location.Location.
 */
public class Location {

    private int id;
    private String name;
    private String streetNumber;
    private String streetName;
    private String city;
    private String state;
    private String postalCode;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    public String getStreetName() {
        return streetName;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getPostalCode() {
        return postalCode;
    }
}
