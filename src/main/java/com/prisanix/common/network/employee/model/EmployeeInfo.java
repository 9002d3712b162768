/*
 * Holds one employee record as a mutable bean: each field has a plain getter and setter with no
 * validation, copying or derived values. The fields are package-private, so classes in the same
 * package can also read or write them directly and bypass the accessors. Nested values such as the
 * data tag assignments, active time entry and primary job code are stored by reference, exactly as
 * passed to their setters.
 */
package com.prisanix.common.network.employee.model;

public class EmployeeInfo {
    DataTagAssignments dataTagAssignments;
    /**
     * Defaults to 0 when never set, so a zero here cannot be told apart from a code that was never
     * assigned.
     */
    int errorCode;
    int id;
    String message;
    /**
     * Both timestamps are kept as the strings given; nothing here parses them or checks their
     * format.
     */
    String createdIso;
    String updatedIso;
    String source;
    /**
     * Like errorCode, the primitive id and employerId default to 0 when unset, so 0 also stands
     * for a missing value.
     */
    int employerId;
    String pin;
    String teamPin;
    /**
     * Boxed rather than primitive, so the value may be null as well as true or false; unboxing a
     * null from getIndividualAccount or getAcceptedInvite into a boolean throws
     * NullPointerException.
     */
    Boolean individualAccount;
    Boolean acceptedInvite;
    String employeeContactEmail;
    /**
     * Declared as Object, so any value may be stored; callers must check its runtime type before
     * casting it.
     */
    Object primaryJobCode;
    ActiveTimeEntry activeTimeEntry;
    String employeeName;
    String prisaNixApiSource;

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public DataTagAssignments getDataTagAssignments() {
        return dataTagAssignments;
    }

    public void setDataTagAssignments(DataTagAssignments dataTagAssignments) {
        this.dataTagAssignments = dataTagAssignments;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCreatedIso() {
        return createdIso;
    }

    public void setCreatedIso(String createdIso) {
        this.createdIso = createdIso;
    }

    public String getUpdatedIso() {
        return updatedIso;
    }

    public void setUpdatedIso(String updatedIso) {
        this.updatedIso = updatedIso;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getEmployerId() {
        return employerId;
    }

    public void setEmployerId(int employerId) {
        this.employerId = employerId;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public String getTeamPin() {
        return teamPin;
    }

    public void setTeamPin(String teamPin) {
        this.teamPin = teamPin;
    }

    public String getEmployeeContactEmail() {
        return employeeContactEmail;
    }

    public void setEmployeeContactEmail(String employeeContactEmail) {
        this.employeeContactEmail = employeeContactEmail;
    }

    public Boolean getIndividualAccount() {
        return individualAccount;
    }

    public void setIndividualAccount(Boolean individualAccount) {
        this.individualAccount = individualAccount;
    }

    public Boolean getAcceptedInvite() {
        return acceptedInvite;
    }

    public void setAcceptedInvite(Boolean acceptedInvite) {
        this.acceptedInvite = acceptedInvite;
    }

    public Object getPrimaryJobCode() {
        return primaryJobCode;
    }

    public void setPrimaryJobCode(Object primaryJobCode) {
        this.primaryJobCode = primaryJobCode;
    }

    public ActiveTimeEntry getActiveTimeEntry() {
        return activeTimeEntry;
    }

    public void setActiveTimeEntry(ActiveTimeEntry activeTimeEntry) {
        this.activeTimeEntry = activeTimeEntry;
    }

    public String getPrisaNixApiSource() {
        return prisaNixApiSource;
    }

    public void setPrisaNixApiSource(String prisaNixApiSource) {
        this.prisaNixApiSource = prisaNixApiSource;
    }
}
