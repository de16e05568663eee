/*
 * Each constant's apiValue equals its own name, for example SELECTED gives "SELECTED".
 */
package com.norrino.consumer.ratingandreview.model

enum class RatingRelationshipTypes(val apiValue: String) {
    SELECTED("SELECTED"),
    NON_SELECTED("NON_SELECTED")
}
