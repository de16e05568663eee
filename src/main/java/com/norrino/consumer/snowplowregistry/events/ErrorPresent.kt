/*
 * Describes an error for the error_present schema at version 1-0-0, and errorMessage is the only
 * field a caller must supply.
 */
package com.norrino.consumer.snowplowregistry.events

import com.google.gson.annotations.SerializedName
import com.norrino.consumer.snowplowregistry.SnowplowEvents

/**
 * The code, type, description and location default to null, so ErrorPresent(errorMessage =
 * "Timeout") leaves all four null.
 */
data class ErrorPresent(
    @SerializedName("error_code")
    val errorCode: Int? = null,
    @SerializedName("error_message")
    val errorMessage: String,
    @SerializedName("error_type")
    val errorType: String? = null,
    @SerializedName("error_description")
    val errorDescription: String? = null,
    @SerializedName("error_location")
    val errorLocation: String? = null
) : SnowplowEvents(
    schemaName = "error_present",
    schemaVersion = "1-0-0"
)
