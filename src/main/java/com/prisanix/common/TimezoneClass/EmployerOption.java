package com.prisanix.common.TimezoneClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson holder for one named option of an employer. optionValue is always a String, so numeric or
 * boolean settings must be parsed by the caller.
 */
public class EmployerOption {

    @Expose
    @SerializedName("employerId")
    private Integer employerId;
    @Expose
    @SerializedName("optionName")
    private String optionName;
    @Expose
    @SerializedName("optionValue")
    private String optionValue;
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
     * This is typed Object, unlike the String "source" in Employer. Gson fills it with whatever
     * JSON type arrives: a String, a Double for any number, a Boolean, a map or a list. Callers
     * must check the type before casting.
     */
    @Expose
    @SerializedName("source")
    private Object source;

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
     * @return The optionName
     */
    public String getOptionName() {
        return optionName;
    }

    /**
     * @param optionName The optionName
     */
    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    /**
     * @return The optionValue
     */
    public String getOptionValue() {
        return optionValue;
    }

    /**
     * @param optionValue The optionValue
     */
    public void setOptionValue(String optionValue) {
        this.optionValue = optionValue;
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
