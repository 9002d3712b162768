/*
 * Carries one job-mapping record decoded by Gson and read through getters only;
 * LatestTwoWeeksTimeEntry holds a list of these under its jobMappings key.
 */
package com.prisanix.common.network.employee;

import com.google.gson.annotations.SerializedName;

public class JobMappingsItem {

  @SerializedName("employerId")
  private int employerId;

  /**
   * Typed Object, so with Gson's default settings a JSON number arrives as a Double (7 becomes
   * 7.0), a string as a String and an object as a map.
   */
  @SerializedName("personalId")
  private Object personalId;

  @SerializedName("level")
  private int level;

  @SerializedName("assignedEzEntityId")
  private int assignedEzEntityId;

  @SerializedName("dataTagId")
  private int dataTagId;

  @SerializedName("assignedEzEntityTypeName")
  private String assignedEzEntityTypeName;

  @SerializedName("assignedToAllEntities")
  private boolean assignedToAllEntities;

  /**
   * Both timestamps stay as raw strings; nothing here parses them, so ordering or comparing them
   * needs the caller's own parsing.
   */
  @SerializedName("updatedIso")
  private String updatedIso;

  @SerializedName("id")
  private int id;

  @SerializedName("source")
  private String source;

  @SerializedName("createdIso")
  private String createdIso;

  public int getEmployerId() {
    return employerId;
  }

  public Object getPersonalId() {
    return personalId;
  }

  public int getLevel() {
    return level;
  }

  public int getAssignedEzEntityId() {
    return assignedEzEntityId;
  }

  public int getDataTagId() {
    return dataTagId;
  }

  public String getAssignedEzEntityTypeName() {
    return assignedEzEntityTypeName;
  }

  public boolean isAssignedToAllEntities() {
    return assignedToAllEntities;
  }

  public String getUpdatedIso() {
    return updatedIso;
  }

  public int getId() {
    return id;
  }

  public String getSource() {
    return source;
  }

  public String getCreatedIso() {
    return createdIso;
  }
}
