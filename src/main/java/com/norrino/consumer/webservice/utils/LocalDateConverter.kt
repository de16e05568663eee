/*
 * Gson deserializer that turns a JSON string in ISO year-month-day form into a LocalDate, and
 * malformed text throws.
 */
package com.norrino.consumer.webservice.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type
import java.time.LocalDate

class LocalDateConverter: JsonDeserializer<LocalDate> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): LocalDate {
        // A null element still throws, since LocalDate.parse rejects null.
        return LocalDate.parse(json?.asString)
    }

}
