/*
 * Injects the fields of an ExtLinkActivity from two providers. injectMembers first sets the
 * network error dialog through the SMBaseActivity injector, then assigns the presenter factory to
 * the activity's factory field. The constructor and create only store the providers; no provider
 * is queried until injectMembers runs.
 */
package com.norrino.consumer.extdeeplink.view;

import com.norrino.consumer.SMBaseActivity_MembersInjector;
import com.norrino.consumer.extdeeplink.factory.ExtLinkPresenterFactory;
import com.norrino.consumer.utility.NetworkErrorHandlerDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExtLinkActivity_MembersInjector implements MembersInjector<ExtLinkActivity> {
  private final Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider;

  private final Provider<ExtLinkPresenterFactory> factoryProvider;

  public ExtLinkActivity_MembersInjector(
      Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider,
      Provider<ExtLinkPresenterFactory> factoryProvider) {
    this.networkErrorHandlerDialogProvider = networkErrorHandlerDialogProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<ExtLinkActivity> create(
      Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider,
      Provider<ExtLinkPresenterFactory> factoryProvider) {
    return new ExtLinkActivity_MembersInjector(networkErrorHandlerDialogProvider, factoryProvider);
  }

  @Override
  public void injectMembers(ExtLinkActivity instance) {
    SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
    // ExtLinkActivity.onCreate dereferences factory, so this assignment has to happen before that
    // point.
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(ExtLinkActivity instance, ExtLinkPresenterFactory factory) {
    instance.factory = factory;
  }
}
