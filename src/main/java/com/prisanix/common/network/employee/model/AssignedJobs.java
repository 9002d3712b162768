package com.prisanix.common.network.employee.model;

/**
 * A job (data tag) recorded on an active time entry. The fields are package-private.
 */
public class AssignedJobs {

    int id;
    String tagName;

    public int getId() {
        return id;
    }

    public String getTagName() {
        return tagName;
    }
}
