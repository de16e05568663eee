package com.norrino.consumer.fixedpricepath.model

/**
 * A data class representing the answer values for an AddOn.
 *
 * @property type The type of the AddOn.
 * @property text The display text of the answer.
 * @property value The value of the answer in String format.
 * @property extrasType The type of extras for the answer (optional).
 * @property extrasValue The value of extras for the answer in Float format (optional).
 */
data class AnswerValue(
        val type: String,
        val text: String,
        val value: String,
        val extrasType: String? = null,
        val extrasValue: Float? = null
)
