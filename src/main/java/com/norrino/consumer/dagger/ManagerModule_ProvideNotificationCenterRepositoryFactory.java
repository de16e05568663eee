/*
 * Connects the NotificationCenterRepository binding to ManagerModule. The stored Provider of
 * ManagerFactory is resolved when get runs, and that ManagerFactory is passed to
 * ManagerModule.INSTANCE.provideNotificationCenterRepository.
 */
package com.norrino.consumer.dagger;

import com.norrino.consumer.utility.managerfactory.ManagerFactory;
import com.norrino.notificationcenter.NotificationCenterRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideNotificationCenterRepositoryFactory implements Factory<NotificationCenterRepository> {
  private final Provider<ManagerFactory> managerFactoryProvider;

  public ManagerModule_ProvideNotificationCenterRepositoryFactory(
      Provider<ManagerFactory> managerFactoryProvider) {
    this.managerFactoryProvider = managerFactoryProvider;
  }

  @Override
  public NotificationCenterRepository get() {
    // Each get call repeats the ManagerFactory lookup and the module call; any reuse of the
    // repository happens in the provider or the module, not here.
    return provideNotificationCenterRepository(managerFactoryProvider.get());
  }

  public static ManagerModule_ProvideNotificationCenterRepositoryFactory create(
      Provider<ManagerFactory> managerFactoryProvider) {
    return new ManagerModule_ProvideNotificationCenterRepositoryFactory(managerFactoryProvider);
  }

  public static NotificationCenterRepository provideNotificationCenterRepository(
      ManagerFactory managerFactory) {
    // If the module yields null, a NullPointerException with this message is thrown instead of
    // returning it.
    return Preconditions.checkNotNull(ManagerModule.INSTANCE.provideNotificationCenterRepository(managerFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
