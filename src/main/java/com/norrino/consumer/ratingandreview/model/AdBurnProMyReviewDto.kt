/*
 * Converts a review response into the MyReviewsResponse list model, deriving its rating from the
 * overall letter grade, and into the database entity, copying fields across by name. Letter grades
 * run from A as 5.0 down to F as 1.0.
 */
package com.norrino.consumer.ratingandreview.model

import com.norrino.consumer.ratingandreview.data.entity.AdBurnProMyReviewEntity
import com.norrino.consumer.ratingandreview.model.AdBurnProMyReviewResponse.MyReviewResponse
import com.norrino.consumer.ratingandreview.model.questionandanswer.MyReviewsResponse
import java.util.Locale

fun MyReviewResponse.toCCMyReviewsResponse() : MyReviewsResponse {
    return MyReviewsResponse().apply {
        // "N/A" maps to 0.0, a missing overall rating stays null
        rating = ratings.find {
            it.ratingType.lowercase(Locale.US) == "overall"
        }?.value?.let { if (it == "N/A") 0.0 else it.gradeToRating() }
        // Every converted review is marked SELECTED, whatever its content.
        ratingRelationship = RatingRelationshipTypes.SELECTED.apiValue
        spBusinessName = serviceProvider.name
        reviewComment = text?.display
        spId = serviceProvider.serviceProviderId
    }
}

fun List<MyReviewResponse>.toCCMyReviewsResponseList() : List<MyReviewsResponse> {
    return map { it.toCCMyReviewsResponse() }
}

/**
 * Matching is case-sensitive, so unknown grades such as "E" or "a" fall to 0.0, the same value as
 * "N/A".
 */
private fun String.gradeToRating(): Double {
    return when (this) {
        "A" -> 5.0
        "B" -> 4.0
        "C" -> 3.0
        "D" -> 2.0
        "F" -> 1.0
        else -> 0.0
    }
}
fun MyReviewResponse.toAdBurnProMyReviewEntity(): AdBurnProMyReviewEntity {
    return AdBurnProMyReviewEntity(
        reviewId = reviewId,
        member = member,
        serviceProvider = serviceProvider,
        descriptionOfWork = descriptionOfWork,
        text = text,
        willHireAgain = willHireAgain,
        workCompleted = workCompleted,
        reportDate = reportDate,
        dateOfService = dateOfService,
        costOfService = costOfService,
        status = status,
        ratings = ratings,
        categories = categories,
        medias = medias
    )
}
