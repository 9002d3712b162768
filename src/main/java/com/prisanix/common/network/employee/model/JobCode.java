package com.prisanix.common.network.employee.model;

/**
 * A job code (data tag) assigned to an employee. Callers pass the list on as JSON text, so the
 * field names are the JSON keys.
 */
public class JobCode {

    int id;
    int employerId;
    String tagName;
    String displayValue;
    String description;
    String ezDataTagType;

    public int getId() {
        return id;
    }

    public int getEmployerId() {
        return employerId;
    }

    public String getTagName() {
        return tagName;
    }

    public String getDisplayValue() {
        return displayValue;
    }

    public String getDescription() {
        return description;
    }

    public String getEzDataTagType() {
        return ezDataTagType;
    }
}
