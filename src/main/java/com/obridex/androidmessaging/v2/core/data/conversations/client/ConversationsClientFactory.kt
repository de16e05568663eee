package com.obridex.androidmessaging.v2.core.data.conversations.client

import android.content.Context
import com.twilio.conversations.ConversationsClient
import com.twilio.conversations.extensions.createConversationsClient

/**
 * Creates a Twilio Conversations client signed in with the given access token.
 */
class ConversationsClientFactory(private val applicationContext: Context) {
    suspend fun create(token: String): ConversationsClient =
        createConversationsClient(applicationContext, token)
}
