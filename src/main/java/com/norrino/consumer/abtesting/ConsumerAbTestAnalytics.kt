/*
 * Implements the experiment manager's AbTestAnalytics hook. log merges the session id and
 * known-user state into the caller's attributes and sends that one map to Segment and the event
 * logger, then picks a split key for a Snowplow ExperimentEvaluation from the cached auth entity
 * or the device's ANDROID_ID.
 */
package com.norrino.consumer.abtesting

import android.content.Context
import android.provider.Settings
import com.belnomex.experiementmanager.domain.analytics.AbTestAnalytics
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.analytics.SegmentAnalyticsLogger
import com.norrino.consumer.analytics.snowplow.SnowplowAnalyticsLoggerImpl
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.snowplowregistry.events.ExperimentEvaluation
import com.norrino.library.logging.EventLogger
import com.norrino.library.session.SessionManager

/**
 * Reports each split test decision to Segment and the event logger, with the session and whether the user is
 * known, and to Snowplow as an experiment evaluation keyed by the signed-in user, or by the device for anonymous
 * tests and signed-out users.
 */
class ConsumerAbTestAnalytics(
    private val segmentAnalyticsLogger: SegmentAnalyticsLogger,
    private val eventLogger: EventLogger,
    private val consumerManager: ConsumerManager,
    private val sessionManager: SessionManager,
    private val authenticationRepository: AuthenticationRepository,
    private val snowplowAnalyticsLoggerImpl: SnowplowAnalyticsLoggerImpl,
    private val appContext: Context
) : AbTestAnalytics {

    override suspend fun log(
        testName: String,
        treatment: String,
        event: String,
        attributes: Map<String, Any>,
        anonymousSpecific: Boolean
    ) {
        // Map plus keeps the right-hand entry on a clash, so these two replace any sessionId or
        // isKnownUser the caller passed; isKnownUser is false when no consumer is cached.
        val properties = attributes + mapOf(
            "sessionId" to sessionManager.sessionId,
            "isKnownUser" to (consumerManager.cachedConsumer?.isKnownUser ?: false)
        )
        segmentAnalyticsLogger.log(event, properties)
        eventLogger.event(event, properties)

        val userId = authenticationRepository.cachedAuthEntity?.entityId
        // Example: a signed-in user with entityId 42 on a test that is not anonymousSpecific gives
        // splitKey "42" and type user_id; the same user on an anonymousSpecific test gets the
        // device id and device_id.
        val byDevice = anonymousSpecific || userId == null
        snowplowAnalyticsLoggerImpl.logSelfDescEvent(
            ExperimentEvaluation(
                featureFlag = testName,
                treatment = treatment,
                splitKey = if (byDevice) {
                    // A null ANDROID_ID becomes an empty string, so splitKey is never null.
                    Settings.Secure.getString(appContext.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
                } else {
                    // Reached only with userId non-null, since a null userId makes byDevice true.
                    userId.toString()
                },
                splitKeyType = if (byDevice) "device_id" else "user_id"
            )
        )
    }
}
