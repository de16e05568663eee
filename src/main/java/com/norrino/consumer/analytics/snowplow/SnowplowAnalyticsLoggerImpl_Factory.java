/*
 * Builds SnowplowAnalyticsLoggerImpl objects for Dagger from three providers held by the factory.
 * create only wraps the providers, and get does the actual work on each call. get resolves the
 * tracker and the dispatcher at that moment but passes the ABTestManagerV2 provider through
 * unresolved, so the logger decides when, or whether, to fetch that manager. newInstance is the
 * static path for callers that already hold the dependencies.
 */
package com.norrino.consumer.analytics.snowplow;

import com.norrino.consumer.abtesting.ABTestManagerV2;
import com.norrino.library.utils.DispatcherProvider;
import com.snowplowanalytics.snowplow.controller.TrackerController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SnowplowAnalyticsLoggerImpl_Factory implements Factory<SnowplowAnalyticsLoggerImpl> {
  private final Provider<TrackerController> trackerProvider;

  private final Provider<ABTestManagerV2> abTestManagerV2Provider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public SnowplowAnalyticsLoggerImpl_Factory(Provider<TrackerController> trackerProvider,
      Provider<ABTestManagerV2> abTestManagerV2Provider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.trackerProvider = trackerProvider;
    this.abTestManagerV2Provider = abTestManagerV2Provider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SnowplowAnalyticsLoggerImpl get() {
    // Each call builds a new logger; trackerProvider.get() and dispatcherProvider.get() run here,
    // while abTestManagerV2Provider is handed over as a Provider.
    return newInstance(trackerProvider.get(), abTestManagerV2Provider, dispatcherProvider.get());
  }

  public static SnowplowAnalyticsLoggerImpl_Factory create(
      Provider<TrackerController> trackerProvider, Provider<ABTestManagerV2> abTestManagerV2Provider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new SnowplowAnalyticsLoggerImpl_Factory(trackerProvider, abTestManagerV2Provider, dispatcherProvider);
  }

  public static SnowplowAnalyticsLoggerImpl newInstance(TrackerController tracker,
      Provider<ABTestManagerV2> abTestManagerV2, DispatcherProvider dispatcherProvider) {
    return new SnowplowAnalyticsLoggerImpl(tracker, abTestManagerV2, dispatcherProvider);
  }
}
