/*
 * Supplies OIDCLifecycleCallbacks objects from five providers. Unlike factories that resolve their
 * providers, get() hands the Provider objects themselves to the constructor, so no dependency is
 * resolved while building, and each one is obtained only when OIDCLifecycleCallbacks asks for it.
 */
package com.norrino.consumer.authentication.oidc;

import androidx.datastore.core.DataStore;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.abtesting.ABTestManagerV2;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.utils.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.openid.appauth.AuthState;

public final class OIDCLifecycleCallbacks_Factory implements Factory<OIDCLifecycleCallbacks> {
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<ABTestManagerV2> experimentManagerProvider;

  private final Provider<DataStore<AuthState>> authDataStoreProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  /**
   * Stores the providers only; none of them is called here.
   */
  public OIDCLifecycleCallbacks_Factory(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<ABTestManagerV2> experimentManagerProvider,
      Provider<DataStore<AuthState>> authDataStoreProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<EventLogger> eventLoggerProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.experimentManagerProvider = experimentManagerProvider;
    this.authDataStoreProvider = authDataStoreProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @SuppressWarnings("unchecked")
  @Override
  public OIDCLifecycleCallbacks get() {
    // There are no .get() calls here: passing the providers lets the callbacks object obtain the
    // authentication repository, experiment manager, auth-state data store, dispatchers and event
    // logger at the time of use.
    return newInstance(authenticationRepositoryProvider, experimentManagerProvider, authDataStoreProvider, dispatcherProvider, eventLoggerProvider);
  }

  public static OIDCLifecycleCallbacks_Factory create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<ABTestManagerV2> experimentManagerProvider,
      Provider<DataStore<AuthState>> authDataStoreProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<EventLogger> eventLoggerProvider) {
    return new OIDCLifecycleCallbacks_Factory(authenticationRepositoryProvider, experimentManagerProvider, authDataStoreProvider, dispatcherProvider, eventLoggerProvider);
  }

  /**
   * Takes providers rather than instances, so a direct caller must also pass Provider objects; the
   * parameter order follows the constructor, and the positional call below must keep it.
   */
  public static OIDCLifecycleCallbacks newInstance(
      Provider<AuthenticationRepository> authenticationRepository,
      Provider<ABTestManagerV2> experimentManager, Provider<DataStore<AuthState>> authDataStore,
      Provider<DispatcherProvider> dispatcherProvider, Provider<EventLogger> eventLogger) {
    return new OIDCLifecycleCallbacks(authenticationRepository, experimentManager, authDataStore, dispatcherProvider, eventLogger);
  }
}
