/*
 * Declares two blocking lookups that return plain values: a pro's availability for a given service
 * request, and the current user's reviews.
 */
package com.norrino.consumer.proprofile.repository.manager

import com.norrino.consumer.entity.ProAvailability
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.ratingandreview.model.questionandanswer.MyReviewsResponse

interface FullProfileBackgroundService {
    fun getProAvailability(spId: Long, serviceRequest: ServiceRequest): ProAvailability
    fun getMyReviews(): List<MyReviewsResponse>
}
