/*
 * Reports whether the messaging v2 API is enabled, and the answer is always true.
 */
package com.norrino.consumer.messaging.v2.domain

import com.norrino.library.utils.DispatcherProvider

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.withContext

@Singleton
class GetMessagingV2ApiEnabledUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider
) {
    /**
     * Runs on the IO dispatcher, so callers must be inside a coroutine.
     */
    suspend operator fun invoke() = withContext(dispatcherProvider.io) {
        true
    }
}
