/*
 * Events that a dropdown raises; Dismiss carries the question id and the chosen Choices.
 */
package com.norrino.consumer.fixedpricepath.dynamicinterview.view

import com.norrino.consumer.fixedpricepath.dynamicinterview.model.Choices

sealed class DynamicInterviewDropDownEvent {
    data class Dismiss(val questionId: String, val choice: Choices) : DynamicInterviewDropDownEvent()
}
