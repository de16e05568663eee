/*
 * Derives a hired flag on MyReviewsResponse from its rating relationship.
 */
package com.norrino.consumer.ratingandreview.model.questionandanswer

import com.norrino.consumer.ratingandreview.model.RatingRelationshipTypes

val MyReviewsResponse.hired: Boolean
    get() {
        // Only SELECTED's apiValue counts as hired; any other relationship value gives false.
        return this.ratingRelationship == RatingRelationshipTypes.SELECTED.apiValue
    }
