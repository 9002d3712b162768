/*
 * Employee record filled by Gson. Each field is set only by deserialization and exposed read-only
 * through getters, so a missing key leaves that field null, including both lists and the boxed
 * hourly rate.
 */
package com.prisanix.common.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One employee as GET and PUT /api/v1/employer/employee/{id} return it. primaryRole is
 * "ROLE_MANAGER", "ROLE_EMPLOYEE" or "ROLE_PAYROLL_MANAGER".
 */
public class DetailEmployee {

    @SerializedName( "name" )
    @Expose
    private String name;
    @SerializedName( "emailAddress" )
    @Expose
    private String emailAddress;
    @SerializedName( "teamPin" )
    @Expose
    private String teamPin;
    @SerializedName( "phone" )
    @Expose
    private String phone;
    /**
     * Boxed Double, so an absent rate stays null rather than 0.0; unboxing it into a double
     * without a check throws NullPointerException.
     */
    @SerializedName( "hourlyRate" )
    @Expose
    private Double hourlyRate;
    @SerializedName( "primaryRole" )
    @Expose
    private String primaryRole;
    @SerializedName( "authorities" )
    @Expose
    private List<Authority> authorities;
    @SerializedName( "permissions" )
    @Expose
    private List<Permission> permissions;

    public String getName() {
        return name;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getTeamPin() {
        return teamPin;
    }

    public String getPhone() {
        return phone;
    }

    public Double getHourlyRate() {
        return hourlyRate;
    }

    public String getPrimaryRole() {
        return primaryRole;
    }

    /**
     * Returns the deserialized list itself, or null when the key is absent; changes made by a
     * caller change this object.
     */
    public List<Authority> getAuthorities() {
        return authorities;
    }

    public List<Permission> getPermissions() {
        return permissions;
    }
}
