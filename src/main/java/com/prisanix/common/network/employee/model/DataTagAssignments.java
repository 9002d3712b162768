/*
 * Wraps a single list of JobCode entries under the field name JOB_CODE; the getter and setter hand
 * the same list reference in and out.
 */
package com.prisanix.common.network.employee.model;

import java.util.ArrayList;

public class DataTagAssignments {

    ArrayList<JobCode> JOB_CODE;

    public ArrayList<JobCode> getJOB_CODE() {
        return JOB_CODE;
    }

    public void setJOB_CODE(ArrayList<JobCode> JOB_CODE) {
        this.JOB_CODE = JOB_CODE;
    }

}
