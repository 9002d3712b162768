/*
 * Writes a collection as a JSON array by serializing each element through the context. A null or
 * empty collection returns null, which Gson writes as JSON null and drops from objects unless
 * serializeNulls is on.
 */
package com.prisanix.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Collection;

public class CollectionSerializerAdapter implements JsonSerializer<Collection<?>> {

    @Override
    public JsonElement serialize(Collection<?> collection, Type type, JsonSerializationContext context) {
        if (collection == null || collection.isEmpty())
            return null;
        else{
            JsonArray array = new JsonArray();
            for (Object child : collection)
                array.add(context.serialize(child));
            return array;
        }
    }
}
