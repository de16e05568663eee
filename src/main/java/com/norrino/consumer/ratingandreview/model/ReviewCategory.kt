/*
 * Gson reads the id from either a "categoryId" or an "id" JSON key.
 */
package com.norrino.consumer.ratingandreview.model

import com.google.gson.annotations.SerializedName

data class ReviewCategory(
    val name: String,
    @SerializedName(value = "categoryId", alternate = ["id"]) val categoryId: Long
)
