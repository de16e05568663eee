package com.norrino.consumer.dagger.messaging

import com.obridex.androidmessaging.v2.core.data.cache.ActiveConversationCache
import com.norrino.consumer.messaging.v2.data.auth.ConsumerMessagingAuthObserver
import com.norrino.consumer.messaging.v2.data.eligibility.ProMessagingEligibilityRepository
import com.norrino.consumer.notification.push.NewMessagePushNotificationSender
import com.norrino.notificationcenter.UnreadMessageRepository

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Messaging objects for classes Hilt does not inject: the push builder, the manager factory and
 * the favourite pros presenter factory reach them through getConsumerMessagingV2SingletonEntryPoint.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface ConsumerMessagingV2SingletonEntryPoint {

    fun getConsumerMessagingAuthObserver(): ConsumerMessagingAuthObserver

    val unreadMessageRepository: UnreadMessageRepository

    fun getActiveConversationCache(): ActiveConversationCache

    fun getProMessagingEligibilityRepository(): ProMessagingEligibilityRepository

    fun getNewMessagePushNotificationSender(): NewMessagePushNotificationSender
}
