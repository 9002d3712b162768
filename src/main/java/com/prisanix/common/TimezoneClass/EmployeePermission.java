/*
 * Maps an employee permission JSON object to Java fields through Gson annotations, with each
 * private field behind a plain getter and setter. Each field has @SerializedName with its own name
 * and @Expose, so Gson reads and writes each one whether or not it filters on @Expose. The class
 * has no logic, and wrapper types leave absent keys null.
 */
package com.prisanix.common.TimezoneClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmployeePermission {

    @SerializedName("employeeId")
    @Expose
    private Integer employeeId;
    @SerializedName("employerId")
    @Expose
    private Integer employerId;
    /**
     * A Boolean wrapper, so a permission sent without "enabled" reads as null, neither true nor
     * false; unboxing it directly throws NullPointerException.
     */
    @SerializedName("enabled")
    @Expose
    private Boolean enabled;
    @SerializedName("permissionId")
    @Expose
    private String permissionId;
    /**
     * Declared as Object, so by default Gson fills it by JSON kind: a string becomes String, a
     * number becomes Double (5 reads back as 5.0), an object becomes a map, and an array becomes a
     * list.
     */
    @SerializedName("permissionValue")
    @Expose
    private Object permissionValue;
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
     * Also Object, so it follows the same type rules as permissionValue and needs a runtime type
     * check before use.
     */
    @SerializedName("source")
    @Expose
    private Object source;

    public Integer getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(Integer employeeId) {
        this.employeeId = employeeId;
    }

    public Integer getEmployerId() {
        return employerId;
    }

    public void setEmployerId(Integer employerId) {
        this.employerId = employerId;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public String getPermissionId() {
        return permissionId;
    }

    public void setPermissionId(String permissionId) {
        this.permissionId = permissionId;
    }

    /**
     * Returns whatever Gson produced; callers must cast based on the permission, for example by
     * checking instanceof Double before using it as a number.
     */
    public Object getPermissionValue() {
        return permissionValue;
    }

    public void setPermissionValue(Object permissionValue) {
        this.permissionValue = permissionValue;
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

    public Object getSource() {
        return source;
    }

    public void setSource(Object source) {
        this.source = source;
    }

}
