/*
 * Bundles a draft review, its ratings and category ids, each nullable.
 */
package com.norrino.consumer.ratingandreviewv2.model

data class SaveDraftRequest(
    val  draftReview : DraftReview?,
    val  draftRatings : List<DraftRating>?,
    val  categories : List<Long>?)
