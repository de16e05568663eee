package com.norrino.consumer.dagger;

import com.norrino.consumer.analytics.snowplow.SnowplowAnalyticsLogger;
import com.snowplowanalytics.snowplow.controller.TrackerController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AnalyticsModule_Companion_ProvideSnowplowAnalyticsLoggerFactory implements Factory<SnowplowAnalyticsLogger> {
  // Read again on each get(). Each call passes whatever TrackerController the provider currently
  // returns.
  private final Provider<TrackerController> trackerControllerProvider;

  public AnalyticsModule_Companion_ProvideSnowplowAnalyticsLoggerFactory(
      Provider<TrackerController> trackerControllerProvider) {
    this.trackerControllerProvider = trackerControllerProvider;
  }

  @Override
  public SnowplowAnalyticsLogger get() {
    // No caching: each call asks the companion to build a logger around a tracker fetched just
    // now.
    return provideSnowplowAnalyticsLogger(trackerControllerProvider.get());
  }

  public static AnalyticsModule_Companion_ProvideSnowplowAnalyticsLoggerFactory create(
      javax.inject.Provider<TrackerController> trackerControllerProvider) {
    // Wrapping makes the javax overload behave the same as the dagger Provider overload.
    return new AnalyticsModule_Companion_ProvideSnowplowAnalyticsLoggerFactory(Providers.asDaggerProvider(trackerControllerProvider));
  }

  public static AnalyticsModule_Companion_ProvideSnowplowAnalyticsLoggerFactory create(
      Provider<TrackerController> trackerControllerProvider) {
    return new AnalyticsModule_Companion_ProvideSnowplowAnalyticsLoggerFactory(trackerControllerProvider);
  }

  public static SnowplowAnalyticsLogger provideSnowplowAnalyticsLogger(
      TrackerController trackerController) {
    // A null from the companion method raises an exception here rather than reaching the injection
    // site.
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.Companion.provideSnowplowAnalyticsLogger(trackerController));
  }
}
