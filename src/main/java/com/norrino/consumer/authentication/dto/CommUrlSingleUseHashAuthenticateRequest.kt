package com.norrino.consumer.authentication.dto

/**
 * Request body carrying a comm URL for single-use hash authentication.
 */
data class CommUrlSingleUseHashAuthenticateRequest(
    val commUrl: String
)
