/*
 * Carries one int data tag id, set by the constructor or setter; ClockInRequest sends a list of
 * these.
 */
package com.prisanix.common.network.employee.model;

public class DataTagMap {

    int dataTagId;
    public DataTagMap(int dataTagId) {
        this.dataTagId = dataTagId;
    }

    public int getDataTagId() {
        return dataTagId;
    }

    public void setDataTagId(int dataTagId) {
        this.dataTagId = dataTagId;
    }

}
