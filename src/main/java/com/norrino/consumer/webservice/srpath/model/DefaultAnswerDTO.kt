/*
 * Default answer carrying a single value and a list, both nullable.
 */
package com.norrino.consumer.webservice.srpath.model

data class DefaultAnswerDTO(val value: String?, val values: List<String>?)
