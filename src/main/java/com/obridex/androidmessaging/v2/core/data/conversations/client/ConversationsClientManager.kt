/*
 * Holds one Conversations client behind a deferred value, so callers suspend until create has
 * built it from a repository token. Create hooks the client's token-expiry callbacks into a shared
 * flow. A debounced collector, started at construction, turns the last emission in each quiet
 * window into a token refresh. Retries happen only when the token had already expired. Shutdown
 * closes the client and installs a fresh deferred, so later getters wait for the next create.
 */
package com.obridex.androidmessaging.v2.core.data.conversations.client

import com.obridex.androidmessaging.v2.core.data.analytics.messagingLog
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ConversationTokenRepository
import com.obridex.androidmessaging.v2.core.data.error.MessagingError
import com.twilio.conversations.ConversationsClient
import com.twilio.conversations.extensions.addListener
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Maintains a reference to a ConversationsClient instance exposed through a CompletableDeferred
 */
class ConversationsClientManager(
    private val conversationsClientFactory: ConversationsClientFactory,
    private val conversationTokenRepository: ConversationTokenRepository,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the scope's other
     * coroutines.
     */
    private val coroutineScope = CoroutineScope(ioDispatcher + SupervisorJob())

    /**
     * Replaced on shutdown, so getters after that suspend until create completes the new deferred.
     */
    private var deferredClient = CompletableDeferred<ConversationsClient>()

    /**
     * With no replay or buffer, emit suspends until the collector takes the value; true means the
     * token already expired.
     */
    private val clientTokenExpiredListener: MutableSharedFlow<Boolean> = MutableSharedFlow()

    suspend fun getConversationsClient() = getConversationsClientInternal()

    private suspend fun getConversationsClientInternal(): ConversationsClient = deferredClient.await()

    init {
        // Only the last value after 30 s without a new one passes. For example, false then true 10
        // s later yields one refresh with true.
        clientTokenExpiredListener.debounce(RATE_LIMIT_TIME).onEach { shouldRetryOnFail ->
            updateToken(shouldRetryOnFail)
        }.launchIn(coroutineScope)
    }

    suspend fun create(): Result<ConversationsClient> {
        val creationResult = conversationTokenRepository.getToken().mapCatching { token ->
            val client = conversationsClientFactory.create(token)
            // Completion takes effect only once per deferred and wakes every getter waiting on it.
            deferredClient.complete(client)
            client.removeAllListeners()
            // Token expiry events are funneled into the debounced token update flow
            client.addListener(
                onTokenAboutToExpire = {
                    coroutineScope.launch { clientTokenExpiredListener.emit(false) }
                },
                onTokenExpired = {
                    coroutineScope.launch { clientTokenExpiredListener.emit(true) }
                },
            )
            client
        }
        // A failure from either the token fetch or the client factory becomes ClientInitFailed.
        return creationResult.fold(
            onSuccess = { Result.success(it) },
            onFailure = { Result.failure(MessagingError.ClientInitFailed(cause = it)) },
        )
    }

    internal suspend fun updateToken(shouldRetryOnFail: Boolean) {
        // Token fetch and client update failures both end here; after an about-to-expire event
        // they are dropped without retry.
        conversationTokenRepository.getToken().mapCatching { token ->
            val client = getConversationsClient()
            client.updateToken(token)
        }.onFailure { tokenUpdateError ->
            if (shouldRetryOnFail) onUpdateTokenFailed(tokenUpdateError)
        }
    }

    private suspend fun onUpdateTokenFailed(tokenUpdateError: Throwable) {
        messagingLog.w(tokenUpdateError, "Conversations token update failed, attempting re-init")
        var retryCounter = 1
        var retry = true
        while (retry) {
            val retryOutcome = conversationTokenRepository.getToken().mapCatching { token ->
                val client = getConversationsClient()
                client.updateToken(token)
            }
            if (retryOutcome.isSuccess) {
                messagingLog.w("Conversations token update retry successful")
                retry = false
            }
            retryOutcome.onFailure { tokenUpdateError ->
                messagingLog.w(tokenUpdateError, "Conversations token update retry failed")
            }
            // Attempt one raises the counter to 2 and waits 5 s, and attempt two raises it to 3
            // and waits 15 s. Attempt three raises it to 4, past MAX_RETRIES, so the loop makes at
            // most three attempts.
            retryCounter++
            if (retryCounter > MAX_RETRIES) retry = false
            if (retry) {
                val delayTime = when (retryCounter) {
                    1 -> 1_000L
                    2 -> 5_000L
                    else -> 15_000L
                }
                delay(delayTime)
            }
        }
    }

    suspend fun shutdown() {
        // Suspends until a client exists, so calling this before create waits.
        getConversationsClient().shutdown()
        deferredClient = CompletableDeferred<ConversationsClient>()
    }

    /**
     * False before create and after shutdown, since the fresh deferred is not yet completed.
     */
    fun isClientCreated(): Boolean = deferredClient.isCompleted && !deferredClient.isCancelled

    companion object {
        const val MAX_RETRIES = 3
        val RATE_LIMIT_TIME = 30.seconds
    }
}
