/*
 * Pairs a client id with its token string as one immutable value.
 */
package com.obridex.androidmessaging.model

data class ChatToken(val clientId: String, val token: String)
