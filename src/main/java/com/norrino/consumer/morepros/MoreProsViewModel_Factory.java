/*
 * Builds MoreProsViewModel instances from three providers. The constructor only stores the
 * providers. Each get() call reads a value from each provider and passes the values to
 * newInstance, which runs the view model's constructor. create() is a static shortcut for the
 * constructor.
 */
package com.norrino.consumer.morepros;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.utils.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MoreProsViewModel_Factory implements Factory<MoreProsViewModel> {
  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public MoreProsViewModel_Factory(Provider<EventLogger> eventLoggerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public MoreProsViewModel get() {
    // Providers are read again on every call, so whether a dependency is shared or new is decided
    // by the provider passed in, not here. Arguments are fetched in order: event logger,
    // authentication repository, then dispatcher.
    return newInstance(eventLoggerProvider.get(), authenticationRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static MoreProsViewModel_Factory create(Provider<EventLogger> eventLoggerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new MoreProsViewModel_Factory(eventLoggerProvider, authenticationRepositoryProvider, dispatcherProvider);
  }

  // Needs no providers, so the view model can be built directly from ready dependencies.
  public static MoreProsViewModel newInstance(EventLogger eventLogger,
      AuthenticationRepository authenticationRepository, DispatcherProvider dispatcherProvider) {
    return new MoreProsViewModel(eventLogger, authenticationRepository, dispatcherProvider);
  }
}
