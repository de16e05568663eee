/*
 * Builds Gson instances that serialize Joda DateTimeZone values through DateTimeZoneConverter.
 */
package com.norrino.consumer.memorydatabase.converter

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import org.joda.time.DateTimeZone

object GSONConverters {

    /**
     * Returns a new Gson on every call.
     */
    fun buildGSONWithConverters(): Gson {
        return GsonBuilder()
                .registerTypeAdapter(DateTimeZone::class.java, DateTimeZoneConverter())
                .create()
    }
}
