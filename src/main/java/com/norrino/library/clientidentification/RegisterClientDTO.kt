/*
 * Groups client id, public key, request token and API user name immutably.
 */
package com.norrino.library.clientidentification

data class RegisterClientDTO(
    val clientId: String,
    val clientPublicKey: String,
    val requestToken: String,
    val apiUserName: String
)
