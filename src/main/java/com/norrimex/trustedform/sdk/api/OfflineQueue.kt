/*
 * Drains operations persisted in shared preferences, handing each to the first OperationHandler
 * that supports its type. A one-second timer launches a coroutine that picks the first stored
 * request not already in flight, marks it active and collects the handler's flow. A failure only
 * unmarks the request so that a later tick retries it. An emission unmarks it, deletes it from
 * storage and, for screenshots, deletes its file.
 */
package com.norrimex.trustedform.sdk.api

import core.sdk.impl.engine.base.services.screenshot.ScreenshotService
import core.sdk.impl.engine.base.operation.OperationHandler
import core.sdk.impl.engine.base.operation.OperationRequest
import android.content.Context
import android.content.SharedPreferences
import com.norrimex.trustedform.sdk.R
import com.norrimex.trustedform.sdk.api.data.model.request.EventRequest
import com.norrimex.trustedform.sdk.api.data.model.request.ScreenshotRequest
import com.norrimex.trustedform.sdk.api.extensions.getOperations
import com.norrimex.trustedform.sdk.api.extensions.removeOperation
import com.norrimex.trustedform.sdk.api.operation.OperationType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.serialization.Polymorphic
import kotlinx.serialization.Serializable
import timber.log.Timber
import java.io.File
import kotlin.concurrent.timer

class OfflineQueue(
    internal val context: Context,
    private val coroutineScope: CoroutineScope,
    internal val sharedPreferences: SharedPreferences,
    private val screenshotService: ScreenshotService,
    private val executors: List<OperationHandler>
) {

    companion object

    @Serializable
    data class QueueRequest(
        val requestType: OperationType,
        @Polymorphic
        val requestModel: Any
    ) {

        /**
         * Builds a log label from the operation type, adding the event type in parentheses when
         * the model is an EventRequest whose type is set.
         */
        fun describe(): String {
            val request = requestModel as? EventRequest
            val type = if (request?.type != null) "(${request.type})" else ""
            return "$requestType$type"
        }

    }

    /**
     * Holds the requests currently executing, compared by data-class equality, so a stored request
     * already in flight is not started a second time.
     */
    private val activeRequests = mutableListOf<QueueRequest>()

    init {

        // Polls the stored operations once per second
        timer(period = 1000L) {
            coroutineScope.launch {
                processNextRequest()
            }
        }

    }

    private suspend fun processNextRequest() {
        val nextRequest = sharedPreferences.getOperations().firstOrNull { !activeRequests.contains(it) } ?: return
        // With no supporting handler, the request stays stored and unmarked, and the next tick
        // selects it again.
        val executor = executors.firstOrNull { it.supports(nextRequest.requestType) } ?: return
        activeRequests += nextRequest

        // The stored model must implement OperationRequest, or this cast throws.
        executor.execute(nextRequest.requestModel as OperationRequest)
            .catch {
                Timber.tag("[TrustedForm]").d(context.getString(R.string.log_offline_queue_operation_error, nextRequest.describe()))
                // Only the in-flight mark is dropped here, so the request stays in storage for a
                // later attempt.
                activeRequests.remove(nextRequest)
            }
            .collect {
                Timber.tag("[TrustedForm]").d(context.getString(R.string.log_offline_queue_operation_consumed, nextRequest.describe()))
                activeRequests.remove(nextRequest)
                sharedPreferences.removeOperation(nextRequest)

                // Clean up the screenshot file once the operation has been consumed
                if (nextRequest.requestType == OperationType.Screenshot) {
                    val filePath = (nextRequest.requestModel as ScreenshotRequest).path
                    // Errors while deleting the file or logging are swallowed, since the operation
                    // has already been removed from storage.
                    try {
                        val file = File(filePath)
                        file.delete()
                        Timber.tag("[TrustedForm]").d(screenshotService.activity?.getString(R.string.log_screenshot_removed, file.name))
                    } catch (ignore: Exception) {
                    }
                }
            }
    }
}
