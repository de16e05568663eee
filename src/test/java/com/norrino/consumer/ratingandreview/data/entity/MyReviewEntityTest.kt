/*
 * Checks that toMyReviewsResponse turns a cached MyReviewEntity back into a response. Plain
 * columns copy across, and text columns that hold JSON are parsed. Empty strings come back unset:
 * null for a field, or an empty map for additionalProperties.
 */
package com.norrino.consumer.ratingandreview.data.entity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class MyReviewEntityTest {

    @Test
    fun aCachedReviewReadsBackItsJsonColumnsAndLeavesEmptyOnesUnset() {
        val entity = MyReviewEntity(
            ratingId = 3, srOid = 10L, spId = 20L, taskOid = 30, spBusinessName = "Acme",
            spProfileUrl = "\"https://pros.example/acme\"", spContactPhoneNumber = "",
            taskDescription = "Roof repair", reviewComment = "Fine", rating = 4.0,
            reviewDate = "2026-01-02", reviewStatus = "approved", reviewSubStatus = null,
            ratingRelationship = "hired", helpfulCount = 1, feedbackCount = 0,
            notHiredReasons = "[\"Too far\",\"Price\"]", additionalProperties = "",
        )

        val response = entity.toMyReviewsResponse()

        assertEquals(10L, response.srOid)
        assertEquals(20L, response.spId)
        // The profile URL is stored as a quoted JSON string, so reading it back strips the
        // surrounding quotes.
        assertEquals("https://pros.example/acme", response.spProfileUrl)
        // An empty phone number column is read back as null rather than as an empty string.
        assertNull(response.spContactPhoneNumber)
        // The JSON array text in notHiredReasons is parsed into a list that keeps its order.
        assertEquals(listOf("Too far", "Price"), response.notHiredReasons)
        // An empty additionalProperties column becomes an empty map rather than null.
        assertEquals(emptyMap<String, Any>(), response.additionalProperties)
    }
}
