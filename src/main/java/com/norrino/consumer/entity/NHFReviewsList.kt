/*
 * Gson model for a page of reviews. The JSON key "total" fills totalReviews, and the key
 * "currentPage", not "reviews", fills the review list.
 */
package com.norrino.consumer.entity

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class NHFReviewsList(
    @SerializedName("total")
    var totalReviews: Int = 0,
    @SerializedName("currentPage")
    var reviews: List<NHFServiceProviderReview> = ArrayList(),
)
