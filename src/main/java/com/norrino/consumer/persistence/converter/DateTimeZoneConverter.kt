/*
 * Converts Joda DateTimeZone values to and from their ID strings for Gson, so a zone is stored as
 * a plain JSON string. GSONConverters registers it on the Gson it builds.
 */
package com.norrino.consumer.persistence.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

import org.joda.time.DateTimeZone

class DateTimeZoneConverter : JsonSerializer<DateTimeZone>, JsonDeserializer<DateTimeZone> {

    override fun serialize(src: DateTimeZone?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement? {
        // A null zone yields a null element instead of a JSON string. Otherwise the zone's ID is
        // written, for example UTC.
        return src?.run { JsonPrimitive(this.id) }
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): DateTimeZone? {
        val zoneId = json?.asString
        if (zoneId.isNullOrEmpty()) return null
        // Null or empty input gives null. Other input is trimmed first, so " UTC " becomes UTC,
        // and forID throws IllegalArgumentException for an ID it does not recognise.
        return DateTimeZone.forID(zoneId.trim())
    }
}
