/*
 * Delivers a RequestQuoteManager to Dagger by resolving the ManagerFactory Provider stored at
 * construction and forwarding the result to ManagerModule.INSTANCE.provideRequestQuoteManager.
 */
package com.norrino.consumer.dagger;

import com.norrino.consumer.requestquote.manager.RequestQuoteManager;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideRequestQuoteManagerFactory implements Factory<RequestQuoteManager> {
  private final Provider<ManagerFactory> managerFactoryProvider;

  public ManagerModule_ProvideRequestQuoteManagerFactory(
      Provider<ManagerFactory> managerFactoryProvider) {
    this.managerFactoryProvider = managerFactoryProvider;
  }

  @Override
  public RequestQuoteManager get() {
    // The ManagerFactory is fetched fresh on each get call, so this class adds no reuse of the
    // manager.
    return provideRequestQuoteManager(managerFactoryProvider.get());
  }

  public static ManagerModule_ProvideRequestQuoteManagerFactory create(
      Provider<ManagerFactory> managerFactoryProvider) {
    return new ManagerModule_ProvideRequestQuoteManagerFactory(managerFactoryProvider);
  }

  public static RequestQuoteManager provideRequestQuoteManager(ManagerFactory managerFactory) {
    // Also callable directly with a ManagerFactory; throws NullPointerException if the module
    // returns null.
    return Preconditions.checkNotNull(ManagerModule.INSTANCE.provideRequestQuoteManager(managerFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
