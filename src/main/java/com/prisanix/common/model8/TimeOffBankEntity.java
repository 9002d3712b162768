/*
 * Plain holder for one time off bank entry, with a getter and setter for each field and no JSON
 * annotations or checks. The ids and hours are primitives, so an entry whose fields were never set
 * reports 0 and 0.0 rather than null, while the string fields start null.
 */
package com.prisanix.common.model8;

public class TimeOffBankEntity
{
    /**
     * employerId, employeeId and id default to 0, so a stored 0 cannot be told apart from a value
     * that was never set.
     */
    private int employerId;

    public int getEmployerId()
    {
        return employerId;
    }

    public void setEmployerId(int employerId)
    {
        this.employerId = employerId;
    }

    private int employeeId;

    public int getEmployeeId()
    {
        return employeeId;
    }

    public void setEmployeeId(int employeeId)
    {
        this.employeeId = employeeId;
    }

    /**
     * The number of hours a person has for the given time off bank
     *
     */
    private double bankDecimalHours;

    public double getBankDecimalHours()
    {
        return bankDecimalHours;
    }

    /**
     * Any double is accepted, including negatives and NaN, and nothing rounds it, so 7.5 stays
     * 7.5.
     */
    public void setBankDecimalHours(double bankDecimalHours)
    {
        this.bankDecimalHours = bankDecimalHours;
    }

    private String ezTimeOffBankType;

    public String getEzTimeOffBankType()
    {
        return ezTimeOffBankType;
    }

    public void setEzTimeOffBankType(String ezTimeOffBankType)
    {
        this.ezTimeOffBankType = ezTimeOffBankType;
    }

    private String ezTimeOffBankAccrualType;

    public String getEzTimeOffBankAccrualType()
    {
        return ezTimeOffBankAccrualType;
    }

    public void setEzTimeOffBankAccrualType(String ezTimeOffBankAccrualType)
    {
        this.ezTimeOffBankAccrualType = ezTimeOffBankAccrualType;
    }

    private int id;

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    /**
     * The timestamps are opaque strings, and this class does not parse them.
     */
    private String createdIso;

    public String getCreatedIso()
    {
        return createdIso;
    }

    public void setCreatedIso(String createdIso)
    {
        this.createdIso = createdIso;
    }

    private String updatedIso;

    public String getUpdatedIso()
    {
        return updatedIso;
    }

    public void setUpdatedIso(String updatedIso)
    {
        this.updatedIso = updatedIso;
    }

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
