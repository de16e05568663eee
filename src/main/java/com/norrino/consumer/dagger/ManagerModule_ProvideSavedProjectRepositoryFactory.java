/*
 * Returns a SavedProjectRepository for injection by fetching a ManagerFactory at call time and
 * delegating to ManagerModule.INSTANCE.provideSavedProjectRepository.
 */
package com.norrino.consumer.dagger;

import com.norrino.consumer.savedprojects.SavedProjectRepository;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideSavedProjectRepositoryFactory implements Factory<SavedProjectRepository> {
  /**
   * A provider rather than an instance, so resolving the ManagerFactory waits until get().
   */
  private final Provider<ManagerFactory> managerFactoryProvider;

  public ManagerModule_ProvideSavedProjectRepositoryFactory(Provider<ManagerFactory> managerFactoryProvider) {
    this.managerFactoryProvider = managerFactoryProvider;
  }

  @Override
  public SavedProjectRepository get() {
    return provideSavedProjectRepository(managerFactoryProvider.get());
  }

  public static ManagerModule_ProvideSavedProjectRepositoryFactory create(Provider<ManagerFactory> managerFactoryProvider) {
    return new ManagerModule_ProvideSavedProjectRepositoryFactory(managerFactoryProvider);
  }

  /**
   * The Preconditions guard turns a null module result into a NullPointerException and returns a
   * non-null one as is.
   */
  public static SavedProjectRepository provideSavedProjectRepository(ManagerFactory managerFactory) {
    return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.provideSavedProjectRepository(managerFactory));
  }
}
