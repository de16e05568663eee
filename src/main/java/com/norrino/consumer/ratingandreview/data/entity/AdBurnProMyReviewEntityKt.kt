/*
 * Maps a stored review row to the response model field by field, using the same names on both
 * sides, so rows read through the DAO come back in the response shape. The JvmName fixes the Java
 * class name that holds this extension.
 */
@file:JvmName("AdBurnProMyReviewEntityKt")

package com.norrino.consumer.ratingandreview.data.entity

import com.norrino.consumer.ratingandreview.model.AdBurnProMyReviewResponse

/*
Converts the stored review entity back into the review response model.
 */
fun AdBurnProMyReviewEntity.toMyReviewResponse(): AdBurnProMyReviewResponse.MyReviewResponse {
    // Named arguments tie each value to its parameter by name, and reviewId carries over
    // unchanged.
    return AdBurnProMyReviewResponse.MyReviewResponse(
        reviewId = this.reviewId,
        member = this.member,
        serviceProvider = this.serviceProvider,
        descriptionOfWork = this.descriptionOfWork,
        text = this.text,
        willHireAgain = this.willHireAgain,
        workCompleted = this.workCompleted,
        reportDate = this.reportDate,
        dateOfService = this.dateOfService,
        costOfService = this.costOfService,
        status = this.status,
        ratings = this.ratings,
        categories = this.categories,
        medias = this.medias
    )

}
