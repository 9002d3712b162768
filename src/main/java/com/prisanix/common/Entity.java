/*
 * Gson model for a data tag. @SerializedName maps each JSON key to its field; two names differ,
 * with dataTagLocation mapped to locationDetailsEntity and dataTagGPSLocation to
 * gpsLocationEntity. @Expose marks the fields a Gson instance limited to exposed fields reads. A
 * missing key leaves the Integer fields null, while assignedToAllEntities defaults to false.
 */
package com.prisanix.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Entity {

    @SerializedName("assignedToAllEntities")
    @Expose
    public boolean assignedToAllEntities;
    @SerializedName("description")
    @Expose
    public String description;
    @SerializedName("displayValue")
    @Expose
    public String displayValue;
    @SerializedName("employerId")
    @Expose
    public Integer employerId;
    @SerializedName("ezDataTagType")
    @Expose
    public String ezDataTagType;
    @SerializedName("gpsLocationId")
    @Expose
    public String gpsLocationId;
    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("locationId")
    @Expose
    public String locationId;
    @SerializedName("tagName")
    @Expose
    public String tagName;
    @SerializedName("assignedToEntities")
    @Expose
    public List<AssignedToEntity> assignedToEntities = null;
    @SerializedName("dataTagLocation")
    @Expose
    public LocationDetailsEntity locationDetailsEntity = null;
    @SerializedName("dataTagGPSLocation")
    @Expose
    public GpsLocationEntity gpsLocationEntity = null;

}
