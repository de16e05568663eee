/*
 * Pairs a single-value answer with input type, interview and question IDs, and sequence number.
 */
package com.norrino.consumer.webservice.srpath.model

data class SubmitInterviewSingleAnswerRequest(val answerValue: SingleAnswerValueDTO, val inputType: String, val interviewId: String, val questionId: String, val sequenceId: Int)
