/*
 * Turns the messaging library's conversation stream into notifications. Each emission of
 * getUserConversations is filtered to the conversations with a positive unread count. Each
 * remaining conversation is mapped to its pro id and the text of its last message.
 */
package com.norrino.notificationcenter

import com.norrino.consumer.analytics.SegmentAnalyticsLogger
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.fixedpricepath.flexscheduling.repository.Decoding
import com.norrino.consumer.webservice.bff.BffWebService
import com.norrino.library.utils.DispatcherProvider
import com.norrino.notificationcenter.model.UnreadMessageNotification
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ConversationsRepository
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ParticipantsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * The consumer's conversations that hold unread messages, one notification per conversation.
 */
class UnreadMessageRepository @Inject constructor(
    private val conversationsRepository: ConversationsRepository,
    private val participantsRepository: ParticipantsRepository,
    private val bffWebService: BffWebService,
    private val segmentAnalyticsLogger: SegmentAnalyticsLogger,
    private val consumerManager: ConsumerManager,
    private val decoding: Decoding,
    private val dispatcherProvider: DispatcherProvider
) {
    /**
     * This is a getter, so every read builds a new flow with its own collection of
     * getUserConversations. flowOn runs the upstream and the mapping on the io dispatcher, while
     * the collector keeps its own context. Example: unread counts of 0, 3 and 1 give two
     * notifications, kept in the conversations' order.
     */
    val unreadMessages: Flow<List<UnreadMessageNotification>>
        get() = conversationsRepository.getUserConversations()
            .map { result ->
                result.data.filter { it.unreadMessagesCount > 0 }
                    .map { UnreadMessageNotification(it.proId, it.lastMessageText) }
            }
            .flowOn(dispatcherProvider.io)
}
