/*
 * Gives code outside injection the same messaging objects injected code receives. Each getter
 * returns the one instance that MessagingV2SingletonModule provides under @Singleton, so login
 * state, the Twilio client manager and the inbox repository are shared rather than rebuilt.
 */
package com.obridex.androidmessaging.v2.di

import com.obridex.androidmessaging.v2.core.data.auth.MessagingLoginManager
import com.obridex.androidmessaging.v2.core.data.conversations.client.ConversationsClientManager
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ConversationsRepository
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Messaging singletons for code that Hilt does not inject.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface MessagingV2SingletonEntryPoint {
    fun getMessagingLoginManager(): MessagingLoginManager

    fun getConversationsClientManager(): ConversationsClientManager

    fun getConversationsRepository(): ConversationsRepository
}
