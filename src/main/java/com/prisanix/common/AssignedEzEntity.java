/*
 * Gson data model for one assigned entity record; each JSON key named in @SerializedName maps onto
 * a public field. Every field uses a boxed type, so a key missing from the JSON leaves its field
 * null rather than false or 0. The @Expose marks matter only when Gson is set to exclude fields
 * without it.
 */
package com.prisanix.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AssignedEzEntity {

    @SerializedName("active")
    @Expose
    public Boolean active;

    @SerializedName("acceptedInvite")
    @Expose
    public Boolean acceptedInvite;

    @SerializedName("archived")
    @Expose
    public Boolean archived;

    @SerializedName("billingAddressSameAsHomeAddress")
    @Expose
    public Boolean billingAddressSameAsHomeAddress;

    /**
     * The creation time is kept as the raw string from the JSON; nothing here parses it.
     */
    @SerializedName("createdDateTimeIso")
    @Expose
    public String createdDateTimeIso;

    @SerializedName("deleted")
    @Expose
    public Boolean deleted;

    @SerializedName("employeeContactEmail")
    @Expose
    public String employeeContactEmail;

    @SerializedName("employeeName")
    @Expose
    public String employeeName;

    @SerializedName("employerId")
    @Expose
    public Integer employerId;

    /**
     * A boxed Double, so a missing rate reads as null rather than 0.0.
     */
    @SerializedName("hourlyRate")
    @Expose
    public Double hourlyRate;

    @SerializedName("id")
    @Expose
    public Integer id;

    @SerializedName("individualAccount")
    @Expose
    public Boolean individualAccount;

    @SerializedName("intuitId")
    @Expose
    public String intuitId;

    @SerializedName("invited")
    @Expose
    public Boolean invited;

    @SerializedName("primaryJobCodeId")
    @Expose
    public Integer primaryJobCodeId;

    @SerializedName("source")
    @Expose
    public String source;

    @SerializedName("teamPin")
    @Expose
    public String teamPin;

    @SerializedName("userId")
    @Expose
    public Integer userId;


}
