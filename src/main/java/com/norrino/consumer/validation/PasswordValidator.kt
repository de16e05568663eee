/*
 * Checks passwords in two independent ways: validatePassword only tests for a non-empty length of
 * 8 to 25, while validateHAALPassword runs five rules and returns each rule that fails as a
 * ValidationError. buildPasswordErrors turns such a list, in its given order, into one English
 * sentence. For every requirement, conditionalAppend first adds either the opening phrase or the
 * separator that comes before that requirement's text.
 */
package com.norrino.consumer.validation

import android.content.Context
import com.norrino.consumer.R
import com.norrino.library.utils.StringUtils

object PasswordValidator {



    fun validatePassword(password: String): Boolean {
        return (!StringUtils.isEmpty(password) && password.length >= 8 && password.length <= 25)
    }

    fun validateHAALPassword(password: String?): List<ValidationError> {
        val passwordErrors = mutableListOf<ValidationError>()
        // The length rule must match the whole string: 10 to 120 characters, none of them a line
        // break, since the dot does not match one.
        val pwdLen = Regex("^.{10,120}$")
        val pwdAlpha = Regex(".*[a-zA-Z]+.*")
        val pwdNumber = Regex(".*\\d.*")
        val pwdSpecial = Regex(".*[^A-Za-z0-9].*")
        // Three identical characters in a row, such as "aaa" or "111", trip this rule; it is the
        // only check that adds an error on a match.
        val pwdConsecutive = Regex(".*(.)\\1{2}.*")
        // A null password is checked as empty, which fails the length, letter, digit and special
        // rules and yields four errors.
        if (!pwdLen.containsMatchIn(password ?: "")) {
            passwordErrors.add(ValidationError.LENGTH)
        }
        if (!pwdAlpha.containsMatchIn(password ?: "")) {
            passwordErrors.add(ValidationError.ALPHABETIC)
        }
        if (!pwdNumber.containsMatchIn(password ?: "")) {
            passwordErrors.add(ValidationError.NUMBER)
        }
        if (!pwdSpecial.containsMatchIn(password ?: "")) {
            passwordErrors.add(ValidationError.SPECIAL)
        }
        if (pwdConsecutive.containsMatchIn(password ?: "")) {
            passwordErrors.add(ValidationError.CONSECUTIVE)
        }

        return passwordErrors
    }

    /**
     * Example: [LENGTH, NUMBER] gives the must-have text, a space, the length text, " and ", the
     * number text and a final period; an empty list gives just ".".
     */
    fun buildPasswordErrors(context: Context, errors: List<ValidationError>): String = run {
        val errorStringBuilder = StringBuilder()
        errors.forEach {
            when (it) {
                ValidationError.LENGTH -> {
                    conditionalAppend(context, errorStringBuilder, errors, it)
                    errorStringBuilder.append(context.getString(R.string.password_requirements_10_characters))
                }
                ValidationError.ALPHABETIC -> {
                    conditionalAppend(context, errorStringBuilder, errors, it)
                    errorStringBuilder.append(context.getString(R.string.password_requirements_alpha_character))
                }
                ValidationError.NUMBER -> {
                    conditionalAppend(context, errorStringBuilder, errors, it)
                    errorStringBuilder.append(context.getString(R.string.password_requirements_number_character))
                }
                ValidationError.SPECIAL -> {
                    conditionalAppend(context, errorStringBuilder, errors, it)
                    errorStringBuilder.append(context.getString(R.string.password_requirements_special_character))
                }
                ValidationError.CONSECUTIVE -> {
                    conditionalAppend(context, errorStringBuilder, errors, it)
                    errorStringBuilder.append(context.getString(R.string.password_requirements_consecutive_character))
                }
            }
        }
        errorStringBuilder.append(".").toString()
    }


    private fun conditionalAppend(
        context: Context,
        stringBuilder: StringBuilder,
        errors: List<ValidationError>,
        validationError: ValidationError
    ) {
        when {
            stringBuilder.isEmpty() ->
                stringBuilder.append(context.getString(R.string.password_requirements_must_have) + " ")

            stringBuilder.isNotEmpty() && errors.size == 2 -> stringBuilder.append(" and ")

            // With three or more errors, each item after the first gets ", " except the one equal
            // to the list's last entry, which gets ", and ".
            stringBuilder.isNotEmpty() && errors.size > 2 && errors.last() != validationError ->
                stringBuilder.append(", ")

            stringBuilder.isNotEmpty() && errors.size > 2 && errors.last() == validationError ->
                stringBuilder.append(", and ")
        }
    }

    enum class ValidationError {
        LENGTH,
        ALPHABETIC,
        NUMBER,
        SPECIAL,
        CONSECUTIVE
    }
}
