/*
 * Immutable UI state holding only the list of secondary ratings.
 */
package com.norrino.consumer.ratingandreviewv2.viewmodel

import com.norrino.consumer.ratingandreview.model.Rating

data class SecondaryRatingUIState (
    val secondaryRatingsList : List<Rating>
)
