/*
 * Holds an optional token and client id plus a mutable securityDisabled flag.
 */
package com.norrino.library.clientidentification

data class ClientInfo(
    val clientToken: ClientToken? = null,
    val clientId: String? = null,
    var securityDisabled: Boolean = false
)
