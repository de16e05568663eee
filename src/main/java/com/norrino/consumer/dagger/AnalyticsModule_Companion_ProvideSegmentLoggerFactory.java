/*
 * Supplies the SegmentAnalyticsLogger: each get takes the application Context from its provider
 * and passes it to provideSegmentLogger, which builds a new AnalyticsModule and asks it for the
 * logger. Nothing is cached here, so any reuse of one logger rests with the module method.
 */
package com.norrino.consumer.dagger;

import android.content.Context;

import com.norrino.consumer.analytics.SegmentAnalyticsLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AnalyticsModule_Companion_ProvideSegmentLoggerFactory implements Factory<SegmentAnalyticsLogger> {
  // Read on every get; the Context itself is not held.
  private final Provider<Context> appContextProvider;

  public AnalyticsModule_Companion_ProvideSegmentLoggerFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public SegmentAnalyticsLogger get() {
    return provideSegmentLogger(appContextProvider.get());
  }

  public static AnalyticsModule_Companion_ProvideSegmentLoggerFactory create(
      javax.inject.Provider<Context> appContextProvider) {
    // Wraps the javax.inject provider so the factory stores only Dagger's Provider type.
    return new AnalyticsModule_Companion_ProvideSegmentLoggerFactory(Providers.asDaggerProvider(appContextProvider));
  }

  public static AnalyticsModule_Companion_ProvideSegmentLoggerFactory create(
      Provider<Context> appContextProvider) {
    return new AnalyticsModule_Companion_ProvideSegmentLoggerFactory(appContextProvider);
  }

  public static SegmentAnalyticsLogger provideSegmentLogger(Context appContext) {
    // Throws if the module method returns null, so consumers never get a null logger.
    return Preconditions.checkNotNullFromProvides(new AnalyticsModule().provideSegmentLogger(appContext));
  }
}
