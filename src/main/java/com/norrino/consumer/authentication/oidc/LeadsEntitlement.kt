/*
 * Pairs a numeric id with the role names granted for it.
 */
package com.norrino.consumer.authentication.oidc

data class LeadsEntitlement(
    val id: Long,
    val roles: List<String>
)
