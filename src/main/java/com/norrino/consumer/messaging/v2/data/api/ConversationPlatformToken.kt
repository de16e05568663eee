/*
 * A platform and token pair; @SerializedName fixes the Gson JSON keys even if the properties are
 * renamed.
 */
package com.norrino.consumer.messaging.v2.data.api

import com.google.gson.annotations.SerializedName

internal data class ConversationPlatformToken(
    @SerializedName("platform")
    val platform: String,
    @SerializedName("token")
    val token: String
)
