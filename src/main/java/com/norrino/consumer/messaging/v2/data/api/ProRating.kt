/*
 * Gson-mapped rating summary in which the average and the review count may each be null when
 * missing from the JSON.
 */
package com.norrino.consumer.messaging.v2.data.api

import com.google.gson.annotations.SerializedName

data class ProRating(
    @SerializedName("averageRating")
    val averageRating: Float?,
    @SerializedName("reviewCount")
    val reviewCount: Int?
)
