/*
 * Sends consent data to the combined-match webservice in the background and logs one event per
 * attempt: success, failure with an HTTP status, or failure from an exception. The singleton keeps
 * its latest job, so each call cancels and waits for the previous send before starting its own.
 */
package com.norrino.consumer.submitpath.matchedresults.consent

import com.norrino.consumer.webservice.combinedmatch.CombinedMatchWebservice
import com.norrino.consumer.webservice.combinedmatch.model.SendConsentDataBody
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.DispatcherProvider
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch

@Singleton
class ConsentIdRepository @Inject constructor(
    private val combinedMatchWebservice: CombinedMatchWebservice,
    dispatcherProvider: DispatcherProvider,
    private val eventLogger: EventLogger
) {
    /**
     * SupervisorJob keeps one failed send from cancelling the scope, so later calls can still
     * launch on the IO dispatcher.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatcherProvider.io)
    /**
     * Latest launched send, kept so the next call can cancel it.
     */
    private var job: Job? = null

    fun sendConsentData(sendConsentDataBody: SendConsentDataBody, pageName: String) {
        // Captured before job is replaced, so the new coroutine can stop the send started by the
        // previous call.
        val previous = job
        job = scope.launch {
            // Cancelling the outer job also cancels its child launch, and joining waits for both,
            // so the new send starts only after the old one has ended.
            previous?.cancelAndJoin()
            launch {
                try {
                    val response = combinedMatchWebservice.sendConsentData(sendConsentDataBody)
                    // Any non-2xx status goes to the failure branch with its code.
                    if (response.isSuccessful) {
                        eventLogger.event(
                            "Choice and Consent Record Creation Success",
                            mapOf(
                                "pageName" to pageName,
                                "statusCode" to response.code()
                            )
                        )
                    } else {
                        // When errorBody() is null, the string template inserts the text null.
                        eventLogger.event(
                            "Choice and Consent Record Creation Failure",
                            mapOf(
                                "pageName" to pageName,
                                "description" to "Received ${response.code()} status code. Error body: ${response.errorBody()?.string()}",
                                "statusCode" to response.code()
                            )
                        )
                    }
                } catch (e: Exception) {
                    // Covers exceptions thrown by the webservice call, which have no response
                    // code.
                    eventLogger.event(
                        "Choice and Consent Record Creation Failure",
                        mapOf(
                            "pageName" to pageName,
                            "description" to "An exception occurred. Message: ${e.message}",
                            // -1 marks a failure without a known status code
                            "statusCode" to -1
                        )
                    )
                }
            }
        }
    }
}
