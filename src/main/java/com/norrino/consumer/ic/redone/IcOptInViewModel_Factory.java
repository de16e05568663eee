/*
 * Builds IcOptInViewModel instances for Dagger from five providers: the IC repository, project
 * manager, network utility, event logger and session manager. The providers are stored at
 * construction and resolved only in get. Each get asks every provider for a value and passes the
 * values, in constructor order, to newInstance, which calls the view model constructor.
 */
package com.norrino.consumer.ic.redone;

import com.norrino.consumer.entity.NewProjectManager;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.session.SessionManager;
import com.norrino.library.utility.NetworkUtility;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IcOptInViewModel_Factory implements Factory<IcOptInViewModel> {
  /**
   * Resolved lazily in get, once for each view model built.
   */
  private final Provider<IcRepository> icRepositoryProvider;

  private final Provider<NewProjectManager> newProjectManagerProvider;

  private final Provider<NetworkUtility> networkUtilityProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public IcOptInViewModel_Factory(Provider<IcRepository> icRepositoryProvider,
      Provider<NewProjectManager> newProjectManagerProvider,
      Provider<NetworkUtility> networkUtilityProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.icRepositoryProvider = icRepositoryProvider;
    this.newProjectManagerProvider = newProjectManagerProvider;
    this.networkUtilityProvider = networkUtilityProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public IcOptInViewModel get() {
    // Every call yields a new IcOptInViewModel, and the argument order must stay aligned with
    // newInstance.
    return newInstance(icRepositoryProvider.get(), newProjectManagerProvider.get(), networkUtilityProvider.get(), eventLoggerProvider.get(), sessionManagerProvider.get());
  }

  /**
   * Static entry point that forwards to the constructor without caching.
   */
  public static IcOptInViewModel_Factory create(Provider<IcRepository> icRepositoryProvider,
      Provider<NewProjectManager> newProjectManagerProvider,
      Provider<NetworkUtility> networkUtilityProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new IcOptInViewModel_Factory(icRepositoryProvider, newProjectManagerProvider, networkUtilityProvider, eventLoggerProvider, sessionManagerProvider);
  }

  /**
   * Usable directly with resolved dependencies, bypassing the providers. It performs no null
   * checks.
   */
  public static IcOptInViewModel newInstance(IcRepository icRepository,
      NewProjectManager newProjectManager, NetworkUtility networkUtility, EventLogger eventLogger,
      SessionManager sessionManager) {
    return new IcOptInViewModel(icRepository, newProjectManager, networkUtility, eventLogger, sessionManager);
  }
}
