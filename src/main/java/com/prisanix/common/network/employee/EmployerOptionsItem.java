/*
 * Holds one employer option as a name and value pair with owner id, record id, source and
 * timestamps, read by Gson from the keys in each @SerializedName. The getters return stored values
 * unchanged. toString prints every field for inspection.
 */
package com.prisanix.common.network.employee;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("WeakerAccess")
public class EmployerOptionsItem
{

    @SerializedName("employerId")
    private int employerId;

    /**
     * The value is kept as a String whatever the option means, so a numeric or true/false setting
     * must be parsed by the caller.
     */
    @SerializedName("optionValue")
    private String optionValue;

    @SerializedName("updatedIso")
    private String updatedIso;

    @SerializedName("id")
    private int id;

    @SerializedName("source")
    private String source;

    @SerializedName("optionName")
    private String optionName;

    @SerializedName("createdIso")
    private String createdIso;

    public int getEmployerId(){
        return employerId;
    }

    public String getOptionValue(){
        return optionValue;
    }

    public String getUpdatedIso(){
        return updatedIso;
    }

    public int getId(){
        return id;
    }

    public String getSource(){
        return source;
    }

    public String getOptionName(){
        return optionName;
    }

    public String getCreatedIso(){
        return createdIso;
    }

    /**
     * Strings are printed in single quotes and ints bare, so an item with id 7 and no value prints
     * id=7 and optionValue='null'.
     */
    @Override
    public String toString(){
        return
                "EmployerOptionsItem{" +
                        "employerId=" + employerId +
                        ", optionValue='" + optionValue + '\'' +
                        ", updatedIso='" + updatedIso + '\'' +
                        ", id=" + id +
                        ", source='" + source + '\'' +
                        ", optionName='" + optionName + '\'' +
                        ", createdIso='" + createdIso + '\'' +
                        "}";
    }
}
