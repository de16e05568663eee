/*
 * Provides ServiceRequestResultsLogic by resolving a ManagerFactory and forwarding it to
 * ManagerModule.INSTANCE.provideSrResultsLogic, with a null check on the outcome.
 */
package com.norrino.consumer.dagger;

import com.norrino.consumer.servicerequest.manager.ServiceRequestResultsLogic;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideSrResultsLogicFactory implements Factory<ServiceRequestResultsLogic> {
  /**
   * Stored as a Provider and queried again on each get(), so construction does not resolve it.
   */
  private final Provider<ManagerFactory> managerFactoryProvider;

  public ManagerModule_ProvideSrResultsLogicFactory(Provider<ManagerFactory> managerFactoryProvider) {
    this.managerFactoryProvider = managerFactoryProvider;
  }

  /**
   * The ManagerFactory lookup happens first, so the module method only sees an already resolved
   * value.
   */
  @Override
  public ServiceRequestResultsLogic get() {
    return provideSrResultsLogic(managerFactoryProvider.get());
  }

  public static ManagerModule_ProvideSrResultsLogicFactory create(Provider<ManagerFactory> managerFactoryProvider) {
    return new ManagerModule_ProvideSrResultsLogicFactory(managerFactoryProvider);
  }

  /**
   * Throws NullPointerException instead of returning null; otherwise returns the module result
   * unchanged.
   */
  public static ServiceRequestResultsLogic provideSrResultsLogic(ManagerFactory managerFactory) {
    return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.provideSrResultsLogic(managerFactory));
  }
}
