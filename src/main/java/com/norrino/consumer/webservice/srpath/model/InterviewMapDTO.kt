/*
 * Groups three optional string maps, one for each interview kind.
 */
package com.norrino.consumer.webservice.srpath.model

data class InterviewMapDTO(
    val FPP_INTERVIEW: Map<String, String>?,
    val CAT_INTERVIEW: Map<String, String>?,
    val TASK_INTERVIEW: Map<String, String>?
)
