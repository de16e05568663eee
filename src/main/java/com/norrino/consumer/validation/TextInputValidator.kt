/*
 * Contract for checking a given string and whether the current input passes.
 */
package com.norrino.consumer.validation

interface TextInputValidator {

    fun isInputValid(input: String): Boolean

    fun hasValidInput(): Boolean

}
