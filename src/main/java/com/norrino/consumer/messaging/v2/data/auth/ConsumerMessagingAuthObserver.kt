/*
 * Keeps the messaging login in step with the app's authentication state by collecting two
 * repository flows on the app-wide scope. One collector logs into messaging for each non-null
 * cached auth entity while messaging is not yet logged in. The other logs out and clears the
 * conversations client token when app auth reports logged out but messaging is still logged in.
 * Both collectors run on the IO dispatcher and log errors rather than rethrowing. Each call to
 * observeAuthenticationUpdates launches another pair of collectors.
 */
package com.norrino.consumer.messaging.v2.data.auth

import com.obridex.androidmessaging.v2.core.data.analytics.messagingLog
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.dagger.AppCoroutineScope
import com.norrino.consumer.messaging.v2.data.client.ConversationsClientTokenRepository
import com.norrino.consumer.messaging.v2.data.toMessagingUser
import com.norrino.library.utils.DispatcherProvider
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Singleton
class ConsumerMessagingAuthObserver @Inject constructor(
    private val messagingLoginManager: ConsumerMessagingLoginManager,
    private val authenticationRepository: AuthenticationRepository,
    private val conversationsClientTokenRepository: ConversationsClientTokenRepository,
    @AppCoroutineScope private val externalScope: CoroutineScope,
    private val dispatcherProvider: DispatcherProvider,
) {

    fun observeAuthenticationUpdates() {
        // Because catch sits after onEach, an exception thrown here completes this collector, and
        // later auth emissions are no longer observed.
        authenticationRepository.getCachedAuthEntityFlow()
            .filterNotNull()
            .onEach { authEntity ->

                // Skip this step if already logged in
                if (messagingLoginManager.isLoggedIn()) return@onEach

                messagingLog.d("logging in to messaging...")
                // A failed login comes back as a Result and is only logged. Since isLoggedIn stays
                // false, the next emitted auth entity tries again.
                messagingLoginManager.login(authEntity.toMessagingUser())
                    .onSuccess { messagingLog.d("Messaging logged in state = $it") }
                    .onFailure { messagingLog.e(it, "Failed to login to Messaging") }
            }
            .catch { messagingLog.e(it, "Messaging auth error") }
            .flowOn(dispatcherProvider.io)
            .launchIn(externalScope)

        authenticationRepository.isLoggedInFlow()
            .onEach { isLoggedIn ->
                if (!isLoggedIn && messagingLoginManager.isLoggedIn()) {
                    messagingLog.d("Logging out of Messaging...")
                    messagingLoginManager.logout()
                    // The token is cleared even when logout returns a failed Result, since that
                    // Result is not inspected.
                    conversationsClientTokenRepository.clearToken()
                }
            }
            .catch { messagingLog.w(it, "Error logging out of messaging") }
            .flowOn(dispatcherProvider.io)
            .launchIn(externalScope)
    }
}
