/*
 * Builds a Gson instance that reads and writes DateTimeZone values through DateTimeZoneConverter.
 * Each call creates a new instance.
 */
package com.norrino.consumer.persistence.converter

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import org.joda.time.DateTimeZone

object GSONConverters {
    fun buildGSONWithConverters(): Gson {
        return GsonBuilder()
            .registerTypeAdapter(DateTimeZone::class.java, DateTimeZoneConverter())
            .create()
    }
}
