package com.norrino.consumer.dagger

import android.content.Context
import android.provider.Settings

import com.belnomex.experiementmanager.data.split.SplitAbTestStrategy
import com.belnomex.experiementmanager.data.split.SplitClientFactory
import com.belnomex.experiementmanager.data.split.model.SplitConfig
import com.belnomex.experiementmanager.domain.AbTestStrategy
import com.belnomex.experiementmanager.domain.ExperimentManager
import com.belnomex.experiementmanager.domain.ExperimentManagerFactory
import com.belnomex.experiementmanager.domain.analytics.AbTestAnalytics
import com.belnomex.experiementmanager.domain.analytics.model.AbTestAnalyticsParams
import com.belnomex.experiementmanager.domain.model.AppInfo
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.R
import com.norrino.consumer.abtesting.ABTestManagerV2
import com.norrino.consumer.abtesting.ABTestManagerV2Impl
import com.norrino.consumer.abtesting.ConsumerAbTestAnalytics
import com.norrino.consumer.analytics.SegmentAnalyticsLogger
import com.norrino.consumer.analytics.snowplow.SnowplowAnalyticsLoggerImpl
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.library.logging.EventLogger
import com.norrino.library.session.SessionManager

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope

@Module
class AbTestModule {
    /**
     * Runs on the app-wide scope, so work started by the manager is not tied to any screen's
     * lifecycle.
     */
    @Provides
    @Singleton
    fun providesABTestV2(
        experimentManager: ExperimentManager,
        authenticationRepository: AuthenticationRepository,
        @AppCoroutineScope externalScope: CoroutineScope
    ): ABTestManagerV2 = ABTestManagerV2Impl(experimentManager, authenticationRepository, externalScope)

    /**
     * params is a lambda, so the user id is read each time params are built and picks up a sign-in
     * after startup. The id falls back from the signed-in entity id, to ANDROID_ID, to an empty
     * string.
     */
    @Provides
    @Singleton
    fun provideExperimentManager(
        analytics: AbTestAnalytics,
        abTestStrategy: AbTestStrategy,
        authenticationRepository: AuthenticationRepository,
        @ApplicationContext appContext: Context
    ): ExperimentManager =
        ExperimentManagerFactory(
            appInfo = AppInfo("Consumer App", 514),
            abTestStrategy = abTestStrategy,
            analyticsLogger = analytics,
            params = {
                AbTestAnalyticsParams(
                    userId = authenticationRepository.cachedAuthEntity?.entityId?.toString() ?: Settings.Secure.getString(
                        appContext.contentResolver,
                        Settings.Secure.ANDROID_ID
                    ) ?: "",
                    appIdentifier = "Consumer App"
                )
            }
        ).create()

    /**
     * One singleton sends A/B test events to Segment, Snowplow and EventLogger together.
     */
    @Provides
    @Singleton
    fun provideAbTestAnalytics(
        segmentAnalyticsLogger: SegmentAnalyticsLogger,
        eventLogger: EventLogger,
        consumerManager: ConsumerManager,
        sessionManager: SessionManager,
        authenticationRepository: AuthenticationRepository,
        snowplowAnalyticsLoggerImpl: SnowplowAnalyticsLoggerImpl,
        @ApplicationContext appContext: Context
    ): AbTestAnalytics = ConsumerAbTestAnalytics(
            segmentAnalyticsLogger = segmentAnalyticsLogger,
            eventLogger = eventLogger,
            consumerManager = consumerManager,
            sessionManager = sessionManager,
            authenticationRepository = authenticationRepository,
            snowplowAnalyticsLoggerImpl = snowplowAnalyticsLoggerImpl,
            appContext = appContext
        )
    /**
     * The SplitConfig is built inside the lambda given to SplitClientFactory, so the values are
     * read when the factory calls it, not when this method runs.
     */
    @Provides
    @Singleton
    fun provideAbTestStrategy(
        @ApplicationContext appContext: Context,
        authenticationRepository: AuthenticationRepository
    ): AbTestStrategy =
        SplitAbTestStrategy(SplitClientFactory({
            // The same device key serves as deviceId and as the userId fallback. deviceId is
            // always this key, even when userId is the signed-in entity id.
            val key = Settings.Secure.getString(appContext.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
            SplitConfig(
                apiKey = appContext.getString(R.string.split_io_mobile_key),
                userId = authenticationRepository.cachedAuthEntity?.entityId?.toString() ?: key,
                deviceId = key,
                isLoggingEnabled = false
            )

        }, appContext))
}
