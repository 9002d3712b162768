/*
 * Holds a tag record as Gson maps it from JSON. It includes a list of AssignedToEntity objects,
 * each of which may nest an AssignedEzEntity, so one parse builds the whole three-level tree.
 * Getters and setters pass values and the list reference through unchanged.
 */
package com.prisanix.common.mod;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Entity {

    @SerializedName("employerId")
    @Expose
    private Integer employerId;
    /**
     * Kept as a plain string. No set of allowed tag types is checked here.
     */
    @SerializedName("ezDataTagType")
    @Expose
    private String ezDataTagType;
    @SerializedName("tagName")
    @Expose
    private String tagName;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * The explicit null initializer matches the default. When the key is absent the list stays
     * null, not empty, so callers must check it before iterating.
     */
    @SerializedName("assignedToEntities")
    @Expose
    private List<AssignedToEntity> assignedToEntities = null;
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

    public Integer getEmployerId() {
        return employerId;
    }

    public void setEmployerId(Integer employerId) {
        this.employerId = employerId;
    }

    public String getEzDataTagType() {
        return ezDataTagType;
    }

    public void setEzDataTagType(String ezDataTagType) {
        this.ezDataTagType = ezDataTagType;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns the live list, not a copy, so edits made by callers change this object's contents.
     */
    public List<AssignedToEntity> getAssignedToEntities() {
        return assignedToEntities;
    }

    /**
     * Stores the given list reference as is, so later changes to that list show through this
     * object.
     */
    public void setAssignedToEntities(List<AssignedToEntity> assignedToEntities) {
        this.assignedToEntities = assignedToEntities;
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

}
