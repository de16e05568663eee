/*
 * A completion event that bundles the booking details, the earlier rating and tip amounts, and the
 * post-project review data.
 */
package com.norrino.consumer.projectsredesign.rateandtip

import com.norrino.consumer.handy.model.HandyBookingDetailsDTO
import com.norrino.consumer.projectsredesign.model.PostProjectReviewDTO

data class ShareMoreCompleted(
    val booking: HandyBookingDetailsDTO,
    val pre: RatingAndTipAmount,
    val post: PostProjectReviewDTO
): ShareMoreEvents()
