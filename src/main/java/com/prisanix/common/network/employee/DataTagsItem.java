/*
 * Gson fills this from one JSON object by matching each @SerializedName key to its private field,
 * and the getters return those values untouched. It accepts the same key set as AssignedJobsItem,
 * yet the two types are unrelated, so one cannot be passed where the other is expected. Absent
 * keys leave null, false or 0, which the getters do not distinguish from values actually sent.
 */
package com.prisanix.common.network.employee;

import com.google.gson.annotations.SerializedName;

public class DataTagsItem{

	@SerializedName("valueName")
	private String valueName;

	@SerializedName("description")
	private String description;

	@SerializedName("updatedIso")
	private String updatedIso;

	@SerializedName("source")
	private String source;

	@SerializedName("tagName")
	private String tagName;

	@SerializedName("enabled")
	private boolean enabled;

	@SerializedName("displayValue")
	private String displayValue;

	@SerializedName("archived")
	private boolean archived;

	@SerializedName("employerId")
	private int employerId;

	@SerializedName("ezDataTagType")
	private String ezDataTagType;

	@SerializedName("deleted")
	private boolean deleted;

	@SerializedName("valueType")
	private String valueType;

	/**
	 * An id of 0 may mean the key was missing, since 0 is the int default that Gson leaves
	 * untouched.
	 */
	@SerializedName("id")
	private int id;

	@SerializedName("value")
	private String value;

	@SerializedName("createdIso")
	private String createdIso;

	public String getValueName(){
		return valueName;
	}

	public String getDescription(){
		return description;
	}

	public String getUpdatedIso(){
		return updatedIso;
	}

	public String getSource(){
		return source;
	}

	public String getTagName(){
		return tagName;
	}

	public boolean isEnabled(){
		return enabled;
	}

	public String getDisplayValue(){
		return displayValue;
	}

	public boolean isArchived(){
		return archived;
	}

	public int getEmployerId(){
		return employerId;
	}

	public String getEzDataTagType(){
		return ezDataTagType;
	}

	public boolean isDeleted(){
		return deleted;
	}

	public String getValueType(){
		return valueType;
	}

	public int getId(){
		return id;
	}

	public String getValue(){
		return value;
	}

	public String getCreatedIso(){
		return createdIso;
	}
}
