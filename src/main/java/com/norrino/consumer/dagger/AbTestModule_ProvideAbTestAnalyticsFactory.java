/*
 * Dagger Factory that supplies AbTestAnalytics by delegating to
 * AbTestModule.provideAbTestAnalytics. It holds the module and seven Providers. Each get()
 * resolves every provider in a fixed order and passes the values through the static
 * provideAbTestAnalytics, which rejects a null result. The static create() is equivalent to the
 * constructor, and the static provide method lets a caller that already has the dependencies skip
 * the providers.
 */
package com.norrino.consumer.dagger;

import android.content.Context;

import com.belnomex.experiementmanager.domain.analytics.AbTestAnalytics;
import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.analytics.SegmentAnalyticsLogger;
import com.norrino.consumer.analytics.snowplow.SnowplowAnalyticsLoggerImpl;
import com.norrino.consumer.consumermanager.model.ConsumerManager;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.session.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AbTestModule_ProvideAbTestAnalyticsFactory implements Factory<AbTestAnalytics> {
  /**
   * Module whose provideAbTestAnalytics builds the object; the same instance serves every get()
   * call.
   */
  private final AbTestModule module;

  private final Provider<SegmentAnalyticsLogger> segmentAnalyticsLoggerProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<ConsumerManager> consumerManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<SnowplowAnalyticsLoggerImpl> snowplowAnalyticsLoggerImplProvider;

  private final Provider<Context> appContextProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is resolved until get()
   * runs.
   */
  public AbTestModule_ProvideAbTestAnalyticsFactory(AbTestModule module,
      Provider<SegmentAnalyticsLogger> segmentAnalyticsLoggerProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<SnowplowAnalyticsLoggerImpl> snowplowAnalyticsLoggerImplProvider,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.segmentAnalyticsLoggerProvider = segmentAnalyticsLoggerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.consumerManagerProvider = consumerManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.snowplowAnalyticsLoggerImplProvider = snowplowAnalyticsLoggerImplProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public AbTestAnalytics get() {
    // Every call resolves all seven providers again, so whether the dependencies are shared or new
    // depends on how each binding is scoped. The argument order must match the parameters of the
    // static method below.
    return provideAbTestAnalytics(module, segmentAnalyticsLoggerProvider.get(), eventLoggerProvider.get(), consumerManagerProvider.get(), sessionManagerProvider.get(), authenticationRepositoryProvider.get(), snowplowAnalyticsLoggerImplProvider.get(), appContextProvider.get());
  }

  public static AbTestModule_ProvideAbTestAnalyticsFactory create(AbTestModule module,
      Provider<SegmentAnalyticsLogger> segmentAnalyticsLoggerProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<SnowplowAnalyticsLoggerImpl> snowplowAnalyticsLoggerImplProvider,
      Provider<Context> appContextProvider) {
    return new AbTestModule_ProvideAbTestAnalyticsFactory(module, segmentAnalyticsLoggerProvider, eventLoggerProvider, consumerManagerProvider, sessionManagerProvider, authenticationRepositoryProvider, snowplowAnalyticsLoggerImplProvider, appContextProvider);
  }

  /**
   * Preconditions.checkNotNullFromProvides throws a NullPointerException if the module method
   * returns null, so a null analytics object fails here instead of reaching the classes that
   * receive it.
   */
  public static AbTestAnalytics provideAbTestAnalytics(AbTestModule instance,
      SegmentAnalyticsLogger segmentAnalyticsLogger, EventLogger eventLogger,
      ConsumerManager consumerManager, SessionManager sessionManager,
      AuthenticationRepository authenticationRepository,
      SnowplowAnalyticsLoggerImpl snowplowAnalyticsLoggerImpl, Context appContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideAbTestAnalytics(segmentAnalyticsLogger, eventLogger, consumerManager, sessionManager, authenticationRepository, snowplowAnalyticsLoggerImpl, appContext));
  }
}
