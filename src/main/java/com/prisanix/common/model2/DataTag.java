/*
 * Holds one JSON tag-assignment record that Gson reads and writes, mapping each key to the
 * same-named field. The record points at an entity in two ways: by the numeric assignedEzEntityId
 * and by the nested assignedEzEntity object, which Gson fills from the "assignedEzEntity" key.
 * Nothing here keeps the two in step, so setting one leaves the other unchanged. All fields are
 * wrapper types and stay null when their key is absent.
 */
package com.prisanix.common.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataTag {

    @SerializedName( "employerId" )
    @Expose
    private Integer employerId;

    @SerializedName( "dataTagId" )
    @Expose
    private Integer dataTagId;

    /**
     * Free text naming a type. It is not checked against any list here.
     */
    @SerializedName( "assignedEzEntityTypeName" )
    @Expose
    private String assignedEzEntityTypeName;

    /**
     * Null is distinct from false here. Unboxing a null value throws NullPointerException.
     */
    @SerializedName( "assignedToAllEntities" )
    @Expose
    private Boolean assignedToAllEntities;

    @SerializedName( "assignedEzEntityId" )
    @Expose
    private Integer assignedEzEntityId;

    /**
     * No range is enforced, so any integer or null is accepted.
     */
    @SerializedName( "level" )
    @Expose
    private Integer level;

    @SerializedName( "archived" )
    @Expose
    private Boolean archived;

    /**
     * Null when the key is absent or holds JSON null. A chain such as
     * getAssignedEzEntity().getUserId() needs a null check first.
     */
    @SerializedName( "assignedEzEntity" )
    @Expose
    private AssignedEzEntity assignedEzEntity;

    @SerializedName( "prisaNixApiSource" )
    @Expose
    private String prisaNixApiSource;

    @SerializedName( "id" )
    @Expose
    private Integer id;

    @SerializedName( "createdIso" )
    @Expose
    private String createdIso;

    @SerializedName( "updatedIso" )
    @Expose
    private String updatedIso;

    public Integer getEmployerId() {
        return employerId;
    }

    public void setEmployerId( Integer employerId ) {
        this.employerId = employerId;
    }

    public Integer getDataTagId() {
        return dataTagId;
    }

    public void setDataTagId( Integer dataTagId ) {
        this.dataTagId = dataTagId;
    }

    public String getAssignedEzEntityTypeName() {
        return assignedEzEntityTypeName;
    }

    public void setAssignedEzEntityTypeName( String assignedEzEntityTypeName ) {
        this.assignedEzEntityTypeName = assignedEzEntityTypeName;
    }

    public Boolean getAssignedToAllEntities() {
        return assignedToAllEntities;
    }

    public void setAssignedToAllEntities( Boolean assignedToAllEntities ) {
        this.assignedToAllEntities = assignedToAllEntities;
    }

    public Integer getAssignedEzEntityId() {
        return assignedEzEntityId;
    }

    public void setAssignedEzEntityId( Integer assignedEzEntityId ) {
        this.assignedEzEntityId = assignedEzEntityId;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel( Integer level ) {
        this.level = level;
    }

    public Boolean getArchived() {
        return archived;
    }

    public void setArchived( Boolean archived ) {
        this.archived = archived;
    }

    public AssignedEzEntity getAssignedEzEntity() {
        return assignedEzEntity;
    }

    /**
     * Stores the caller's object itself, not a copy. Later changes made through that reference
     * show up in this tag and in its serialized form.
     */
    public void setAssignedEzEntity( AssignedEzEntity assignedEzEntity ) {
        this.assignedEzEntity = assignedEzEntity;
    }
    
    public String getPrisaNixApiSource() {
        return prisaNixApiSource;
    }

    public void setPrisaNixApiSource( String prisaNixApiSource ) {
        this.prisaNixApiSource = prisaNixApiSource;
    }

    public Integer getId() {
        return id;
    }

    public void setId( Integer id ) {
        this.id = id;
    }

    public String getCreatedIso() {
        return createdIso;
    }

    public void setCreatedIso( String createdIso ) {
        this.createdIso = createdIso;
    }

    public String getUpdatedIso() {
        return updatedIso;
    }

    public void setUpdatedIso( String updatedIso ) {
        // Assigns the text unchanged, with no parsing.
        this.updatedIso = updatedIso;
    }

}
