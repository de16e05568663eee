/*
 * Wraps MessagingLoginManager so callers pass only the user. The injected
 * ClientConversationDataSource is added to every login, and the login status check and logout are
 * passed through unchanged.
 */
package com.norrino.consumer.messaging.v2.data.auth

import com.obridex.androidmessaging.v2.core.data.auth.MessagingLoginManager
import com.obridex.androidmessaging.v2.core.data.external.ClientConversationDataSource
import com.obridex.androidmessaging.v2.core.data.model.MessagingUser
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ConsumerMessagingLoginManager @Inject constructor(
    private val messagingLoginManager: MessagingLoginManager,
    private val clientConversationDataSource: ClientConversationDataSource
) {

    fun isLoggedIn(): Boolean = messagingLoginManager.isLoggedIn()

    /**
     * Because this class is a singleton, every login receives the same data source instance.
     */
    suspend fun login(messagingUser: MessagingUser): Result<Boolean> =
        messagingLoginManager.login(
            messagingUser,
            clientConversationDataSource
        )

    suspend fun logout(): Result<Boolean> = messagingLoginManager.logout()
}
