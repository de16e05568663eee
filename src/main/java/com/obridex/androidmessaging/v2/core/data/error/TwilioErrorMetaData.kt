/*
 * Carries Twilio error details and turns them into a map through a Gson JSON round trip.
 */
package com.obridex.androidmessaging.v2.core.data.error

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obridex.androidmessaging.v2.core.data.analytics.getMessagingLog

data class TwilioErrorMetaData(
    val reason: TwilioErrorReason,
    val errorCode: Int,
    val httpStatus: Int,
    val message: String
) {
    fun toMap(): Map<String, Any?> {
        val gson = Gson()
        return try {
            val jsonString = gson.toJson(this)

            // Convert back to Map
            val type = object : TypeToken<Map<String, Any?>>() {}.type
            // Gson's default parsing makes numbers Double and the nested reason a nested map, so
            // errorCode 401 comes back as 401.0.
            gson.fromJson(jsonString, type)
        } catch (e: Exception) {
            getMessagingLog().w(e, "Failed to convert TwilioErrorMetaData to JSON")
            emptyMap()
        }
    }
}
