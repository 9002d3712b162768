/*
 * Carries an employer id, with latitude and longitude as strings, marked for Gson under matching
 * JSON keys.
 */
package com.prisanix.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GpsLocationEntity {

    @SerializedName("employerId")
    @Expose
    public String employerId;
    @SerializedName("latitude")
    @Expose
    public String latitude;
    @SerializedName("longitude")
    @Expose
    public String longitude;

}
