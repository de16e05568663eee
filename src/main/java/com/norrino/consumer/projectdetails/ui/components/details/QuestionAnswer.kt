/*
 * One details row: a question that is always present and an answer that may be null.
 */
package com.norrino.consumer.projectdetails.ui.components.details

data class QuestionAnswer(
    val question: String,
    val answer: String?
)
