/*
 * Builds the A/B test stack as singletons. A Split-backed strategy and a consumer analytics sink
 * feed the experiment manager, and that manager backs ABTestManagerV2 together with the app-wide
 * coroutine scope. User identity is read from the cached auth entity at the moment each factory
 * runs, with the device ANDROID_ID as the fallback. provideDeviceId exposes that same device key
 * under the DeviceId qualifier.
 */
package com.norrino.consumer.dagger

import android.content.Context
import android.provider.Settings

import com.belnomex.experiementmanager.data.split.SplitAbTestStrategy
import com.belnomex.experiementmanager.data.split.SplitClientFactory
import com.belnomex.experiementmanager.data.split.SplitConfigFactory
import com.belnomex.experiementmanager.data.split.model.SplitConfig
import com.belnomex.experiementmanager.domain.AbTestStrategy
import com.belnomex.experiementmanager.domain.ExperimentManager
import com.belnomex.experiementmanager.domain.ExperimentManagerFactory
import com.belnomex.experiementmanager.domain.analytics.AbTestAnalytics
import com.belnomex.experiementmanager.domain.analytics.model.AbTestAnalyticsParams
import com.belnomex.experiementmanager.domain.analytics.model.AbTestAnalyticsParamsFactory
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
     * The scope passed in is the singleton SupervisorJob scope tagged AppCoroutineScope, so it is
     * shared app-wide and is not tied to any screen.
     */
    @Provides
    @Singleton
    @JvmName("providesABTestV2")
    internal fun providesABTestV2(
        experimentManager: ExperimentManager,
        authenticationRepository: AuthenticationRepository,
        @AppCoroutineScope externalScope: CoroutineScope
    ): ABTestManagerV2 = ABTestManagerV2Impl(experimentManager, authenticationRepository, externalScope)

    /**
     * The params factory reads the user id each time params are built, so it picks up a sign-in
     * after startup. The id falls back from the signed-in entity id, to ANDROID_ID, to an empty
     * string.
     */
    @Provides
    @Singleton
    @JvmName("provideExperimentManager")
    internal fun provideExperimentManager(
        analytics: AbTestAnalytics,
        abTestStrategy: AbTestStrategy,
        authenticationRepository: AuthenticationRepository,
        @ApplicationContext appContext: Context
    ): ExperimentManager =
        ExperimentManagerFactory(
            appInfo = AppInfo("Consumer App", 514),
            abTestStrategy = abTestStrategy,
            analytics = analytics,
            abTestAnalyticsParamsFactory = object : AbTestAnalyticsParamsFactory {
                // Example: with a cached entity id of 42, the client id is "42" and ANDROID_ID is
                // never read. With no cached entity, or an entity whose id is null, it becomes the
                // device ANDROID_ID. The source stays the same fixed app label either way.
                override fun create() = AbTestAnalyticsParams(
                    clientId = authenticationRepository.cachedAuthEntity?.entityId?.toString() ?: Settings.Secure.getString(
                        appContext.contentResolver,
                        Settings.Secure.ANDROID_ID
                    ) ?: "",
                    source = "Consumer App"
                )
            }
        ).create()

    /**
     * Unlike the other providers here, this one is not internal. It passes each dependency by name
     * into ConsumerAbTestAnalytics, which becomes the analytics sink handed to the experiment
     * manager factory.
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
     * The SplitConfig is built inside the config factory given to SplitClientFactory, so the
     * values are read when the client factory calls it, not when this method runs.
     */
    @Provides
    @Singleton
    @JvmName("provideAbTestStrategy")
    internal fun provideAbTestStrategy(
        @ApplicationContext appContext: Context,
        authenticationRepository: AuthenticationRepository
    ): AbTestStrategy =
        SplitAbTestStrategy(SplitClientFactory(object : SplitConfigFactory { override fun create(): SplitConfig {
            // The same device key serves as the anonymous matching key and as the matching key's
            // fallback. The anonymous key is always this key, even when the matching key is the
            // signed-in entity id.
            val key = Settings.Secure.getString(appContext.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
            // Example: with entity id 42 cached, matchingKey is "42" and anonymousMatchingKey is
            // the device ANDROID_ID. When signed out, both keys equal the device key. The API key
            // comes from a string resource, and SDK debug logging is off.
            return SplitConfig(
                apiKey = appContext.getString(R.string.split_io_mobile_key),
                matchingKey = authenticationRepository.cachedAuthEntity?.entityId?.toString() ?: key,
                anonymousMatchingKey = key,
                isDebugLoggingEnabled = false
            )

        } }, appContext))

    /**
     * This provider has no Singleton scope, so Settings.Secure is queried on every injection. It
     * yields the same device key that the Split config and the analytics params fall back to.
     */
    @Provides
    @DeviceId
    fun provideDeviceId(@ApplicationContext context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
