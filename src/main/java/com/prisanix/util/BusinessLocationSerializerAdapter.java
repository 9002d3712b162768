/*
 * Serializes a BusinessLocationEmployees with a fresh default Gson, then deletes zero ids and
 * false flags from the nested "location" object. The JSON therefore carries only ids that are set
 * and flags that are true. getLocation() must be non-null, and the tree must contain a "location"
 * object.
 */
package com.prisanix.util;

import com.prisanix.common.BusinessLocationEmployees;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class BusinessLocationSerializerAdapter implements JsonSerializer<BusinessLocationEmployees> {

    @Override
    public JsonElement serialize(BusinessLocationEmployees businessLocation, Type type, JsonSerializationContext context) {
        // A separate Gson is used instead of context.serialize, because serializing this same type
        // through the context would re-enter this adapter without end.
        Gson gson = new GsonBuilder().create();
        JsonObject jsonObject = (JsonObject) gson.toJsonTree(businessLocation);
        // Remove zero and false location attributes from the result.
        if(businessLocation.getLocation().getGpsLocationId() == 0)
            jsonObject.getAsJsonObject("location").remove("gpsLocationId");
        // Keys are removed by the names default Gson writes for the location's fields, so renaming
        // such a field means changing the matching string here.
        if(businessLocation.getLocation().getTimeEntryId() == 0)
            jsonObject.getAsJsonObject("location").remove("timeEntryId");
        if(!businessLocation.getLocation().isPrimary())
            jsonObject.getAsJsonObject("location").remove("isPrimary");
        if(!businessLocation.getLocation().isAcceptable())
            jsonObject.getAsJsonObject("location").remove("acceptable");
        if(!businessLocation.getLocation().isClockInLocation())
            jsonObject.getAsJsonObject("location").remove("clockInLocation");
        if(!businessLocation.getLocation().isClockOutLocation())
            jsonObject.getAsJsonObject("location").remove("clockOutLocation");
        return jsonObject;
    }
}
