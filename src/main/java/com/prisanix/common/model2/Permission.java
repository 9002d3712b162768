/*
 * Holds one JSON permission record that Gson maps key by key onto same-named fields. A permission
 * is identified by the string permissionId and carries a string permissionValue plus an enabled
 * flag. Interpreting the value is left entirely to callers. All fields are wrapper types or
 * Object, so an absent key yields null.
 */
package com.prisanix.common.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Permission {

    @SerializedName( "employeeId" )
    @Expose
    private Integer employeeId;

    @SerializedName( "employerId" )
    @Expose
    private Integer employerId;

    @SerializedName( "enabled" )
    @Expose
    private Boolean enabled;

    /**
     * Unlike the Integer ids in this class, this id is a String. Gson's string adapter also
     * accepts a JSON number here, storing its text.
     */
    @SerializedName( "permissionId" )
    @Expose
    private String permissionId;

    /**
     * Stored as raw text whatever the setting's meaning. Callers must parse numbers or flags
     * themselves.
     */
    @SerializedName( "permissionValue" )
    @Expose
    private String permissionValue;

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

    /**
     * Declared as Object, so Gson picks the Java type from the JSON value: String, Boolean, Double
     * for any number (3 becomes 3.0), List for arrays, or a Map for objects. Callers must check
     * the type before casting.
     */
    @SerializedName( "source" )
    @Expose
    private Object source;

    public Integer getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId( Integer employeeId ) {
        this.employeeId = employeeId;
    }

    public Integer getEmployerId() {
        return employerId;
    }

    public void setEmployerId( Integer employerId ) {
        this.employerId = employerId;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled( Boolean enabled ) {
        this.enabled = enabled;
    }

    public String getPermissionId() {
        return permissionId;
    }

    public void setPermissionId( String permissionId ) {
        this.permissionId = permissionId;
    }

    public String getPermissionValue() {
        return permissionValue;
    }

    public void setPermissionValue( String permissionValue ) {
        this.permissionValue = permissionValue;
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
        this.updatedIso = updatedIso;
    }

    public Object getSource() {
        return source;
    }

    public void setSource( Object source ) {
        // Accepts any object. When written back out, Gson serializes it by its runtime type.
        this.source = source;
    }

}
