/*
 * Pairs an API token string with a mutable validity flag that starts true.
 */
package com.norrino.library.clientidentification

data class ClientToken(
    val apiToken: String,
    var isValid: Boolean = true
)
