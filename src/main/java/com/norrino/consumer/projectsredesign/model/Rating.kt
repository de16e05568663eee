/*
 * Holds one question's id and text with a mutable answer value.
 */
package com.norrino.consumer.projectsredesign.model

data class Rating(
    val questionId: Int,
    val questionText: String,
    var answerValue: Int
)
