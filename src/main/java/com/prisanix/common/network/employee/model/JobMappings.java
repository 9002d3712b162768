/*
 * Holds one job mapping record as a mutable bean with a plain getter and setter per field, no
 * validation and no derived values. The fields are package-private, so same-package classes may
 * also set them directly.
 */
package com.prisanix.common.network.employee.model;

public class JobMappings {
    int employerId;
    /**
     * The explicit null matches the default a String field gets anyway; getPersonalId returns null
     * until setPersonalId is called.
     */
    String personalId = null;
    /**
     * The int ids and level default to 0 when unset, so a 0 cannot be told apart from a value that
     * was never assigned.
     */
    int dataTagId;
    String assignedEzEntityTypeName;
    int assignedEzEntityId;
    int level;
    int id;
    /**
     * Timestamps stay as unparsed strings with no format check.
     */
    String createdIso;
    String updatedIso;
    String source;

    public int getEmployerId() {
        return employerId;
    }

    public void setEmployerId(int employerId) {
        this.employerId = employerId;
    }

    public String getPersonalId() {
        return personalId;
    }

    public void setPersonalId(String personalId) {
        this.personalId = personalId;
    }

    public int getDataTagId() {
        return dataTagId;
    }

    public void setDataTagId(int dataTagId) {
        this.dataTagId = dataTagId;
    }

    public String getAssignedEzEntityTypeName() {
        return assignedEzEntityTypeName;
    }

    public void setAssignedEzEntityTypeName(String assignedEzEntityTypeName) {
        this.assignedEzEntityTypeName = assignedEzEntityTypeName;
    }

    public int getAssignedEzEntityId() {
        return assignedEzEntityId;
    }

    public void setAssignedEzEntityId(int assignedEzEntityId) {
        this.assignedEzEntityId = assignedEzEntityId;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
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

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
