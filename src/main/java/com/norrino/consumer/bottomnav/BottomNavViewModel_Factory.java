/*
 * Builds BottomNavViewModel by resolving the notification center repository from its provider each
 * time get() runs. create() only wraps a provider in a factory, while newInstance() skips
 * providers and takes a ready repository.
 */
package com.norrino.consumer.bottomnav;

import com.norrino.notificationcenter.NotificationCenterRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BottomNavViewModel_Factory implements Factory<BottomNavViewModel> {
  private final Provider<NotificationCenterRepository> notificationCenterRepositoryProvider;

  public BottomNavViewModel_Factory(
      Provider<NotificationCenterRepository> notificationCenterRepositoryProvider) {
    this.notificationCenterRepositoryProvider = notificationCenterRepositoryProvider;
  }

  @Override
  public BottomNavViewModel get() {
    // Each call builds a new view model, since newInstance always uses new; whether the repository
    // itself is shared depends on its provider.
    return newInstance(notificationCenterRepositoryProvider.get());
  }

  public static BottomNavViewModel_Factory create(
      Provider<NotificationCenterRepository> notificationCenterRepositoryProvider) {
    return new BottomNavViewModel_Factory(notificationCenterRepositoryProvider);
  }

  public static BottomNavViewModel newInstance(
      NotificationCenterRepository notificationCenterRepository) {
    return new BottomNavViewModel(notificationCenterRepository);
  }
}
