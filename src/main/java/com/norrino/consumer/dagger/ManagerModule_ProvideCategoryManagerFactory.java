/*
 * Turns a ManagerFactory provider into CategoryManager instances by routing each get() through
 * ManagerModule.INSTANCE.provideCategoryManager.
 */
package com.norrino.consumer.dagger;

import com.norrino.consumer.category.servicerequest.CategoryManager;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideCategoryManagerFactory implements Factory<CategoryManager> {
  private final Provider<ManagerFactory> managerFactoryProvider;

  public ManagerModule_ProvideCategoryManagerFactory(Provider<ManagerFactory> managerFactoryProvider) {
    this.managerFactoryProvider = managerFactoryProvider;
  }

  @Override
  public CategoryManager get() {
    // Two steps per call: resolve the ManagerFactory, then run the static provide method below
    // with it.
    return provideCategoryManager(managerFactoryProvider.get());
  }

  public static ManagerModule_ProvideCategoryManagerFactory create(Provider<ManagerFactory> managerFactoryProvider) {
    return new ManagerModule_ProvideCategoryManagerFactory(managerFactoryProvider);
  }

  /**
   * Shared by get() and by any caller that already owns a ManagerFactory; both paths pass through
   * the same null check.
   */
  public static CategoryManager provideCategoryManager(ManagerFactory managerFactory) {
    return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.provideCategoryManager(managerFactory));
  }
}
