/*
 * Pairs a question id with the answer submitted for it.
 */
package com.norrino.consumer.fixedpricepath.dynamicinterview.model

data class RecentSubmittedPossibleAnswers(
    val questionId: String,
    val answer: PossibleAnswer
)
