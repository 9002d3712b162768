package com.prisanix.common;

/**
 * The JSON error body of a Retrofit call, read by ErrorUtils.parseError. A body without these
 * keys, or no body, leaves status 0 and message null.
 */
public class APIError {

    private int status;
    private String message;

    public APIError() {
    }

    public int status() {
        return status;
    }

    public String message() {
        return message;
    }
}
