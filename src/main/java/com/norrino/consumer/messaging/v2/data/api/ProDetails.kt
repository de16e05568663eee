/*
 * Pairs a pro's URN with an optional rating, and Gson maps the named JSON keys.
 */
package com.norrino.consumer.messaging.v2.data.api

import com.google.gson.annotations.SerializedName

data class ProDetails(
    @SerializedName("urn")
    val urn: String,
    @SerializedName("rating")
    val rating: ProRating?
)
