/*
 * Lists the entitlements held by one subject, identified by sub.
 */
package com.norrino.consumer.authentication.oidc

data class LeadsEntitlements(
    val sub: String = "",
    val business_access: List<LeadsEntitlement>
)
