package com.prisanix.common.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One role of an employee, such as "ROLE_MANAGER".
 */
public class Authority {

    @SerializedName( "authority" )
    @Expose
    private String authority;
}
