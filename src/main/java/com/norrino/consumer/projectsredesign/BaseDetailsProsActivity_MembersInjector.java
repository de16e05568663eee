/*
 * Fills the injectable fields of a BaseDetailsProsActivity from two Dagger providers.
 * injectMembers takes one value from each provider on every call. It then hands those values to
 * static setters, so other injectors can reuse the setters on their own instances.
 */
package com.norrino.consumer.projectsredesign;

import com.norrino.consumer.SMBaseActivity_MembersInjector;
import com.norrino.consumer.utility.NetworkErrorHandlerDialog;
import com.norrino.library.appproperty.AppPropertyManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseDetailsProsActivity_MembersInjector implements MembersInjector<BaseDetailsProsActivity> {
  private final Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider;

  private final Provider<AppPropertyManager> appPropertyManagerProvider;

  public BaseDetailsProsActivity_MembersInjector(
      Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider) {
    this.networkErrorHandlerDialogProvider = networkErrorHandlerDialogProvider;
    this.appPropertyManagerProvider = appPropertyManagerProvider;
  }

  public static MembersInjector<BaseDetailsProsActivity> create(
      Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider) {
    return new BaseDetailsProsActivity_MembersInjector(networkErrorHandlerDialogProvider, appPropertyManagerProvider);
  }

  @Override
  public void injectMembers(BaseDetailsProsActivity instance) {
    // The dialog field is written through SMBaseActivity's injector rather than here, so that
    // field has a single setter; it is set before the app property manager.
    SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
    injectAppPropertyManager(instance, appPropertyManagerProvider.get());
  }

  /**
   * Assigns the field directly, so the field cannot be private; a null argument is stored as
   * given.
   */
  public static void injectAppPropertyManager(BaseDetailsProsActivity instance,
      AppPropertyManager appPropertyManager) {
    instance.appPropertyManager = appPropertyManager;
  }
}
