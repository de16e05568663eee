/*
 * Supplies SegmentAnalyticsLogger by resolving the application Context on each get() and passing
 * it to AnalyticsModule.provideSegmentLogger on the stored module instance. The static method
 * wraps the call in the non-null check.
 */
package com.norrino.consumer.dagger;

import android.content.Context;

import com.norrino.consumer.analytics.SegmentAnalyticsLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideSegmentLoggerFactory implements Factory<SegmentAnalyticsLogger> {
  private final AnalyticsModule module;

  private final Provider<Context> appContextProvider;

  public AnalyticsModule_ProvideSegmentLoggerFactory(AnalyticsModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public SegmentAnalyticsLogger get() {
    // The Context is resolved on every call; the module method alone decides whether a new logger
    // is built each time.
    return provideSegmentLogger(module, appContextProvider.get());
  }

  public static AnalyticsModule_ProvideSegmentLoggerFactory create(AnalyticsModule module,
      Provider<Context> appContextProvider) {
    return new AnalyticsModule_ProvideSegmentLoggerFactory(module, appContextProvider);
  }

  public static SegmentAnalyticsLogger provideSegmentLogger(AnalyticsModule instance,
      Context appContext) {
    // Throws a NullPointerException if the module returns no logger.
    return Preconditions.checkNotNullFromProvides(instance.provideSegmentLogger(appContext));
  }
}
