package com.prisanix.common.TimezoneClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A job (data tag) recorded on a time entry, from its "assignedJobs" list.
 */
public class AssignedJob {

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
