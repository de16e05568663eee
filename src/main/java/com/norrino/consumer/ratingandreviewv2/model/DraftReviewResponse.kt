/*
 * Wraps a draft review's identifier, which is a non-null Long.
 */
package com.norrino.consumer.ratingandreviewv2.model

data class DraftReviewResponse(val draftReviewId: Long)
