/*
 * Accepts non-null passwords whose trimmed length is at least eight characters.
 */
package com.norrino.library.validation

object PasswordValidator {

    fun validatePassword(password: String?): Boolean {
        return !(password.isNullOrEmpty()) && password?.trim()?.length?.let { it >= 8 } ?: true
    }
}
