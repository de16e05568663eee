/*
 * Lets a question fragment check its own answer and report the result through a callback.
 */
package com.norrino.consumer.submitpath.fragments

interface InterviewQuestionValidator {
    fun validateAnswer(questionValidationCallback: QuestionValidationCallback)
}
