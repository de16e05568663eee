package com.norrino.consumer.fixedpricepath.model

/**
 * A data class (basically a proxy) representing a List of [AnswerValue]'s for an AddOn.
 *
 * @property answerValue The list of [AnswerValue]'s which represents the AddOn answers.
 */
data class AnswerValueHolder(val answerValue: List<AnswerValue>)
