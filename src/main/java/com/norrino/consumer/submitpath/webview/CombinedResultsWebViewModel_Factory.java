/*
 * Builds CombinedResultsWebViewModel instances as a Dagger Factory. The factory stores one
 * provider per constructor dependency, and each get() call asks every provider for a value and
 * passes the four values to newInstance in constructor order. The two create overloads differ only
 * in the provider type they accept: javax.inject providers are wrapped into Dagger providers
 * first, so both paths reach the same constructor and the same get().
 */
package com.norrino.consumer.submitpath.webview;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.authentication.oidc.TransferOidcAuthCookiesUseCase;
import com.norrino.consumer.consumermanager.model.ConsumerManager;
import com.norrino.consumer.entity.NewProjectManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CombinedResultsWebViewModel_Factory implements Factory<CombinedResultsWebViewModel> {
  /**
   * Each of the four providers is final and set once in the constructor; none is read until get()
   * runs.
   */
  private final Provider<TransferOidcAuthCookiesUseCase> transferOidcAuthCookiesUseCaseProvider;

  private final Provider<NewProjectManager> newProjectManagerProvider;

  private final Provider<ConsumerManager> consumerManagerProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  public CombinedResultsWebViewModel_Factory(
      Provider<TransferOidcAuthCookiesUseCase> transferOidcAuthCookiesUseCaseProvider,
      Provider<NewProjectManager> newProjectManagerProvider,
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    this.transferOidcAuthCookiesUseCaseProvider = transferOidcAuthCookiesUseCaseProvider;
    this.newProjectManagerProvider = newProjectManagerProvider;
    this.consumerManagerProvider = consumerManagerProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
  }

  @Override
  public CombinedResultsWebViewModel get() {
    // The providers are queried on every call, not when the factory is built, so whether callers
    // get shared or new dependencies depends on the providers passed in.
    return newInstance(transferOidcAuthCookiesUseCaseProvider.get(), newProjectManagerProvider.get(), consumerManagerProvider.get(), authenticationRepositoryProvider.get());
  }

  public static CombinedResultsWebViewModel_Factory create(
      javax.inject.Provider<TransferOidcAuthCookiesUseCase> transferOidcAuthCookiesUseCaseProvider,
      javax.inject.Provider<NewProjectManager> newProjectManagerProvider,
      javax.inject.Provider<ConsumerManager> consumerManagerProvider,
      javax.inject.Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    // Wraps each javax.inject.Provider with Providers.asDaggerProvider so this overload reuses the
    // constructor that takes Dagger providers.
    return new CombinedResultsWebViewModel_Factory(Providers.asDaggerProvider(transferOidcAuthCookiesUseCaseProvider), Providers.asDaggerProvider(newProjectManagerProvider), Providers.asDaggerProvider(consumerManagerProvider), Providers.asDaggerProvider(authenticationRepositoryProvider));
  }

  public static CombinedResultsWebViewModel_Factory create(
      Provider<TransferOidcAuthCookiesUseCase> transferOidcAuthCookiesUseCaseProvider,
      Provider<NewProjectManager> newProjectManagerProvider,
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    return new CombinedResultsWebViewModel_Factory(transferOidcAuthCookiesUseCaseProvider, newProjectManagerProvider, consumerManagerProvider, authenticationRepositoryProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved; get() delegates here, so
   * this argument order is the one place that has to follow the view model's constructor.
   */
  public static CombinedResultsWebViewModel newInstance(
      TransferOidcAuthCookiesUseCase transferOidcAuthCookiesUseCase,
      NewProjectManager newProjectManager, ConsumerManager consumerManager,
      AuthenticationRepository authenticationRepository) {
    return new CombinedResultsWebViewModel(transferOidcAuthCookiesUseCase, newProjectManager, consumerManager, authenticationRepository);
  }
}
