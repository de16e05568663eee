/*
 * Decides whether the quick-reply box appears for a conversation by counting how many of its
 * messages the signed-in consumer wrote. When that count is under two, it emits one list of three
 * localized quick replies. Otherwise it emits nothing, so a collector sees an empty flow rather
 * than a null value.
 */
package com.norrino.consumer.messaging.v2.domain

import android.content.Context

import com.obridex.androidmessaging.v2.core.data.cache.entity.MessageEntity
import com.obridex.androidmessaging.v2.messages.data.canned.CannedMessageDto
import com.obridex.androidmessaging.v2.messages.data.canned.CannedMessageListDto
import com.obridex.androidmessaging.v2.messages.domain.canned.GetCannedMessagesUseCase
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.R

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The context is used only to resolve string resources, and the repository supplies the consumer's
 * entity id.
 */
class GetCannedMessagesUseCaseImpl(private val authenticationRepository: AuthenticationRepository,private val context: Context) :
    GetCannedMessagesUseCase {
    override fun invoke(messages: List<MessageEntity>): Flow<CannedMessageListDto?> = flow {
        //Canned room implementation:
        //1. Check messages in room
        //2. If two or more messages were sent from the consumer then do not show the canned box
        //3. Else, if less than two messages were sent from the consumer show the canned box

        val myMessages = messages.filter {
            // The cached auth entity is read again for each message. With none cached, the safe
            // call yields null and toString turns it into the text "null", so only messages whose
            // author is that text count.
            it.author == authenticationRepository.getCachedAuthEntity()?.entityId.toString()
        }
        // With five messages of which one is from the consumer, the size is 1 and the box is
        // emitted. With two from the consumer, nothing is emitted.
        if (myMessages.size < 2)
            // Each reply uses the same localized string as both its event name and its sent text.
            emit(
                CannedMessageListDto(
                    context.getString(R.string.tap_to_send_a_quick_reply),
                    listOf(
                        CannedMessageDto(
                            eventName = context.getString(R.string.quick_replies_call),
                            message = context.getString(R.string.quick_replies_call)
                        ),
                        CannedMessageDto(
                            eventName = context.getString(R.string.quick_replies_cost),
                            message = context.getString(R.string.quick_replies_cost)
                        ),
                        CannedMessageDto(
                            eventName = context.getString(R.string.quick_replies_start_date),
                            message = context.getString(R.string.quick_replies_start_date)
                        )
                    ),
                    eventName = "Quick Replies"
                )
            )
    }
}
