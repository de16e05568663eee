/*
 * Makes a ServiceRequestResultsManager available to the graph. get() looks up a ManagerFactory
 * through the provider, and the static method asks ManagerModule.INSTANCE for the manager,
 * refusing null.
 */
package com.norrino.consumer.dagger;

import com.norrino.consumer.servicerequest.manager.ServiceRequestResultsManager;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideServiceRequestResultsManagerFactory implements Factory<ServiceRequestResultsManager> {
  /**
   * Resolved lazily; constructing this factory never touches the ManagerFactory.
   */
  private final Provider<ManagerFactory> managerFactoryProvider;

  public ManagerModule_ProvideServiceRequestResultsManagerFactory(Provider<ManagerFactory> managerFactoryProvider) {
    this.managerFactoryProvider = managerFactoryProvider;
  }

  @Override
  public ServiceRequestResultsManager get() {
    return provideServiceRequestResultsManager(managerFactoryProvider.get());
  }

  /**
   * Same as calling the constructor; the provider is stored, not invoked.
   */
  public static ManagerModule_ProvideServiceRequestResultsManagerFactory create(Provider<ManagerFactory> managerFactoryProvider) {
    return new ManagerModule_ProvideServiceRequestResultsManagerFactory(managerFactoryProvider);
  }

  /**
   * Lets callers with a ManagerFactory in hand skip the provider.
   */
  public static ServiceRequestResultsManager provideServiceRequestResultsManager(ManagerFactory managerFactory) {
    return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.provideServiceRequestResultsManager(managerFactory));
  }
}
