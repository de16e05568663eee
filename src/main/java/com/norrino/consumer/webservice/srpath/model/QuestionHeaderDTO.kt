/*
 * Holds one title string, which the Kotlin type declares non-null.
 */
package com.norrino.consumer.webservice.srpath.model

data class QuestionHeaderDTO(val title: String)
