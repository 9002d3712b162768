/*
 * Gson model for one tag entry in a clock-in body, serialized as an object holding a single
 * dataTagId.
 */
package com.prisanix.common.body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataTagMap {

@Expose
@SerializedName("dataTagId")
private Integer dataTagId;

public Integer getDataTagId() {
return dataTagId;
}

public void setDataTagId(Integer dataTagId) {
this.dataTagId = dataTagId;
}

}
