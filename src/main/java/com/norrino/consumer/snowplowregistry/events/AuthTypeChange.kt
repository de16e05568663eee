/*
 * Holds the previous and current auth type as strings under snake_case JSON keys, for the
 * auth_type_change schema at version 2-0-0.
 */
package com.norrino.consumer.snowplowregistry.events

import com.google.gson.annotations.SerializedName
import com.norrino.consumer.snowplowregistry.SnowplowEvents

data class AuthTypeChange(
    @SerializedName("previous_auth_type")
    val previousAuthType: String,
    @SerializedName("current_auth_type")
    val currentAuthType: String
) : SnowplowEvents(
    schemaName = "auth_type_change",
    schemaVersion = "2-0-0"
)
