/*
 * Builds a MessagingManager for one entity from concrete parts: a fresh ChannelDAO, a new chat
 * token manager, a new conversation web service factory, the io scheduler and the shared
 * EligibilityCache instance. Each call creates new objects for everything except that cache and
 * the scheduler.
 */
package com.obridex.androidmessaging.manager

import android.content.Context

import com.obridex.androidmessaging.database.ChannelDAO
import com.obridex.androidmessaging.webservice.ChannelMemberType
import com.obridex.androidmessaging.webservice.ConversationHandlerWebservice

import io.reactivex.schedulers.Schedulers

class DefaultMessagingManagerFactory(val context: Context) : MessagingManagerFactory {

    override fun getMessagingManager(entityId: Long, entityHash: String,
                                     memberType: ChannelMemberType,
                                     showAppMessaging: Boolean,
                                     closeUnusedChannelDelayMinutes: Long): MessagingManager {
        // The same ChannelDAO goes to both the manager and its CloseChannelLogic, so both work
        // through one DAO object.
        val channelDAO = ChannelDAO(context)
        return MessagingManager(context = context,
                entityId = entityId,
                entityHash = entityHash,
                memberType = memberType,
                channelDAO = channelDAO,
                chatTokenManager = getChatTokenManager(entityId, entityHash),
                chWebserviceFactory = ConversationHandlerWebservice.Factory(),
                showAppMessaging = showAppMessaging,
                closeChannelLogic = CloseChannelLogic(context, channelDAO),
                scheduler = Schedulers.io(),
                eligibilityCache = EligibilityCache.getInstance(),
                closeUnusedChannelDelayMinutes = closeUnusedChannelDelayMinutes)
    }

    /**
     * Every instance built here stores its token in the same MESSAGING_DATA preferences file,
     * whatever the entityId.
     */
    override fun getChatTokenManager(entityId: Long, entityHash: String): ChatTokenManager {
        return ChatTokenManager(context, entityId, entityHash,
                ConversationHandlerWebservice.Factory())
    }
}
