/*
 * Response body whose ip field PublicIpRepositoryImpl turns into the address string.
 */
package com.norrimex.trustedform.sdk.api.data.model.response

data class PublicIpResponse(
    val ip: String
)
