package com.prisanix.common.TimezoneClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A job (data tag) the employee may pick, from the account state's "dataTags" list. id is null
 * until set or parsed.
 */
public class DataTag_ {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("tagName")
    @Expose
    private String tagName;
    @SerializedName("description")
    @Expose
    private String description;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTagName() {
        return tagName;
    }

    public String getDescription() {
        return description;
    }
}
