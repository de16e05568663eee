/*
 * Holds the ids and task details of one interview step; InterviewResponse pairs it with the
 * question asked.
 */
package com.norrino.consumer.webservice.srpath.model

data class InterviewAttributesDTO(
    val interviewId: String,
    val sequenceId: Int,
    val sessionId: String,
    val categoryOid: Int,
    val taskDescription: String,
    val originalTaskOid: Int,
    val taskOid: Int,
    val taskName: String,
    val xmTaskDescriptor: String,
    val postal: String
)
