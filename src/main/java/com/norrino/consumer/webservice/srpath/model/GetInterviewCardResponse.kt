package com.norrino.consumer.webservice.srpath.model

/**
 * The interview question at a sequence id.
 */
data class GetInterviewCardResponse(val card: InterviewResponse)
