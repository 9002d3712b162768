/*
 * Holds one time-entry row shown by ExpandListAdapter: a display name and tag, an id, an in or out
 * mode, a location with its accuracy, in and out GPS status strings, a DataTag that supplies the
 * job name, and a time entry type. Each field is a plain getter and setter pair with no checks.
 */
package com.prisanix.common;

import com.prisanix.common.model.DataTag;
import com.google.android.gms.maps.model.LatLng;

public class ExpandListChild
{
 private String Name;
 private String Tag;
 private String Id;
 /**
  * Boxed Boolean, so it starts null. ExpandListAdapter unboxes it for IN rows, which throws
  * NullPointerException if it was never set.
  */
 private Boolean isActiveClockIn;
 private DataTag dataTag;

 public Boolean getIsActiveClockIn() {
  return isActiveClockIn;
 }

 public void setIsActiveClockIn(Boolean activeClockIn) {
  isActiveClockIn = activeClockIn;
 }

 public String getName() {
  return Name;
 }
 public void setName(String Name) {
  this.Name = Name;
 }
 public String getTag() {
  return Tag;
 }
 public void setTag(String Tag) {
  this.Tag = Tag;
 }
 public String getId() {
  return Id;
 }
 public void setId(String Id) {
  this.Id = Id;
 }
 /**
  * ExpandListAdapter compares this with IN, ignoring case. Any other value is drawn as a
  * clock-out.
  */
 private String Mode;
 private LatLng latLng;

 /**
  * Compared with BREAK, ignoring case, to decide whether a break label shows. Null is allowed.
  */
 private String timeEntryType;

 public String getMode() {
  return Mode;
 }
 public void setMode(String Mode) {
  this.Mode = Mode;
 }
 public LatLng getLatLng() {
  return latLng;
 }
 public void setLatLng(LatLng latLng) {
  this.latLng = latLng;
 }
 private String clockInGpsStatus;
 private String clockOutGpsStatus;
 private double accuracy;
 public String getClockInGpsStatus() {
  return clockInGpsStatus;
 }
 public void setClockInGpsStatus(String clockInGpsStatus) {
  this.clockInGpsStatus = clockInGpsStatus;
 }
 public String getClockOutGpsStatus() {
  return clockOutGpsStatus;
 }
 public void setClockOutGpsStatus(String clockOutGpsStatus) {
  this.clockOutGpsStatus = clockOutGpsStatus;
 }
 public double getAccuracy() {
  return accuracy;
 }
 public void setAccuracy(double accuracy) {
  this.accuracy = accuracy;
 }

 public DataTag getDataTag() {
  return dataTag;
 }

 public void setDataTag(DataTag dataTag) {
  this.dataTag = dataTag;
 }

 public String getTimeEntryType() {
  return timeEntryType;
 }

 public void setTimeEntryType(String timeEntryType) {
  this.timeEntryType = timeEntryType;
 }
}
