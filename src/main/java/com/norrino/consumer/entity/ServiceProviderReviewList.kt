package com.norrino.consumer.entity

import java.io.Serializable

/** A pro's reviews, as the review service sends them. */
class ServiceProviderReviewList : Serializable {
    var ratingReview: List<ServiceProviderReview> = ArrayList()
}
