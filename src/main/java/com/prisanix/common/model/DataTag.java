/*
 * Holds one data tag record as Gson maps it to and from JSON, along with the errorCode and message
 * a response can carry. Every field is public and mutable, so callers read and write them directly
 * without accessors. Each annotated field binds to the JSON key named in its SerializedName, and
 * toString prints every field except latitude and longitude.
 */
package com.prisanix.common.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DataTag implements Serializable {
    @SerializedName("errorCode")
    @Expose
    public Integer errorCode;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("tagName")
    @Expose
    public String tagName;
    @SerializedName("displayValue")
    @Expose
    public String displayValue;
    @SerializedName("description")
    @Expose
    public String description;
    @SerializedName("latitude")
    @Expose
    public String latitude;
    @SerializedName("longitude")
    @Expose
    public String longitude;
    /**
     * Bound to the JSON key ezDataTagType rather than the field name, so JSON must use that key to
     * fill dataTagType.
     */
    @SerializedName("ezDataTagType")
    @Expose
    public String dataTagType;
    @SerializedName("employerId")
    @Expose
    public Integer employerId;
    @SerializedName("employeeId")
    @Expose
    public Integer employeeId;

    /**
     * Has no Expose or SerializedName, so a Gson built with excludeFieldsWithoutExposeAnnotation
     * skips it in both directions, while a default Gson uses the field name as the key.
     */
    public String tagValueType;

    @Override
    public String toString() {
        return "DataTag{" +
                "errorCode=" + errorCode +
                ", message='" + message + '\'' +
                ", id=" + id +
                ", tagName='" + tagName + '\'' +
                ", displayValue='" + displayValue + '\'' +
                ", description='" + description + '\'' +
                ", dataTagType='" + dataTagType + '\'' +
                ", employerId=" + employerId +
                ", employeeId=" + employeeId +
                ", tagValueType='" + tagValueType + '\'' +
                '}';
    }
}
