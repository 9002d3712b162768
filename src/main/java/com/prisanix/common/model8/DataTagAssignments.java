package com.prisanix.common.model8;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The data tags assigned to an employee, grouped by tag type. Only job codes are sent.
 */
public class DataTagAssignments {

    @Expose
    @SerializedName("JOB_CODE")
    private List<JobCode> jobCodes;
}
