/*
 * Gson deserializer that turns a JSON string in ISO date-time form without an offset into a
 * LocalDateTime, and malformed text throws.
 */
package com.norrino.consumer.webservice.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type
import java.time.LocalDateTime

@Suppress("unused")
class LocalDateTimeConverter : JsonDeserializer<LocalDateTime> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): LocalDateTime {
        // A null element throws as well, because LocalDateTime.parse rejects null.
        return LocalDateTime.parse(json?.asString)
    }
}
