/*
 * Room type converters that store a SubscriptionDTO column as a JSON string and parse it back,
 * using the Gson setup that handles DateTimeZone fields.
 */
package com.norrino.consumer.memorydatabase.converter

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.norrino.consumer.membership.SubscriptionDTO

/**
 * Holds all the converters for converting class objects.
 */
class RoomConverters {

    @TypeConverter
    fun toSubscription(value: String): SubscriptionDTO? {
        // A fresh Gson is built for each value converted.
        val gson = GSONConverters.buildGSONWithConverters()

        val membershipSubscriptionType = object : TypeToken<SubscriptionDTO>() {
        }.type
        return gson.fromJson(value, membershipSubscriptionType)
    }

    @TypeConverter
    fun fromSubscription(value: SubscriptionDTO?): String {
        val gson = GSONConverters.buildGSONWithConverters()
        // Gson writes a null DTO as the text "null", which parses back to null.
        return gson.toJson(value)
    }
}
