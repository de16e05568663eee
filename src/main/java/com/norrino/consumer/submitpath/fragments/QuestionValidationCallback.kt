/*
 * Receives a question-validation result along with a ZIP code that may be null.
 */
package com.norrino.consumer.submitpath.fragments

interface QuestionValidationCallback {
    fun onComplete(isValid: Boolean, zipCode: String?)
}
