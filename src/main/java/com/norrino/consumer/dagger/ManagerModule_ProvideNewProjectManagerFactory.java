/*
 * Produces a NewProjectManager for Dagger from a ManagerFactory supplied through a stored
 * Provider. Calling get resolves the ManagerFactory and hands it to
 * ManagerModule.INSTANCE.provideNewProjectManager. create and the constructor differ only in how
 * callers obtain the factory.
 */
package com.norrino.consumer.dagger;

import com.norrino.consumer.entity.NewProjectManager;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideNewProjectManagerFactory implements Factory<NewProjectManager> {
  private final Provider<ManagerFactory> managerFactoryProvider;

  public ManagerModule_ProvideNewProjectManagerFactory(Provider<ManagerFactory> managerFactoryProvider) {
    this.managerFactoryProvider = managerFactoryProvider;
  }

  @Override
  public NewProjectManager get() {
    return provideNewProjectManager(managerFactoryProvider.get());
  }

  public static ManagerModule_ProvideNewProjectManagerFactory create(
      Provider<ManagerFactory> managerFactoryProvider) {
    return new ManagerModule_ProvideNewProjectManagerFactory(managerFactoryProvider);
  }

  /**
   * Static entry point that lets callers who already hold a ManagerFactory skip the Provider; a
   * null result fails with NullPointerException.
   */
  public static NewProjectManager provideNewProjectManager(ManagerFactory managerFactory) {
    return Preconditions.checkNotNull(ManagerModule.INSTANCE.provideNewProjectManager(managerFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
