/*
 * Wraps one answer value as a single non-null string.
 */
package com.norrino.consumer.webservice.srpath.model

data class SingleAnswerValueDTO(val value: String)
