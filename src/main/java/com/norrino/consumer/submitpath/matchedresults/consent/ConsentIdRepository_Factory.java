/*
 * Builds ConsentIdRepository instances for Dagger from three providers: a CombinedMatchWebservice,
 * a DispatcherProvider and an EventLogger. The static create overloads take or adapt those
 * providers and construct the factory, get() pulls a value from each provider on every call, and
 * newInstance passes them in constructor order to the repository's constructor.
 */
package com.norrino.consumer.submitpath.matchedresults.consent;

import com.norrino.consumer.webservice.combinedmatch.CombinedMatchWebservice;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ConsentIdRepository_Factory implements Factory<ConsentIdRepository> {
  /**
   * Providers are kept rather than their values, so each get() asks them again; whether that
   * yields a shared or fresh object depends on how each was bound.
   */
  private final Provider<CombinedMatchWebservice> combinedMatchWebserviceProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  public ConsentIdRepository_Factory(
      Provider<CombinedMatchWebservice> combinedMatchWebserviceProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<EventLogger> eventLoggerProvider) {
    this.combinedMatchWebserviceProvider = combinedMatchWebserviceProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public ConsentIdRepository get() {
    return newInstance(combinedMatchWebserviceProvider.get(), dispatcherProvider.get(), eventLoggerProvider.get());
  }

  /**
   * Accepts javax.inject providers and wraps each with Providers.asDaggerProvider, so callers
   * holding that type can still build this factory.
   */
  public static ConsentIdRepository_Factory create(
      javax.inject.Provider<CombinedMatchWebservice> combinedMatchWebserviceProvider,
      javax.inject.Provider<DispatcherProvider> dispatcherProvider,
      javax.inject.Provider<EventLogger> eventLoggerProvider) {
    return new ConsentIdRepository_Factory(Providers.asDaggerProvider(combinedMatchWebserviceProvider), Providers.asDaggerProvider(dispatcherProvider), Providers.asDaggerProvider(eventLoggerProvider));
  }

  public static ConsentIdRepository_Factory create(
      Provider<CombinedMatchWebservice> combinedMatchWebserviceProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<EventLogger> eventLoggerProvider) {
    return new ConsentIdRepository_Factory(combinedMatchWebserviceProvider, dispatcherProvider, eventLoggerProvider);
  }

  /**
   * Skips the providers entirely and builds the repository from values the caller already holds.
   */
  public static ConsentIdRepository newInstance(CombinedMatchWebservice combinedMatchWebservice,
        DispatcherProvider dispatcherProvider, EventLogger eventLogger) {
    return new ConsentIdRepository(combinedMatchWebservice, dispatcherProvider, eventLogger);
  }
}
