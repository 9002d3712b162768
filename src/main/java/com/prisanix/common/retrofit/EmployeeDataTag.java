package com.prisanix.common.retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A job (data tag) assigned to a team member.
 */
public class EmployeeDataTag {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("tagName")
    @Expose
    private String tagName;

    public Integer getId() {
        return id;
    }

    public String getTagName() {
        return tagName;
    }
}
