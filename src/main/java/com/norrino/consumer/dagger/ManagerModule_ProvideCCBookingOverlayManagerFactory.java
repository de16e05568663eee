/*
 * Supplies the CCBookingOverlayManager used in the dependency graph, delegating its creation to
 * ManagerModule.INSTANCE with a ManagerFactory pulled from a provider.
 */
package com.norrino.consumer.dagger;

import com.norrino.consumer.submitpath.ccbooking.manager.CCBookingOverlayManager;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideCCBookingOverlayManagerFactory implements Factory<CCBookingOverlayManager> {
  private final Provider<ManagerFactory> managerFactoryProvider;

  public ManagerModule_ProvideCCBookingOverlayManagerFactory(Provider<ManagerFactory> managerFactoryProvider) {
    // Only the provider is held; the ManagerFactory itself is not resolved during construction.
    this.managerFactoryProvider = managerFactoryProvider;
  }

  @Override
  public CCBookingOverlayManager get() {
    return provideCCBookingOverlayManager(managerFactoryProvider.get());
  }

  public static ManagerModule_ProvideCCBookingOverlayManagerFactory create(Provider<ManagerFactory> managerFactoryProvider) {
    return new ManagerModule_ProvideCCBookingOverlayManagerFactory(managerFactoryProvider);
  }

  public static CCBookingOverlayManager provideCCBookingOverlayManager(ManagerFactory managerFactory) {
    // Non-null is guaranteed on return: a null from the module raises an exception here instead of
    // spreading to the classes that receive it.
    return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.provideCCBookingOverlayManager(managerFactory));
  }
}
