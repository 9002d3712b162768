/*
 * Holds a nested schedule reply decoded by Gson; schedule is an Object, so its JSON shape is kept
 * as a generic value such as a map.
 */
package com.prisanix.common.network.employee;

import com.google.gson.annotations.SerializedName;

public class NextSchedule {

  @SerializedName("schedule")
  private Object schedule;

  @SerializedName("errorCode")
  private int errorCode;

  @SerializedName("message")
  private String message;

  public Object getSchedule() {
    return schedule;
  }

  public int getErrorCode() {
    return errorCode;
  }

  public String getMessage() {
    return message;
  }

}
