/*
 * Single shared holder for the current employer: id, name, location name and coordinates.
 * getInstance creates it on first use and returns the same object afterwards. hasLocation treats
 * missing coordinates and zero coordinates the same way.
 */
package com.prisanix.common;

import com.google.android.gms.maps.model.LatLng;

public class Employer {

    private static Employer instance;

    private LatLng mLatLng;
    private int mEmployerID;
    private String mEmployerName;
    private String mLocationName;

    public static Employer getInstance() {
        if (instance == null) {
            instance = new Employer();
        }
        return instance;
    }

    public LatLng getLatLng() {
        return mLatLng;
    }

    public void setLatLng(LatLng mLatLng) {
        this.mLatLng = mLatLng;
    }

    public int getEmployerID() {
        return mEmployerID;
    }

    public void setEmployerID(int mEmployerID) {
        this.mEmployerID = mEmployerID;
    }

    public String getEmployerName() {
        return mEmployerName;
    }

    public void setEmployerName(String mEmployerName) {
        this.mEmployerName = mEmployerName;
    }

    public String getLocationName() {
        return mLocationName;
    }

    public void setLocationName(String mLocationName) {
        this.mLocationName = mLocationName;
    }

    public boolean hasLocation() {
        // True only when coordinates are set and both latitude and longitude are nonzero. For
        // example, (0.0, 45.2) counts as having no location.
        return (null != mLatLng && (mLatLng.latitude != 0 && mLatLng.longitude != 0));
    }

    @Override
    public String toString() {
        return "Employer{" +
                "mEmployerID=" + mEmployerID +
                ", mEmployerName='" + mEmployerName + '\'' +
                ", mLatLng=" + mLatLng +
                ", mLocationName='" + mLocationName + '\'' +
                '}';
    }

}
