package com.obridex.androidmessaging.v2.core.domain

import com.obridex.androidmessaging.v2.core.data.auth.MessagingAuthenticationRepository
import com.obridex.androidmessaging.v2.core.data.auth.MessagingLoginManager
import com.obridex.androidmessaging.v2.core.data.error.MessagingError
import com.obridex.androidmessaging.v2.core.data.external.ClientConversationRepository

/**
 * Logs the current user in again when messaging is not connected (for example after a failed login). Without a
 * current user it fails with Unauthorized.
 */
class RetryMessagingLoginUseCase(
    private val authenticationRepository: MessagingAuthenticationRepository,
    private val clientConversationRepository: ClientConversationRepository,
    private val messagingLoginManager: MessagingLoginManager,
) {
    suspend operator fun invoke(): Result<Boolean> {
        if (messagingLoginManager.isLoggedIn()) return Result.success(true)
        val user = authenticationRepository.currentUser
            ?: return Result.failure(MessagingError.Unauthorized())
        return messagingLoginManager.login(user, clientConversationRepository.dataSource)
    }
}
