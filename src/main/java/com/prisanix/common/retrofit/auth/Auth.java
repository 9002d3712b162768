/*
 * Authentication reply with an error code, a message and the User. Each is null when its key is
 * missing, and getUser() returns the deserialized object itself.
 */
package com.prisanix.common.retrofit.auth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of account/authenticate.
 */
public class Auth {

    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("user")
    @Expose
    private User user;

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public User getUser() {
        return user;
    }
}
