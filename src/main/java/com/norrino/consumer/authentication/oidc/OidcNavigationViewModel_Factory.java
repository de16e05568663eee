/*
 * Supplies OidcNavigationViewModel instances from nine providers held as fields. Each get()
 * resolves all nine in constructor order and passes the values to newInstance, which is the only
 * place the constructor is called. A caller that already has the nine values can therefore use
 * newInstance directly. The factory keeps no state beyond the providers.
 */
package com.norrino.consumer.authentication.oidc;

import androidx.lifecycle.SavedStateHandle;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.abtesting.ABTestManagerV2;
import com.norrino.consumer.consumermanager.model.ConsumerManager;
import com.norrino.consumer.consumermanager.model.RxConsumerManager;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.utils.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.openid.appauth.AuthorizationService;

/**
 * Builds the OIDC navigation view model from nine dependencies, resolving every one of them each
 * time get() runs.
 */
public final class OidcNavigationViewModel_Factory implements Factory<OidcNavigationViewModel> {
  /**
   * Each field is one constructor dependency kept as a Provider, not a value, so nothing is
   * resolved until get() runs; field order matches the newInstance parameter order.
   */
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<ConsumerManager> consumerManagerProvider;

  private final Provider<RxConsumerManager> rxConsumerManagerProvider;

  private final Provider<AuthorizationService> authorizationServiceProvider;

  private final Provider<ABTestManagerV2> abTestManagerV2Provider;

  /**
   * This is a Provider of DispatcherProvider; get() calls .get() on it once to obtain the
   * DispatcherProvider passed to the view model.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * The SavedStateHandle arrives through a Provider like the other dependencies, so this factory
   * does not itself hold any saved state.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<OidcLoginTracker> oidcLoginTrackerProvider;

  /**
   * Stores the nine providers without calling them, so a provider that fails does so only later,
   * inside get().
   */
  public OidcNavigationViewModel_Factory(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<RxConsumerManager> rxConsumerManagerProvider,
      Provider<AuthorizationService> authorizationServiceProvider,
      Provider<ABTestManagerV2> abTestManagerV2Provider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<OidcLoginTracker> oidcLoginTrackerProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.consumerManagerProvider = consumerManagerProvider;
    this.rxConsumerManagerProvider = rxConsumerManagerProvider;
    this.authorizationServiceProvider = authorizationServiceProvider;
    this.abTestManagerV2Provider = abTestManagerV2Provider;
    this.dispatcherProvider = dispatcherProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.oidcLoginTrackerProvider = oidcLoginTrackerProvider;
  }

  /**
   * Arguments are evaluated left to right, so the providers are called in the order listed; if one
   * throws, the later ones are not called and no view model is built.
   */
  @Override
  public OidcNavigationViewModel get() {
    // All nine providers are called on each get(), so every unscoped dependency is created anew
    // for each view model.
    return newInstance(authenticationRepositoryProvider.get(), consumerManagerProvider.get(), rxConsumerManagerProvider.get(), authorizationServiceProvider.get(), abTestManagerV2Provider.get(), dispatcherProvider.get(), savedStateHandleProvider.get(), eventLoggerProvider.get(), oidcLoginTrackerProvider.get());
  }

  /**
   * Static alternative to the constructor, with the same parameters and result; it adds no
   * caching, so each call returns a new factory.
   */
  public static OidcNavigationViewModel_Factory create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<RxConsumerManager> rxConsumerManagerProvider,
      Provider<AuthorizationService> authorizationServiceProvider,
      Provider<ABTestManagerV2> abTestManagerV2Provider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<OidcLoginTracker> oidcLoginTrackerProvider) {
    return new OidcNavigationViewModel_Factory(authenticationRepositoryProvider, consumerManagerProvider, rxConsumerManagerProvider, authorizationServiceProvider, abTestManagerV2Provider, dispatcherProvider, savedStateHandleProvider, eventLoggerProvider, oidcLoginTrackerProvider);
  }

  /**
   * Arguments are positional and follow the OidcNavigationViewModel constructor. All nine types
   * differ, so a wrong order fails to compile.
   */
  public static OidcNavigationViewModel newInstance(
      AuthenticationRepository authenticationRepository, ConsumerManager consumerManager,
      RxConsumerManager rxConsumerManager, AuthorizationService authorizationService,
      ABTestManagerV2 abTestManagerV2, DispatcherProvider dispatcherProvider,
      SavedStateHandle savedStateHandle, EventLogger eventLogger,
      OidcLoginTracker oidcLoginTracker) {
    return new OidcNavigationViewModel(authenticationRepository, consumerManager, rxConsumerManager, authorizationService, abTestManagerV2, dispatcherProvider, savedStateHandle, eventLogger, oidcLoginTracker);
  }
}
