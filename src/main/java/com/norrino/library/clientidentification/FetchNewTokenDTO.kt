/*
 * Carries a client id and request token together as one immutable value.
 */
package com.norrino.library.clientidentification

data class FetchNewTokenDTO(
    val clientId: String,
    val requestToken: String
)
