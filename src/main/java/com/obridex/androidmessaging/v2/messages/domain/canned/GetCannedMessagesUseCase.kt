package com.obridex.androidmessaging.v2.messages.domain.canned

import com.obridex.androidmessaging.v2.core.data.cache.entity.MessageEntity
import com.obridex.androidmessaging.v2.messages.data.canned.CannedMessageListDto
import kotlinx.coroutines.flow.Flow

/**
 * The quick replies to offer for a thread's messages, or nothing.
 */
interface GetCannedMessagesUseCase {
    operator fun invoke(messages: List<MessageEntity>): Flow<CannedMessageListDto?>
}
