package com.prisanix.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of POST /api/v1/employer/employee, with the same keys as EmpSaveBody. Fields left null are
 * left out of the JSON.
 */
public class EmpBody {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("emailAddress")
    @Expose
    private String emailAddress;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("teamPin")
    @Expose
    private String teamPin;
    @SerializedName("hourlyRate")
    @Expose
    private Double hourlyRate;
    /** Role names such as "ROLE_MANAGER". */
    @SerializedName("authorities")
    @Expose
    private List<String> authorities;
    /** Permission ids such as "DISALLOW_EMPLOYEE_MOBILE_TIMEENTRY". */
    @SerializedName("permissions")
    @Expose
    private List<String> permissions;
    /** Whether the server sends the new employee an invitation to the app by email. */
    @SerializedName("sendInvite")
    @Expose
    private Boolean sendInvite;

    public void setName(String name) {
        this.name = name;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTeamPin(String teamPin) {
        this.teamPin = teamPin;
    }

    public void setHourlyRate(Double hourlyRate) {
        this.hourlyRate = hourlyRate;
    }

    public void setAuthorities(List<String> authorities) {
        this.authorities = authorities;
    }

    public void setPermissions(List<String> permissions) {
        this.permissions = permissions;
    }

    public void setSendInvite(Boolean sendInvite) {
        this.sendInvite = sendInvite;
    }
}
