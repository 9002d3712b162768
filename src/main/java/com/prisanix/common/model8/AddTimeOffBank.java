/*
 * Gson fills the private errorCode and message fields from a JSON reply by reflection; no
 * accessors expose them.
 */
package com.prisanix.common.model8;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddTimeOffBank
{
    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;

    @SerializedName("message")
    @Expose
    private String message;

}
