/*
 * Wraps a list of answer strings as one value.
 */
package com.norrino.consumer.webservice.srpath.model

data class MultipleAnswerValuesDTO(val values: List<String>)
