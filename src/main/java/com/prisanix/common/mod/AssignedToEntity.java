/*
 * Maps one assignment record from JSON through Gson and pairs its scalar fields with a nested
 * AssignedEzEntity that Gson builds from the assignedEzEntity object. The assignedEzEntityId field
 * and the nested object are filled independently from separate keys. Nothing here keeps them
 * consistent, and either may be null. Getters and setters only read and replace fields.
 */
package com.prisanix.common.mod;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AssignedToEntity {

    @SerializedName("employerId")
    @Expose
    private Integer employerId;
    @SerializedName("dataTagId")
    @Expose
    private Integer dataTagId;
    @SerializedName("assignedEzEntityTypeName")
    @Expose
    private String assignedEzEntityTypeName;
    /**
     * Tri-state Boolean. A missing key leaves it null, which throws if unboxed in an if condition.
     */
    @SerializedName("assignedToAllEntities")
    @Expose
    private Boolean assignedToAllEntities;
    /**
     * Stored as sent. No range or ordering of levels is enforced here.
     */
    @SerializedName("level")
    @Expose
    private Integer level;
    @SerializedName("archived")
    @Expose
    private Boolean archived;
    @SerializedName("prisaNixApiSource")
    @Expose
    private String prisaNixApiSource;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("createdIso")
    @Expose
    private String createdIso;
    @SerializedName("updatedIso")
    @Expose
    private String updatedIso;
    /**
     * Filled from its own key, not from the nested object's id, so the two values can differ or be
     * null independently.
     */
    @SerializedName("assignedEzEntityId")
    @Expose
    private Integer assignedEzEntityId;
    /**
     * Gson deserializes this key recursively into an AssignedEzEntity. A JSON null or a missing
     * key leaves it null.
     */
    @SerializedName("assignedEzEntity")
    @Expose
    private AssignedEzEntity assignedEzEntity;

    public Integer getEmployerId() {
        return employerId;
    }

    public void setEmployerId(Integer employerId) {
        this.employerId = employerId;
    }

    public Integer getDataTagId() {
        return dataTagId;
    }

    public void setDataTagId(Integer dataTagId) {
        this.dataTagId = dataTagId;
    }

    public String getAssignedEzEntityTypeName() {
        return assignedEzEntityTypeName;
    }

    public void setAssignedEzEntityTypeName(String assignedEzEntityTypeName) {
        this.assignedEzEntityTypeName = assignedEzEntityTypeName;
    }

    public Boolean getAssignedToAllEntities() {
        return assignedToAllEntities;
    }

    public void setAssignedToAllEntities(Boolean assignedToAllEntities) {
        this.assignedToAllEntities = assignedToAllEntities;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public Boolean getArchived() {
        return archived;
    }

    public void setArchived(Boolean archived) {
        this.archived = archived;
    }

    public String getPrisaNixApiSource() {
        return prisaNixApiSource;
    }

    public void setPrisaNixApiSource(String prisaNixApiSource) {
        this.prisaNixApiSource = prisaNixApiSource;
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

    public Integer getAssignedEzEntityId() {
        return assignedEzEntityId;
    }

    public void setAssignedEzEntityId(Integer assignedEzEntityId) {
        this.assignedEzEntityId = assignedEzEntityId;
    }

    /**
     * Returns the held nested instance, not a copy, so changes made through it are visible to
     * every holder of this object.
     */
    public AssignedEzEntity getAssignedEzEntity() {
        return assignedEzEntity;
    }

    public void setAssignedEzEntity(AssignedEzEntity assignedEzEntity) {
        this.assignedEzEntity = assignedEzEntity;
    }

}
