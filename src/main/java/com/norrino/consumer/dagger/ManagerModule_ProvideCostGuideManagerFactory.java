/*
 * Creates CostGuideManager instances on demand: each get() obtains a ManagerFactory and lets
 * ManagerModule.INSTANCE build the manager from it.
 */
package com.norrino.consumer.dagger;

import com.norrino.consumer.costguide.manager.CostGuideManager;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideCostGuideManagerFactory implements Factory<CostGuideManager> {
  private final Provider<ManagerFactory> managerFactoryProvider;

  public ManagerModule_ProvideCostGuideManagerFactory(Provider<ManagerFactory> managerFactoryProvider) {
    // Keeps the provider, not its value, so resolution waits until get().
    this.managerFactoryProvider = managerFactoryProvider;
  }

  @Override
  public CostGuideManager get() {
    // No caching here; repeated calls repeat both the provider lookup and the module call.
    return provideCostGuideManager(managerFactoryProvider.get());
  }

  public static ManagerModule_ProvideCostGuideManagerFactory create(Provider<ManagerFactory> managerFactoryProvider) {
    return new ManagerModule_ProvideCostGuideManagerFactory(managerFactoryProvider);
  }

  public static CostGuideManager provideCostGuideManager(ManagerFactory managerFactory) {
    // checkNotNullFromProvides turns a null return from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.provideCostGuideManager(managerFactory));
  }
}
