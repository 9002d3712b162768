/*
 * Gson data model for one assignment record. It nests the full AssignedEzEntity next to that
 * entity's id and type name. Its boxed fields stay null when their JSON keys are missing.
 */
package com.prisanix.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AssignedToEntity {

    /**
     * Decoded from a nested JSON object using the AssignedEzEntity mapping.
     */
    @SerializedName("assignedEzEntity")
    @Expose
    public AssignedEzEntity assignedEzEntity;

    @SerializedName("assignedEzEntityId")
    @Expose
    public Integer assignedEzEntityId;

    @SerializedName("assignedEzEntityTypeName")
    @Expose
    public String assignedEzEntityTypeName;

    @SerializedName("assignedToAllEntities")
    @Expose
    public Boolean assignedToAllEntities;

    @SerializedName("dataTagId")
    @Expose
    public Integer dataTagId;

    @SerializedName("employerId")
    @Expose
    public Integer employerId;

    @SerializedName("id")
    @Expose
    public Integer id;

    @SerializedName("level")
    @Expose
    public Integer level;

}
