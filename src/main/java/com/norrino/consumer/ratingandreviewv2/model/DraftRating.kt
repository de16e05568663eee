/*
 * Holds a draft rating's text value, and ratingTypeId defaults to 1 when omitted.
 */
package com.norrino.consumer.ratingandreviewv2.model

data class DraftRating(val value: String?,
                       val ratingTypeId: Long = 1)
