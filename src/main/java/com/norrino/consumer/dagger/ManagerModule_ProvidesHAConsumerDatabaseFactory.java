/*
 * Provides an HAConsumerDatabase by resolving a ManagerFactory on request and delegating to
 * ManagerModule.INSTANCE.providesHAConsumerDatabase, whose result is checked for null.
 */
package com.norrino.consumer.dagger;

import com.norrino.consumer.persistence.HAConsumerDatabase;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvidesHAConsumerDatabaseFactory implements Factory<HAConsumerDatabase> {
  /**
   * The only dependency, held as a Provider so it is resolved inside get() rather than at
   * construction.
   */
  private final Provider<ManagerFactory> managerFactoryProvider;

  public ManagerModule_ProvidesHAConsumerDatabaseFactory(Provider<ManagerFactory> managerFactoryProvider) {
    this.managerFactoryProvider = managerFactoryProvider;
  }

  /**
   * Nothing is cached here, so whether repeated calls return the same database is up to the module
   * method.
   */
  @Override
  public HAConsumerDatabase get() {
    return providesHAConsumerDatabase(managerFactoryProvider.get());
  }

  public static ManagerModule_ProvidesHAConsumerDatabaseFactory create(Provider<ManagerFactory> managerFactoryProvider) {
    return new ManagerModule_ProvidesHAConsumerDatabaseFactory(managerFactoryProvider);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static HAConsumerDatabase providesHAConsumerDatabase(ManagerFactory managerFactory) {
    return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.providesHAConsumerDatabase(managerFactory));
  }
}
