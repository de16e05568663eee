/*
 * Supplies an AppMessageRemindMeLaterRepository. get() resolves a ManagerFactory from the stored
 * provider and passes it to the module method on ManagerModule.INSTANCE, rejecting a null return.
 */
package com.norrino.consumer.dagger;

import com.norrino.consumer.appmessage.repository.AppMessageRemindMeLaterRepository;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvidesAppMessageRemindMeLaterRepositoryFactory implements Factory<AppMessageRemindMeLaterRepository> {
  /**
   * The only dependency, stored unresolved so lookup is deferred to get().
   */
  private final Provider<ManagerFactory> managerFactoryProvider;

  public ManagerModule_ProvidesAppMessageRemindMeLaterRepositoryFactory(Provider<ManagerFactory> managerFactoryProvider) {
    this.managerFactoryProvider = managerFactoryProvider;
  }

  @Override
  public AppMessageRemindMeLaterRepository get() {
    return providesAppMessageRemindMeLaterRepository(managerFactoryProvider.get());
  }

  /**
   * Static alternative to the constructor; it stores the provider without calling it.
   */
  public static ManagerModule_ProvidesAppMessageRemindMeLaterRepositoryFactory create(Provider<ManagerFactory> managerFactoryProvider) {
    return new ManagerModule_ProvidesAppMessageRemindMeLaterRepositoryFactory(managerFactoryProvider);
  }

  /**
   * Null-checked delegation: a non-null repository is returned unchanged, and a null one raises
   * NullPointerException.
   */
  public static AppMessageRemindMeLaterRepository providesAppMessageRemindMeLaterRepository(ManagerFactory managerFactory) {
    return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.providesAppMessageRemindMeLaterRepository(managerFactory));
  }
}
