/*
 * Carries a selected answer as a nullable single value and a nullable list of values.
 */
package com.norrino.consumer.webservice.srpath.model

data class SelectedAnswerDTO(val value: String?, val values: List<String>?)
