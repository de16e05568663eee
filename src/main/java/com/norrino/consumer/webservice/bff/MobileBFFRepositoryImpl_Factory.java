/*
 * Builds MobileBFFRepositoryImpl instances for Dagger from five dependencies, each supplied by its
 * own Provider. create wraps the providers in a factory, get resolves every provider and hands the
 * values to newInstance, and newInstance passes them, in a fixed order, to the repository
 * constructor. Callers that already hold the resolved values can call newInstance directly and
 * skip the providers.
 */
package com.norrino.consumer.webservice.bff;

import android.content.Context;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.consumermanager.model.ConsumerManager;
import com.norrino.library.utils.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MobileBFFRepositoryImpl_Factory implements Factory<MobileBFFRepositoryImpl> {
  /**
   * The dependencies are kept as unresolved Providers, so none is fetched when the factory is
   * built, only when get runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AuthenticationRepository> authRepoProvider;

  private final Provider<ConsumerManager> consumerManagerProvider;

  private final Provider<MobileBFFWebservice.Factory> mobileBFFWebserviceFactoryProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public MobileBFFRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<AuthenticationRepository> authRepoProvider,
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<MobileBFFWebservice.Factory> mobileBFFWebserviceFactoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.authRepoProvider = authRepoProvider;
    this.consumerManagerProvider = consumerManagerProvider;
    this.mobileBFFWebserviceFactoryProvider = mobileBFFWebserviceFactoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public MobileBFFRepositoryImpl get() {
    // Each call to get asks every provider again and builds a new repository, so whether two
    // repositories share a dependency depends on how each provider is scoped. The arguments must
    // stay in the order of newInstance's parameters.
    return newInstance(contextProvider.get(), authRepoProvider.get(), consumerManagerProvider.get(), mobileBFFWebserviceFactoryProvider.get(), dispatcherProvider.get());
  }

  public static MobileBFFRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<AuthenticationRepository> authRepoProvider,
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<MobileBFFWebservice.Factory> mobileBFFWebserviceFactoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    // Only forwards to the constructor, giving callers a static way to build the factory.
    return new MobileBFFRepositoryImpl_Factory(contextProvider, authRepoProvider, consumerManagerProvider, mobileBFFWebserviceFactoryProvider, dispatcherProvider);
  }

  public static MobileBFFRepositoryImpl newInstance(Context context,
      AuthenticationRepository authRepo, ConsumerManager consumerManager,
      MobileBFFWebservice.Factory mobileBFFWebserviceFactory, DispatcherProvider dispatcherProvider) {
    return new MobileBFFRepositoryImpl(context, authRepo, consumerManager, mobileBFFWebserviceFactory, dispatcherProvider);
  }
}
