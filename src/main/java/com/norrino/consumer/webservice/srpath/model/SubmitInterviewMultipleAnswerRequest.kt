/*
 * Bundles a multi-value answer with its input type, interview and question IDs, and integer
 * sequence number.
 */
package com.norrino.consumer.webservice.srpath.model

data class SubmitInterviewMultipleAnswerRequest(val answerValue: MultipleAnswerValuesDTO, val inputType: String, val interviewId: String, val questionId: String, val sequenceId: Int)
