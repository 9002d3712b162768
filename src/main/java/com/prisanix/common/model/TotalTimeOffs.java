/*
 * Holds one employee's time-off summary as plain strings: identity, original and remaining PTO and
 * sick balances, and totals for PTO, holiday, unpaid and sick time. It has no Gson annotations and
 * no logic, so each getter returns exactly what the matching setter or a direct field write
 * stored. Any arithmetic on balances or totals requires the caller to parse the strings first.
 */
package com.prisanix.common.model;

public class TotalTimeOffs {
    /**
     * These fields are package-private, so any class in com.prisanix.common.model can read and
     * write them directly, bypassing the accessors.
     */
    String empId;
    String empName;
    /**
     * Original and remaining balances are kept as separate values. Nothing here computes the
     * remaining balance from the original minus the totals, so they match only if the code filling
     * them keeps them in step.
     */
    String originalPTOBalance;
    String remainingPTOBalance;
    String originalSickBalance;
    String remainingSickBalance;
    /**
     * Four category totals, one per time-off kind; each stays null until something sets it.
     */
    String empPTOTotals;
    String empHolidayTotals;
    String empUnpaidTotals;
    String empSickTotals;

    public String getEmpPTOTotals() {
        return empPTOTotals;
    }

    public void setEmpPTOTotals(String empPTOTotals) {
        this.empPTOTotals = empPTOTotals;
    }

    public String getEmpHolidayTotals() {
        return empHolidayTotals;
    }

    public void setEmpHolidayTotals(String empHolidayTotals) {
        this.empHolidayTotals = empHolidayTotals;
    }

    public String getEmpUnpaidTotals() {
        return empUnpaidTotals;
    }

    public void setEmpUnpaidTotals(String empUnpaidTotals) {
        this.empUnpaidTotals = empUnpaidTotals;
    }

    public String getEmpSickTotals() {
        return empSickTotals;
    }

    public void setEmpSickTotals(String empSickTotals) {
        this.empSickTotals = empSickTotals;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public String getOriginalPTOBalance() {
        return originalPTOBalance;
    }

    public void setOriginalPTOBalance(String originalPTOBalance) {
        this.originalPTOBalance = originalPTOBalance;
    }

    public String getRemainingPTOBalance() {
        return remainingPTOBalance;
    }

    public void setRemainingPTOBalance(String remainingPTOBalance) {
        this.remainingPTOBalance = remainingPTOBalance;
    }

    public String getOriginalSickBalance() {
        return originalSickBalance;
    }

    public void setOriginalSickBalance(String originalSickBalance) {
        this.originalSickBalance = originalSickBalance;
    }

    public String getRemainingSickBalance() {
        return remainingSickBalance;
    }

    public void setRemainingSickBalance(String remainingSickBalance) {
        this.remainingSickBalance = remainingSickBalance;
    }
}
