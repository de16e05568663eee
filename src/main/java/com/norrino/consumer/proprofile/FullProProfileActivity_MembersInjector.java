/*
 * Fills an activity's injected fields from two providers: the network error dialog declared on the
 * base activity, and the profile presenter. The constructor and create only store the providers.
 * injectMembers fetches one value from each provider on every call.
 */
package com.norrino.consumer.proprofile;

import com.norrino.consumer.SMBaseActivity_MembersInjector;
import com.norrino.consumer.utility.NetworkErrorHandlerDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FullProProfileActivity_MembersInjector implements MembersInjector<FullProProfileActivity> {
  private final Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider;

  private final Provider<FullProProfileContract.Presenter> presenterProvider;

  public FullProProfileActivity_MembersInjector(
      Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider,
      Provider<FullProProfileContract.Presenter> presenterProvider) {
    this.networkErrorHandlerDialogProvider = networkErrorHandlerDialogProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FullProProfileActivity> create(
      Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider,
      Provider<FullProProfileContract.Presenter> presenterProvider) {
    return new FullProProfileActivity_MembersInjector(networkErrorHandlerDialogProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FullProProfileActivity instance) {
    // Sets the inherited dialog through the base activity's own static helper, then sets the
    // presenter. Each provider is asked once here.
    SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so presenter must stay non-private and visible from this package.
   */
  public static void injectPresenter(FullProProfileActivity instance,
      FullProProfileContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
