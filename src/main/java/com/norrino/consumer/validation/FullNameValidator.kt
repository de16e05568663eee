package com.norrino.consumer.validation

import java.util.regex.Pattern

object FullNameValidator {


    // Two words separated by a single space
    val FULL_NAME_PATTERN: Pattern = Pattern.compile("\\S+ \\S+")

    /**
     * matches() needs the whole string, so "a b c" or a trailing space fails.
     */
    fun validateFullName(fullName: String): Boolean {
        return FULL_NAME_PATTERN.matcher(fullName).matches()
    }

}
