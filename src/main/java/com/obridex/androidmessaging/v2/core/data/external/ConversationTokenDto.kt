package com.obridex.androidmessaging.v2.core.data.external

/**
 * The Twilio Conversations access token the host app's backend issues for the signed-in user.
 */
data class ConversationTokenDto(val token: String)
