/*
 * Pairs one status label with its time-off entries; MainRecyclerAdapter reads both fields directly
 * to bind one section row.
 */
package com.prisanix.common.section;

import com.prisanix.common.model.TimeOffEntity;

import java.util.List;

public class TimeOffSection {
    String sectionName;
    List<TimeOffEntity> timeOffEntityList;

    public TimeOffSection(String sectionLabel, List<TimeOffEntity> timeOffEntityList) {
        this.sectionName = sectionLabel;
        this.timeOffEntityList = timeOffEntityList;
    }
}
