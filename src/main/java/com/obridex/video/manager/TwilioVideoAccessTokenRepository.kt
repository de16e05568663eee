/*
 * Declares the contract for fetching a video access token for an identity.
 */
package com.obridex.video.manager

import com.obridex.video.model.TokenResponseDto

import io.reactivex.Single

interface TwilioVideoAccessTokenRepository {
    fun getAccessToken(identity: String): Single<TokenResponseDto>
}
