/*
 * Gson binding for a single JSON key, teamPin, read as an Integer that stays null when the key is
 * absent.
 */
package com.prisanix.common.retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Objectdata {

    @SerializedName("teamPin")
    @Expose
    private Integer teamPin;

    public Integer getTeamPin() {
        return teamPin;
    }

    public void setTeamPin(Integer teamPin) {
        this.teamPin = teamPin;
    }
}
