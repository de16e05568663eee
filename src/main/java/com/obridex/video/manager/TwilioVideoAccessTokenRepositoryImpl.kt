/*
 * Fetches an access token from the webservice and caches the token string in private shared
 * preferences when the fetch succeeds.
 */
package com.obridex.video.manager

import android.content.Context
import android.content.SharedPreferences

import com.obridex.video.model.TokenResponseDto
import com.obridex.video.webservice.TwilioVideoWebservice

import io.reactivex.Single
import io.reactivex.functions.Consumer

class TwilioVideoAccessTokenRepositoryImpl(
    private val context: Context,
    private val webserviceFactory: TwilioVideoWebservice.Factory
) : TwilioVideoAccessTokenRepository {


    val sharedPrefs: SharedPreferences = context.getSharedPreferences("TwilioCallHandlerSharedPrefs", Context.MODE_PRIVATE)

    override fun getAccessToken(identity: String): Single<TokenResponseDto> {
        // Each call builds a new webservice. The doOnSuccess hook does not subscribe by itself, so
        // the preference write happens only after a caller subscribes and the Single succeeds. A
        // failed fetch leaves any previously cached token unchanged.
        return webserviceFactory.createWebservice(context).getAuthToken(identity)
            .doOnSuccess(object : Consumer<TokenResponseDto> {
                override fun accept(tokenDto: TokenResponseDto) {
                    sharedPrefs.edit().putString("accessToken", tokenDto.accessToken).apply()
                }
            })
    }
}
