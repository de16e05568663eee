package com.norrino.consumer.referralsandcredits

import com.norrino.consumer.R
import com.norrino.library.validation.EmailValidator

/** The full name split at its first space into first and last name. */
internal fun String.splitFullName(): Pair<String, String> {
    val parts = trim().split(Regex("\\s+"), limit = 2)
    return parts[0] to parts.getOrElse(1) { "" }
}

/** The name field's error, or null when the name is usable. */
internal fun nameFieldError(name: String): Int? =
    if (name.isBlank()) R.string.full_name_required else null

/** The email field's error, or null when the address is valid. */
internal fun emailFieldError(email: String): Int? = when {
    email.isBlank() -> R.string.email_required
    !EmailValidator.validateEmail(email.trim()) -> R.string.email_invalid
    else -> null
}
