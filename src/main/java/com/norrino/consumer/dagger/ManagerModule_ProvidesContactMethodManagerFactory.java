/*
 * Supplies a ContactMethodManager by taking a ManagerFactory from the wrapped provider and letting
 * ManagerModule.INSTANCE.providesContactMethodManager produce the manager, which must not be null.
 */
package com.norrino.consumer.dagger;

import com.norrino.consumer.contactmethod.model.ContactMethodManager;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvidesContactMethodManagerFactory implements Factory<ContactMethodManager> {
  private final Provider<ManagerFactory> managerFactoryProvider;

  public ManagerModule_ProvidesContactMethodManagerFactory(Provider<ManagerFactory> managerFactoryProvider) {
    this.managerFactoryProvider = managerFactoryProvider;
  }

  /**
   * Resolves the dependency first, then delegates to the static method.
   */
  @Override
  public ContactMethodManager get() {
    return providesContactMethodManager(managerFactoryProvider.get());
  }

  /**
   * Equivalent to new; the provider is merely stored.
   */
  public static ManagerModule_ProvidesContactMethodManagerFactory create(Provider<ManagerFactory> managerFactoryProvider) {
    return new ManagerModule_ProvidesContactMethodManagerFactory(managerFactoryProvider);
  }

  /**
   * Null-guarded delegation to the module singleton.
   */
  public static ContactMethodManager providesContactMethodManager(ManagerFactory managerFactory) {
    return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.providesContactMethodManager(managerFactory));
  }
}
