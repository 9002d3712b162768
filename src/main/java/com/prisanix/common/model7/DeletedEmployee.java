/*
 * Carries the JSON record of an employee that Gson reads into or writes from, with one private
 * field for each key in the sample shown above the class. Each field pairs a @SerializedName key
 * with a plain getter and setter. Nothing here checks, converts or links the values, so a caller
 * reads exactly what was parsed or last set. Every field is a boxed type, so a key missing from
 * the JSON stays null rather than becoming 0 or false, and callers must null-check before
 * unboxing.
 */
package com.prisanix.common.model7;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
{
  "acceptedInvite": true,
  "active": true,
  "archived": true,
  "archivedDateTimeIso": "string",
  "billingAddressSameAsHomeAddress": true,
  "createdIso": "string",
  "deleted": true,
  "employeeContactEmail": "string",
  "employeeName": "string",
  "employeeNumber": "string",
  "employerId": 0,
  "prisaNixApiSource": "string",
  "hourlyRate": 0,
  "id": 0,
  "individualAccount": true,
  "invited": true,
  "oldEmployeeId": 0,
  "roleId": 0,
  "source": "string",
  "teamPin": "string",
  "updatedIso": "string",
  "userId": 0
}
 **/
public class DeletedEmployee
{
    @SerializedName("oldEmployeeId")
    @Expose
    private Integer oldEmployeeId;

    public Integer getOldEmployeeId()
    {
        return oldEmployeeId;
    }

    public void setOldEmployeeId(Integer oldEmployeeId)
    {
        this.oldEmployeeId = oldEmployeeId;
    }

    @SerializedName("userId")
    @Expose
    private Integer userId;

    public Integer getUserId()
    {
        return userId;
    }

    public void setUserId(Integer userId)
    {
        this.userId = userId;
    }

    /**
     * Gson reads a JSON number such as 42 into this Integer. A fractional value such as 4.5 under
     * this key makes parsing fail with a JsonSyntaxException rather than being truncated.
     */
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

    @SerializedName("roleId")
    @Expose
    private Integer roleId;

    public Integer getRoleId()
    {
        return roleId;
    }

    public void setRoleId(Integer roleId)
    {
        this.roleId = roleId;
    }

    /**
     * employeeNumber and teamPin are Strings, so text such as "007" keeps its leading zeros
     * through a read and write.
     */
    @SerializedName("employeeNumber")
    @Expose
    private String employeeNumber;

    public String getEmployeeNumber()
    {
        return employeeNumber;
    }

    public void setEmployeeNumber(String employeeNumber)
    {
        this.employeeNumber = employeeNumber;
    }

    @SerializedName("teamPin")
    @Expose
    private String teamPin;

    public String getTeamPin()
    {
        return teamPin;
    }

    public void setTeamPin(String teamPin)
    {
        this.teamPin = teamPin;
    }

    @SerializedName("employeeName")
    @Expose
    private String employeeName;

    public String getEmployeeName()
    {
        return employeeName;
    }

    public void setEmployeeName(String employeeName)
    {
        this.employeeName = employeeName;
    }

    @SerializedName("employeeContactEmail")
    @Expose
    private String employeeContactEmail;

    public String getEmployeeContactEmail()
    {
        return employeeContactEmail;
    }

    public void setEmployeeContactEmail(String employeeContactEmail)
    {
        this.employeeContactEmail = employeeContactEmail;
    }

    /**
     * The Boolean flags have three states: true, false, or null when the key is missing. Code such
     * as if (getActive()) therefore throws NullPointerException on a record that lacks that key.
     */
    @SerializedName("billingAddressSameAsHomeAddress")
    @Expose
    private Boolean billingAddressSameAsHomeAddress;

    public Boolean getBillingAddressSameAsHomeAddress()
    {
        return billingAddressSameAsHomeAddress;
    }

    public void setBillingAddressSameAsHomeAddress(Boolean billingAddressSameAsHomeAddress)
    {
        this.billingAddressSameAsHomeAddress = billingAddressSameAsHomeAddress;
    }

    @SerializedName("acceptedInvite")
    @Expose
    private Boolean acceptedInvite;

    public Boolean getAcceptedInvite()
    {
        return acceptedInvite;
    }

    public void setAcceptedInvite(Boolean acceptedInvite)
    {
        this.acceptedInvite = acceptedInvite;
    }

    @SerializedName("active")
    @Expose
    private Boolean active;

    public Boolean getActive()
    {
        return active;
    }

    public void setActive(Boolean active)
    {
        this.active = active;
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

    @SerializedName("deleted")
    @Expose
    private Boolean deleted;

    public Boolean getDeleted()
    {
        return deleted;
    }

    public void setDeleted(Boolean deleted)
    {
        this.deleted = deleted;
    }

    @SerializedName("individualAccount")
    @Expose
    private Boolean individualAccount;

    public Boolean getIndividualAccount()
    {
        return individualAccount;
    }

    public void setIndividualAccount(Boolean individualAccount)
    {
        this.individualAccount = individualAccount;
    }

    @SerializedName("invited")
    @Expose
    private Boolean invited;

    public Boolean getInvited()
    {
        return invited;
    }

    public void setInvited(Boolean invited)
    {
        this.invited = invited;
    }

    /**
     * hourlyRate is a Double, so JSON 0 comes back as 0.0 and 12.5 as 12.5. A missing key leaves
     * it null, not 0.0.
     */
    @SerializedName("hourlyRate")
    @Expose
    private Double hourlyRate;

    public Double getHourlyRate()
    {
        return hourlyRate;
    }

    public void setHourlyRate(Double hourlyRate)
    {
        this.hourlyRate = hourlyRate;
    }

    /**
     * The Iso timestamps are kept as the raw strings from the JSON. This class never parses or
     * checks their format, so callers must parse them before comparing.
     */
    @SerializedName("archivedDateTimeIso")
    @Expose
    private String archivedDateTimeIso;

    public String getArchivedDateTimeIso()
    {
        return archivedDateTimeIso;
    }

    public void setArchivedDateTimeIso(String archivedDateTimeIso)
    {
        this.archivedDateTimeIso = archivedDateTimeIso;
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
     * id, oldEmployeeId and userId are independent keys, and setting one never changes another.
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

    @SerializedName("source")
    @Expose
    private String source;

    public String getSource()
    {
        return source;
    }

    public void setSource(String source)
    {
        this.source = source;
    }
}
