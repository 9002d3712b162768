/*
 * Carries a start date, end date and time zone id exactly as passed to the constructor, with no
 * format, order or null checks.
 */
package com.prisanix.common.network.employee.model;

public class TimeQueryRequest {
    String startDateIso8601;
    String endDateIso8601;
    String timeZoneId;

    public TimeQueryRequest(String startDateIso8601, String endDateIso8601, String timeZoneId) {
        this.startDateIso8601 = startDateIso8601;
        this.endDateIso8601 = endDateIso8601;
        this.timeZoneId = timeZoneId;
    }
}
