package com.norrino.consumer.proprofile.model

import com.norrino.consumer.entity.ServiceProviderReviewList
import com.norrino.consumer.ratingandreview.model.questionandanswer.MyReviewsResponse

/** The reviews tab's data: the user's own reviews and the pro's reviews (either may be missing). */
data class FullProfileReviewsObject(
    val userReviews: List<MyReviewsResponse>? = null,
    val proReviews: ServiceProviderReviewList? = null,
)
