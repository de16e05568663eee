package com.norrino.consumer.webservice.srpath.model

/**
 * The interviews the session has for the task and postal code, by kind.
 */
data class GetInterviewBySessionResponse(val interviewMap: InterviewMapDTO)
