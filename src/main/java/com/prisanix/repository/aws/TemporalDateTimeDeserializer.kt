package com.prisanix.repository.aws

import com.amplifyframework.core.model.temporal.Temporal
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

/**
 * Reads an AWSDateTime (ISO 8601 text, e.g. "2024-05-01T10:15:30.123Z") into Temporal.DateTime,
 * for the JSON that custom queries return as text. JSON null stays null.
 */
class TemporalDateTimeDeserializer : JsonDeserializer<Temporal.DateTime> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Temporal.DateTime? {
        if (json == null || json.isJsonNull) return null
        return try {
            Temporal.DateTime(json.asString)
        } catch (e: IllegalArgumentException) {
            throw JsonParseException("Not an AWSDateTime: $json", e)
        }
    }
}
