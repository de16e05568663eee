/*
 * Supplies a chat token for one entity. It reuses the copy cached in the MESSAGING_DATA
 * preferences until that copy is 28 minutes old, and otherwise fetches and caches a new one from
 * the conversation web service. lookupChatToken drives the flow and judges expiry from the saved
 * timestamp. An empty string stands for both a missing cache and a failed fetch.
 */
package com.obridex.androidmessaging.manager

import android.content.Context
import android.content.SharedPreferences

import com.obridex.androidmessaging.webservice.ConversationHandlerWebservice
import com.norrino.webservice.NetworkCall

import java.util.concurrent.TimeUnit

import timber.log.Timber

/**
 * token lifecycle manager
 */
open class ChatTokenManager(private val context: Context,
                            private val entityId: Long,
                            private val entityHash: String,
                            val chWebserviceFactory: ConversationHandlerWebservice.Factory) {

    private val sharedPreferences: SharedPreferences = context.getSharedPreferences(MESSAGING_DATA, Context.MODE_PRIVATE)

    companion object {
        const val MESSAGING_DATA = "MESSAGING_DATA"
        const val CHAT_TOKEN = "CHAT_TOKEN"
        const val CHAT_TOKEN_SAVED_TIME = "CHAT_TOKEN_SAVED_TIME"

        // we cache the token for 28 minutes
        internal val CHAT_TOKEN_TIME_TO_LIVE_MILLISECONDS = TimeUnit.MINUTES.toMillis(28)
    }

    /**
     * For example, a token saved at 1,000,000 ms expires at 2,680,000 ms, so a lookup at 2,680,001
     * ms gets an empty cached value and goes to the server.
     */
    internal fun lookupChatToken(): String {
        val cachedChatToken = getSavedUserChatToken()
        return when {
            cachedChatToken.isEmpty() -> return getChatTokenFromServer()
            else -> cachedChatToken
        }
    }

    private fun getSavedUserChatToken(): String {
        return when (isTokenExpired()) {
            true -> ""
            else -> sharedPreferences.getString(CHAT_TOKEN, "") ?: ""
        }
    }

    /**
     * Any throwable from the call is logged and turned into an empty string, and the cache is
     * written only when getUserChatToken returns.
     */
    private fun getChatTokenFromServer(): String =
            try {
                NetworkCall.Util.performNetworkCall {
                    chWebserviceFactory.createWebService(context)
                            .let {
                                val token = it.getUserChatToken(entityId, entityId, entityHash)
                                cacheUserChatToken(token.token)
                                token
                            }.token
                }
            } catch (caught: Throwable) {
                Timber.e(caught)
                ""
            }

    private fun cacheUserChatToken(token: String) {
        sharedPreferences.edit()
                .putLong(CHAT_TOKEN_SAVED_TIME, System.currentTimeMillis())
                .putString(CHAT_TOKEN, token)
                .apply()
    }

    fun clearUserChatToken() {
        sharedPreferences.edit()
                .remove(CHAT_TOKEN_SAVED_TIME)
                .remove(CHAT_TOKEN)
                .apply()
    }

    /**
     * With no saved time the base is 0, so the expiry lies long past and isTokenExpired reports
     * true.
     */
    val tokenExpiresTime: Long
        get() = sharedPreferences.getLong(CHAT_TOKEN_SAVED_TIME, 0) + CHAT_TOKEN_TIME_TO_LIVE_MILLISECONDS

    fun isTokenExpired() = System.currentTimeMillis() > tokenExpiresTime
}
