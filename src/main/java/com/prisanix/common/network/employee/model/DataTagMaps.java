package com.prisanix.common.network.employee.model;

/**
 * A job (data tag) mapping returned with a clock-in or clock-out. The fields are package-private.
 */
public class DataTagMaps {

    int id;
    int dataTagId;
    String tagName;

    public int getId() {
        return id;
    }

    public int getDataTagId() {
        return dataTagId;
    }

    public String getTagName() {
        return tagName;
    }
}
