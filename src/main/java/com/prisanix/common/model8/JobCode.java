/*
 * Holds one job-code tag record as Gson reads it from JSON, with a getter and setter for each key
 * and no logic between them. Every field is boxed or a String, so any key missing from the JSON
 * leaves its field null.
 */
package com.prisanix.common.model8;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JobCode
{
    @SerializedName("employerId")
    @Expose
    private Integer employerId;

    public Integer getEmployerId()
    {
        return employerId;
    }

    public void setEmployerId(Integer employerId)
    {
        this.employerId = employerId;
    }

    /**
     * ezDataTagType and valueType are free strings, and nothing here limits them to a fixed set.
     * Comparisons must therefore match the exact text the JSON carries, case included.
     */
    @SerializedName("ezDataTagType")
    @Expose
    private String ezDataTagType;

    public String getEzDataTagType()
    {
        return ezDataTagType;
    }

    public void setEzDataTagType(String ezDataTagType)
    {
        this.ezDataTagType = ezDataTagType;
    }

    @SerializedName("tagName")
    @Expose
    private String tagName;

    public String getTagName()
    {
        return tagName;
    }

    public void setTagName(String tagName)
    {
        this.tagName = tagName;
    }

    @SerializedName("displayValue")
    @Expose
    private String displayValue;

    public String getDisplayValue()
    {
        return displayValue;
    }

    public void setDisplayValue(String displayValue)
    {
        this.displayValue = displayValue;
    }

    @SerializedName("description")
    @Expose
    private String description;

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    @SerializedName("valueName")
    @Expose
    private String valueName;

    public String getValueName()
    {
        return valueName;
    }

    public void setValueName(String valueName)
    {
        this.valueName = valueName;
    }

    @SerializedName("valueType")
    @Expose
    private String valueType;

    public String getValueType()
    {
        return valueType;
    }

    public void setValueType(String valueType)
    {
        this.valueType = valueType;
    }

    /**
     * value is always stored as a String, whatever valueType says. A JSON number such as 3 under
     * this key is read by Gson as the string "3", and turning it into a number is left to callers.
     */
    @SerializedName("value")
    @Expose
    private String value;

    public String getValue()
    {
        return value;
    }

    public void setValue(String value)
    {
        this.value = value;
    }

    /**
     * enabled and archived have three states, and a record without the key gives null. Unboxing
     * with if (getEnabled()) then throws NullPointerException.
     */
    @SerializedName("enabled")
    @Expose
    private Boolean enabled;

    public Boolean getEnabled()
    {
        return enabled;
    }

    public void setEnabled(Boolean enabled)
    {
        this.enabled = enabled;
    }

    @SerializedName("prisaNixApiSource")
    @Expose
    private String prisaNixApiSource;

    public String getPrisaNixApiSource()
    {
        return prisaNixApiSource;
    }

    public void setPrisaNixApiSource(String prisaNixApiSource)
    {
        this.prisaNixApiSource = prisaNixApiSource;
    }

    /**
     * id is an Integer, so it can be null on a record that has not been given one, unlike the int
     * ids of TimeOffBankEntity.
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    public Integer getId()
    {
        return id;
    }

    public void setId(Integer id)
    {
        this.id = id;
    }

    @SerializedName("createdIso")
    @Expose
    private String createdIso;

    public String getCreatedIso()
    {
        return createdIso;
    }

    public void setCreatedIso(String createdIso)
    {
        this.createdIso = createdIso;
    }

    @SerializedName("updatedIso")
    @Expose
    private String updatedIso;

    public String getUpdatedIso()
    {
        return updatedIso;
    }

    public void setUpdatedIso(String updatedIso)
    {
        this.updatedIso = updatedIso;
    }

    @SerializedName("archived")
    @Expose
    private Boolean archived;

    public Boolean getArchived()
    {
        return archived;
    }

    public void setArchived(Boolean archived)
    {
        this.archived = archived;
    }
}
