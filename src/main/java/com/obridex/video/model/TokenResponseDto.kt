/*
 * Holds an access token string together with an identity string.
 */
package com.obridex.video.model

data class TokenResponseDto(
    val accessToken: String,
    val identity: String
)
