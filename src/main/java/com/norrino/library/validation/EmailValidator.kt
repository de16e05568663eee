package com.norrino.library.validation

import android.util.Patterns

object EmailValidator {

    /**
     * Null, blank and anything that is not a single address (name@domain.tld) fail.
     */
    fun validateEmail(email: String?): Boolean {
        return !email.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }
}
