/*
 * Fills the injected fields of a BottomNavActivity from three providers held since construction.
 * injectMembers sets the base-activity network error dialog first, through the base class's own
 * injector, then the presenter and the app property manager. Each provider is asked for its value
 * only when injectMembers runs, not when the injector is built. The static inject helpers let
 * other code set a single field directly without going through providers.
 */
package com.norrino.consumer.bottomnav;

import com.norrino.consumer.SMBaseActivity_MembersInjector;
import com.norrino.consumer.utility.NetworkErrorHandlerDialog;
import com.norrino.library.appproperty.AppPropertyManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BottomNavActivity_MembersInjector implements MembersInjector<BottomNavActivity> {
  private final Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider;

  private final Provider<BottomNavPresenter> presenterProvider;

  private final Provider<AppPropertyManager> appPropertyManagerProvider;

  public BottomNavActivity_MembersInjector(
      Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider,
      Provider<BottomNavPresenter> presenterProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider) {
    this.networkErrorHandlerDialogProvider = networkErrorHandlerDialogProvider;
    this.presenterProvider = presenterProvider;
    this.appPropertyManagerProvider = appPropertyManagerProvider;
  }

  /**
   * Same as the constructor; none of the providers is queried until injectMembers is called.
   */
  public static MembersInjector<BottomNavActivity> create(
      Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider,
      Provider<BottomNavPresenter> presenterProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider) {
    return new BottomNavActivity_MembersInjector(networkErrorHandlerDialogProvider, presenterProvider, appPropertyManagerProvider);
  }

  @Override
  public void injectMembers(BottomNavActivity instance) {
    // The value each provider returns is assigned as is, so whether the activity shares these
    // objects with others depends on how each provider is bound.
    SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAppPropertyManager(instance, appPropertyManagerProvider.get());
  }

  /**
   * Writes the field directly, so presenter and appPropertyManager cannot be private in
   * BottomNavActivity.
   */
  public static void injectPresenter(BottomNavActivity instance, BottomNavPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAppPropertyManager(BottomNavActivity instance,
      AppPropertyManager appPropertyManager) {
    instance.appPropertyManager = appPropertyManager;
  }
}
