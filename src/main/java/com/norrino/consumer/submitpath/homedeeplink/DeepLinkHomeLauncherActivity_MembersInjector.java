/*
 * Fills a DeepLinkHomeLauncherActivity's injected fields from two providers: the base-activity
 * error dialog and the presenter factory. Each injectMembers call takes a fresh value from each
 * provider and passes it to a static setter, so the inherited dialog field is set before the
 * activity's own factory field.
 */
package com.norrino.consumer.submitpath.homedeeplink;

import com.norrino.consumer.SMBaseActivity_MembersInjector;
import com.norrino.consumer.utility.NetworkErrorHandlerDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeepLinkHomeLauncherActivity_MembersInjector implements MembersInjector<DeepLinkHomeLauncherActivity> {
  private final Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider;

  private final Provider<DeepLinkHomeLauncherViewPresenterFactory> factoryProvider;

  public DeepLinkHomeLauncherActivity_MembersInjector(
      Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider,
      Provider<DeepLinkHomeLauncherViewPresenterFactory> factoryProvider) {
    this.networkErrorHandlerDialogProvider = networkErrorHandlerDialogProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<DeepLinkHomeLauncherActivity> create(
      Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider,
      Provider<DeepLinkHomeLauncherViewPresenterFactory> factoryProvider) {
    return new DeepLinkHomeLauncherActivity_MembersInjector(networkErrorHandlerDialogProvider, factoryProvider);
  }

  @Override
  public void injectMembers(DeepLinkHomeLauncherActivity instance) {
    // The inherited dialog field is set through the base activity's injector, so this class needs
    // a setter only for its own factory field.
    SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(DeepLinkHomeLauncherActivity instance,
      DeepLinkHomeLauncherViewPresenterFactory factory) {
    // Assigns the field directly, so factory must stay non-private and reachable from this
    // package.
    instance.factory = factory;
  }
}
