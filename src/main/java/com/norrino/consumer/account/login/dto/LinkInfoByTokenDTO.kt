package com.norrino.consumer.account.login.dto

/**
 * Whether an email's account here is linked to an account of the other brand; each side's user is
 * null when no account exists there.
 */
data class LinkInfoByTokenDTO(
    val isLinked: Boolean = false,
    val alUser: LinkedUser? = null,
    val haUser: LinkedUser? = null
) {
    data class LinkedUser(val userId: Int = 0)
}
