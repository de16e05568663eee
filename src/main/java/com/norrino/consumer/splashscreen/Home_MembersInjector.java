/*
 * Fills three fields of an existing Home object from Dagger providers. injectMembers() resolves
 * each provider and passes the value to a static setter, and each setter writes directly to a
 * field of Home. This direct assignment means Home's fields must be visible to this package.
 */
package com.norrino.consumer.splashscreen;

import com.norrino.consumer.AppLoadTimeLogger;
import com.norrino.consumer.home.permissions.NotificationsPermissionUtil;
import com.norrino.consumer.utility.ProjectDetailsIntentProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Home_MembersInjector implements MembersInjector<Home> {
  private final Provider<ProjectDetailsIntentProvider> projectDetailsIntentProvider;

  private final Provider<NotificationsPermissionUtil> notificationsPermissionProvider;

  private final Provider<AppLoadTimeLogger> appLoadTimeLoggerProvider;

  public Home_MembersInjector(Provider<ProjectDetailsIntentProvider> projectDetailsIntentProvider,
      Provider<NotificationsPermissionUtil> notificationsPermissionProvider,
      Provider<AppLoadTimeLogger> appLoadTimeLoggerProvider) {
    this.projectDetailsIntentProvider = projectDetailsIntentProvider;
    this.notificationsPermissionProvider = notificationsPermissionProvider;
    this.appLoadTimeLoggerProvider = appLoadTimeLoggerProvider;
  }

  /**
   * Returns the injector typed as MembersInjector<Home>, so callers depend only on the interface
   * and not on this class.
   */
  public static MembersInjector<Home> create(
      Provider<ProjectDetailsIntentProvider> projectDetailsIntentProvider,
      Provider<NotificationsPermissionUtil> notificationsPermissionProvider,
      Provider<AppLoadTimeLogger> appLoadTimeLoggerProvider) {
    return new Home_MembersInjector(projectDetailsIntentProvider, notificationsPermissionProvider, appLoadTimeLoggerProvider);
  }

  @Override
  public void injectMembers(Home instance) {
    // The fields are set one after another. If a provider throws, the fields already set keep
    // their values and the later ones stay unset.
    injectProjectDetailsIntentProvider(instance, projectDetailsIntentProvider.get());
    injectNotificationsPermission(instance, notificationsPermissionProvider.get());
    injectAppLoadTimeLogger(instance, appLoadTimeLoggerProvider.get());
  }

  /**
   * This and the other static setters can be called on their own, for example to inject a single
   * field with a chosen value. Each one overwrites whatever the field held before.
   */
  public static void injectProjectDetailsIntentProvider(Home instance,
      ProjectDetailsIntentProvider projectDetailsIntentProvider) {
    instance.projectDetailsIntentProvider = projectDetailsIntentProvider;
  }

  public static void injectNotificationsPermission(Home instance,
      NotificationsPermissionUtil notificationsPermission) {
    instance.notificationsPermission = notificationsPermission;
  }

  /**
   * A plain assignment with no null check, so passing null clears the field.
   */
  public static void injectAppLoadTimeLogger(Home instance, AppLoadTimeLogger appLoadTimeLogger) {
    instance.appLoadTimeLogger = appLoadTimeLogger;
  }
}
