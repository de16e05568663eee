/*
 * Builds messaging and chat-token managers for an entity ID and hash. Callers reach the shared
 * factory through the Util companion's mutable instance, which stays null until some code assigns
 * it.
 */
package com.obridex.androidmessaging.manager

import com.obridex.androidmessaging.webservice.ChannelMemberType

interface MessagingManagerFactory {
    fun getMessagingManager(entityId: Long, entityHash: String, memberType: ChannelMemberType, showAppMessaging: Boolean = false, closeUnusedChannelDelayMinutes: Long) : MessagingManager?
    fun getChatTokenManager(entityId: Long, entityHash: String) : ChatTokenManager

    companion object Util {
        /**
         * @property instance - the shared factory instance
         * */
        var instance: MessagingManagerFactory? = null
    }
}
