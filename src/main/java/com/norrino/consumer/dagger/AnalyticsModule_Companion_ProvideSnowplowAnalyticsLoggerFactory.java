/*
 * Supplies SnowplowAnalyticsLogger by building SnowplowAnalyticsLoggerImpl itself from the
 * TrackerController delivered by its provider. The A/B manager is passed as a lambda that resolves
 * DefaultManagerFactory's Hilt entry point on the application held by ManagerFactory, so that
 * application must be available whenever the logger invokes the lambda.
 */
package com.norrino.consumer.dagger;

import com.norrino.consumer.analytics.snowplow.SnowplowAnalyticsLogger;
import com.norrino.consumer.analytics.snowplow.SnowplowAnalyticsLoggerImpl;
import com.norrino.consumer.utility.managerfactory.DefaultManagerFactory;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;
import com.norrino.library.utils.DefaultDispatcherProvider;
import com.snowplowanalytics.snowplow.controller.TrackerController;

import dagger.hilt.EntryPoints;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AnalyticsModule_Companion_ProvideSnowplowAnalyticsLoggerFactory implements Factory<SnowplowAnalyticsLogger> {
  // Source of the tracker; it is read once per get, and the new logger wraps whatever this
  // provider returns at that moment.
  private final Provider<TrackerController> trackerControllerProvider;

  public AnalyticsModule_Companion_ProvideSnowplowAnalyticsLoggerFactory(
      Provider<TrackerController> trackerControllerProvider) {
    this.trackerControllerProvider = trackerControllerProvider;
  }

  @Override
  public SnowplowAnalyticsLogger get() {
    // No caching: each call builds a new logger around a tracker fetched just
    // now.
    return provideSnowplowAnalyticsLogger(trackerControllerProvider.get());
  }

  public static AnalyticsModule_Companion_ProvideSnowplowAnalyticsLoggerFactory create(
      javax.inject.Provider<TrackerController> trackerControllerProvider) {
    // Wraps the javax.inject provider into Dagger's Provider type.
    return new AnalyticsModule_Companion_ProvideSnowplowAnalyticsLoggerFactory(Providers.asDaggerProvider(trackerControllerProvider));
  }

  public static AnalyticsModule_Companion_ProvideSnowplowAnalyticsLoggerFactory create(
      Provider<TrackerController> trackerControllerProvider) {
    return new AnalyticsModule_Companion_ProvideSnowplowAnalyticsLoggerFactory(trackerControllerProvider);
  }

  // Unlike the other AnalyticsModule factories, this one creates no module and applies no null
  // check, since a constructor call cannot return null.
  public static SnowplowAnalyticsLogger provideSnowplowAnalyticsLogger(
      TrackerController trackerController) {
    // Built as the Hilt graph builds SnowplowAnalyticsLoggerImpl: the app's ABTestManagerV2 (read at
    // each use) and the default dispatchers.
    return new SnowplowAnalyticsLoggerImpl(trackerController,
        () -> EntryPoints.get(ManagerFactory.getInstance().getApplication(), DefaultManagerFactory.DefaultManagerFactoryEntryPoint.class).abTestManagerV2(),
        DefaultDispatcherProvider.INSTANCE);
  }
}
