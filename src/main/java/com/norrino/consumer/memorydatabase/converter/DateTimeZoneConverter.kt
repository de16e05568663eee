/*
 * Lets Gson write a Joda DateTimeZone as its plain ID string and read it back, so zones nested in
 * serialized objects survive a JSON round trip.
 */
package com.norrino.consumer.memorydatabase.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import org.joda.time.DateTimeZone

class DateTimeZoneConverter : JsonSerializer<DateTimeZone>, JsonDeserializer<DateTimeZone> {
    override fun serialize(
        src: DateTimeZone?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement? {
        return src?.let { JsonPrimitive(src.id) }
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): DateTimeZone? {
        val zoneId = json?.asString
        // A missing or empty ID gives null. Otherwise surrounding spaces are trimmed, so " UTC "
        // maps to UTC, and Joda throws on an unknown ID.
        return if (zoneId.isNullOrEmpty()) null else DateTimeZone.forID(zoneId.trim())
    }
}
