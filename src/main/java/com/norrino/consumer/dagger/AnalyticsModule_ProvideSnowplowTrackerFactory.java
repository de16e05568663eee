/*
 * Supplies a Snowplow TrackerController by passing a resolved Context to
 * AnalyticsModule.provideSnowplowTracker on the stored module instance. Each get() runs the module
 * method again, and a null tracker is rejected.
 */
package com.norrino.consumer.dagger;

import android.content.Context;

import com.snowplowanalytics.snowplow.controller.TrackerController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideSnowplowTrackerFactory implements Factory<TrackerController> {
  private final AnalyticsModule module;

  private final Provider<Context> contextProvider;

  public AnalyticsModule_ProvideSnowplowTrackerFactory(AnalyticsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TrackerController get() {
    // The Context provider is resolved only here, not at construction.
    return provideSnowplowTracker(module, contextProvider.get());
  }

  public static AnalyticsModule_ProvideSnowplowTrackerFactory create(AnalyticsModule module,
      Provider<Context> contextProvider) {
    return new AnalyticsModule_ProvideSnowplowTrackerFactory(module, contextProvider);
  }

  public static TrackerController provideSnowplowTracker(AnalyticsModule instance,
      Context context) {
    // checkNotNullFromProvides throws if the module returns a null tracker.
    return Preconditions.checkNotNullFromProvides(instance.provideSnowplowTracker(context));
  }
}
