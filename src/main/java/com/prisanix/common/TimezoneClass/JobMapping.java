package com.prisanix.common.TimezoneClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson holder for a data-tag mapping. Every field is boxed or Object, so any key missing from the
 * JSON leaves null rather than a default value.
 */
public class JobMapping {

    /**
     * This is Object rather than String, so Gson stores whatever JSON type arrives, such as a
     * string, a Double for a number, or a map. A direct (String) cast throws ClassCastException
     * when anything else arrives, so test with instanceof first.
     */
    @Expose
    @SerializedName("deletedIso")
    private Object deletedIso;
    @Expose
    @SerializedName("employerId")
    private Integer employerId;
    /**
     * This uses the same Object typing as deletedIso. A numeric value comes back as a Double, so
     * 42 in the JSON reads as 42.0.
     */
    @Expose
    @SerializedName("personalId")
    private Object personalId;
    @Expose
    @SerializedName("dataTagId")
    private Integer dataTagId;
    @Expose
    @SerializedName("assignedEzEntityTypeName")
    private String assignedEzEntityTypeName;
    /**
     * This is Boolean rather than boolean, so an absent key gives null, which is distinct from
     * false. Unboxing that null throws NullPointerException.
     */
    @Expose
    @SerializedName("assignedToAllEntities")
    private Boolean assignedToAllEntities;
    @Expose
    @SerializedName("assignedEzEntityId")
    private Integer assignedEzEntityId;
    /**
     * This is an Integer, so a missing "level" stays null rather than 0. No range is checked here.
     */
    @Expose
    @SerializedName("level")
    private Integer level;
    @Expose
    @SerializedName("prisaNixApiSource")
    private String prisaNixApiSource;
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("createdIso")
    private String createdIso;
    @Expose
    @SerializedName("updatedIso")
    private String updatedIso;
    /**
     * This is Object for the same reason as deletedIso, and callers must check its type before
     * casting.
     */
    @Expose
    @SerializedName("source")
    private Object source;

    /**
     * @return The deletedIso
     */
    public Object getDeletedIso() {
        return deletedIso;
    }

    /**
     * @param deletedIso The deletedIso
     */
    public void setDeletedIso(Object deletedIso) {
        this.deletedIso = deletedIso;
    }

    /**
     * @return The employerId
     */
    public Integer getEmployerId() {
        return employerId;
    }

    /**
     * @param employerId The employerId
     */
    public void setEmployerId(Integer employerId) {
        this.employerId = employerId;
    }

    /**
     * @return The personalId
     */
    public Object getPersonalId() {
        return personalId;
    }

    /**
     * @param personalId The personalId
     */
    public void setPersonalId(Object personalId) {
        this.personalId = personalId;
    }

    /**
     * @return The dataTagId
     */
    public Integer getDataTagId() {
        return dataTagId;
    }

    /**
     * @param dataTagId The dataTagId
     */
    public void setDataTagId(Integer dataTagId) {
        this.dataTagId = dataTagId;
    }

    /**
     * @return The assignedEzEntityTypeName
     */
    public String getAssignedEzEntityTypeName() {
        return assignedEzEntityTypeName;
    }

    /**
     * @param assignedEzEntityTypeName The assignedEzEntityTypeName
     */
    public void setAssignedEzEntityTypeName(String assignedEzEntityTypeName) {
        this.assignedEzEntityTypeName = assignedEzEntityTypeName;
    }

    /**
     * @return The assignedToAllEntities
     */
    public Boolean getAssignedToAllEntities() {
        return assignedToAllEntities;
    }

    /**
     * @param assignedToAllEntities The assignedToAllEntities
     */
    public void setAssignedToAllEntities(Boolean assignedToAllEntities) {
        this.assignedToAllEntities = assignedToAllEntities;
    }

    /**
     * @return The assignedEzEntityId
     */
    public Integer getAssignedEzEntityId() {
        return assignedEzEntityId;
    }

    /**
     * @param assignedEzEntityId The assignedEzEntityId
     */
    public void setAssignedEzEntityId(Integer assignedEzEntityId) {
        this.assignedEzEntityId = assignedEzEntityId;
    }

    /**
     * @return The level
     */
    public Integer getLevel() {
        return level;
    }

    /**
     * @param level The level
     */
    public void setLevel(Integer level) {
        this.level = level;
    }

    /**
     * @return The prisaNixApiSource
     */
    public String getPrisaNixApiSource() {
        return prisaNixApiSource;
    }

    /**
     * @param prisaNixApiSource The prisaNixApiSource
     */
    public void setPrisaNixApiSource(String prisaNixApiSource) {
        this.prisaNixApiSource = prisaNixApiSource;
    }

    /**
     * @return The id
     */
    public Integer getId() {
        return id;
    }

    /**
     * @param id The id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * @return The createdIso
     */
    public String getCreatedIso() {
        return createdIso;
    }

    /**
     * @param createdIso The createdIso
     */
    public void setCreatedIso(String createdIso) {
        this.createdIso = createdIso;
    }

    /**
     * @return The updatedIso
     */
    public String getUpdatedIso() {
        return updatedIso;
    }

    /**
     * @param updatedIso The updatedIso
     */
    public void setUpdatedIso(String updatedIso) {
        this.updatedIso = updatedIso;
    }

    /**
     * @return The source
     */
    public Object getSource() {
        return source;
    }

    /**
     * @param source The source
     */
    public void setSource(Object source) {
        this.source = source;
    }

}
