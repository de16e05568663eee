/*
 * Names the draft review to submit, with defaulted source and version strings.
 */
package com.norrino.consumer.ratingandreviewv2.model

data class SubmitReviewRequest(val draftReviewId: Long, val reviewSource: String = "member-app",  val reviewSourceVersion : String = "24.44.0")
