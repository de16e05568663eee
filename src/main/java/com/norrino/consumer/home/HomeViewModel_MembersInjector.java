/*
 * Sets the notificationsPermission field of an already constructed HomeViewModel. injectMembers
 * resolves the stored provider on each call and hands the value to the static
 * injectNotificationsPermission. HomeViewModel_Factory.get() also calls that static method
 * directly after construction.
 */
package com.norrino.consumer.home;

import com.norrino.consumer.home.permissions.NotificationsPermissionUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeViewModel_MembersInjector implements MembersInjector<HomeViewModel> {
  private final Provider<NotificationsPermissionUtil> notificationsPermissionProvider;

  public HomeViewModel_MembersInjector(
      Provider<NotificationsPermissionUtil> notificationsPermissionProvider) {
    this.notificationsPermissionProvider = notificationsPermissionProvider;
  }

  public static MembersInjector<HomeViewModel> create(
      Provider<NotificationsPermissionUtil> notificationsPermissionProvider) {
    return new HomeViewModel_MembersInjector(notificationsPermissionProvider);
  }

  @Override
  public void injectMembers(HomeViewModel instance) {
    injectNotificationsPermission(instance, notificationsPermissionProvider.get());
  }

  public static void injectNotificationsPermission(HomeViewModel instance,
      NotificationsPermissionUtil notificationsPermission) {
    // This is a plain field write with no null check, so passing null leaves the field null.
    // Calling it again overwrites the earlier value.
    instance.notificationsPermission = notificationsPermission;
  }
}
