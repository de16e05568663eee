/*
 * Builds the app's analytics clients as singletons: a Segment client wrapped in
 * SegmentAnalyticsLogger, the Firebase Performance instance, and a Snowplow tracker controller.
 * Each is created once per component, so every injected logger shares one underlying client.
 */
package com.norrino.consumer.dagger

import android.content.Context

import com.google.firebase.perf.FirebasePerformance
import com.segment.analytics.Analytics
import com.norrino.consumer.R
import com.norrino.consumer.analytics.SegmentAnalyticsLogger
import com.snowplowanalytics.snowplow.Snowplow
import com.snowplowanalytics.snowplow.configuration.NetworkConfiguration
import com.snowplowanalytics.snowplow.configuration.TrackerConfiguration
import com.snowplowanalytics.snowplow.controller.TrackerController
import com.snowplowanalytics.snowplow.network.HttpMethod
import com.snowplowanalytics.snowplow.tracker.LogLevel

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

@Module
class AnalyticsModule {

    /**
     * Besides being wrapped, the built client is registered as Segment's global singleton, so
     * static lookups reach this same instance. The Singleton scope keeps that registration to a
     * single call.
     */
    @Singleton
    @Provides
    fun provideSegmentLogger(@ApplicationContext appContext: Context): SegmentAnalyticsLogger =
        SegmentAnalyticsLogger(
            Analytics.Builder(appContext, appContext.getString(R.string.segment_key))
                .build()
                .also { Analytics.setSingletonInstance(it) }
        )

    @Singleton
    @Provides
    fun provideFirebasePerformance(): FirebasePerformance =
        FirebasePerformance.getInstance()

    /**
     * The tracker uses the "snpl" namespace and sends events by POST. Screen views and installs
     * are tracked automatically, while lifecycle, exceptions and deep links are not. Session,
     * platform, screen and application contexts are attached to events.
     */
    @Singleton
    @Provides
    fun provideSnowplowTracker(@ApplicationContext context: Context): TrackerController =
            Snowplow.createTracker(
                context,
                "snpl",
                NetworkConfiguration("collector.example", HttpMethod.POST),
                TrackerConfiguration("YOUR_SNOWPLOW_APP_ID")
                    .base64encoding(false)
                    .sessionContext(true)
                    .platformContext(true)
                    .lifecycleAutotracking(false)
                    .screenViewAutotracking(true)
                    .screenContext(true)
                    .applicationContext(true)
                    .exceptionAutotracking(false)
                    .installAutotracking(true)
                    .userAnonymisation(false)
                    .deepLinkContext(false)
                    .logLevel(LogLevel.VERBOSE)
            )
}
