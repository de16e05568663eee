package com.norrino.consumer.ratingandreviewv2.model

/** The draft after its additional fields were saved. */
data class UpdateAdditionalFieldsResponse(val draftReviewId: Long?)
