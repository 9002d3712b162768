/*
 * Plain holder for an employer username, password and boolean flag, with package-private fields
 * and JavaBean accessors.
 */
package com.prisanix.common.retrofit;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and changing the
 * fields breaks reading previously serialized instances.
 */
public class RequestBody implements Serializable {
    String employerUsername;
    String employerPassword;
    boolean returnDeleteLog;

    public String getEmployerUsername() {
        return employerUsername;
    }

    public void setEmployerUsername(String employerUsername) {
        this.employerUsername = employerUsername;
    }

    public String getEmployerPassword() {
        return employerPassword;
    }

    public void setEmployerPassword(String employerPassword) {
        this.employerPassword = employerPassword;
    }

    public boolean isReturnDeleteLog() {
        return returnDeleteLog;
    }

    public void setReturnDeleteLog(boolean returnDeleteLog) {
        this.returnDeleteLog = returnDeleteLog;
    }
}
