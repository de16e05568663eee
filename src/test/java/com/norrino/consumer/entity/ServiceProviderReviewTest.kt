/*
 * Checks that one review type covers several input shapes. Gson parsing of a review-service list
 * keeps its display fields. Reviews built from other sources' field names expose the same values
 * through the display properties. Neither test touches Android, so both run as plain JUnit.
 */
package com.norrino.consumer.entity

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Date

class ServiceProviderReviewTest {

    @Test
    fun reviewServiceJsonKeepsItsDisplayFields() {
        val json = """{"ratingReview":[{"ratingId":7,"overallRating":4.5,"taskDescription":"Fix sink",
            "comment":"Great","consumerName":"A neighbor","consumerCity":"Austin","consumerState":"TX"}]}"""

        // single() fails the test unless exactly one review was parsed.
        val review = Gson().fromJson(json, ServiceProviderReviewList::class.java).ratingReview.single()

        // The JSON number 7 reads back as a Long ratingId.
        assertEquals(7L, review.ratingId)
        assertEquals(4.5, review.overallRating, 0.0)
        assertEquals("Fix sink", review.taskDescription)
        assertEquals("Great", review.comment)
        assertEquals("Austin", review.consumerCity)
    }

    @Test
    fun reviewsFromOtherSourcesShowTheirFieldsAsDisplayFields() {
        val created = Date(0)
        val fromTaskRating = ServiceProviderReview(
            createDate = created, overallRatingAverage = 3.0, comment = "Ok",
            conFirstName = "Jo", conLastName = "Doe"
        )
        val fromExternalProfile = ServiceProviderReview(
            dateReported = created, overallRating = 5.0, projectDescription = "Roof", reviewText = "Fast"
        )

        // overallRatingAverage 3.0 surfaces as overallRating, createDate as ratingReviewDate, and
        // conFirstName and conLastName as the consumer names.
        assertEquals(3.0, fromTaskRating.overallRating, 0.0)
        assertEquals(created, fromTaskRating.ratingReviewDate)
        assertEquals("Jo", fromTaskRating.consumerFirstName)
        assertEquals("Doe", fromTaskRating.consumerLastName)
        // The external-profile shape maps dateReported, projectDescription and reviewText onto the
        // same three display fields.
        assertEquals(created, fromExternalProfile.ratingReviewDate)
        assertEquals("Roof", fromExternalProfile.taskDescription)
        assertEquals("Fast", fromExternalProfile.comment)
    }
}
