/*
 * Fills the injectable fields of a CreateFreeAccountActivity after the object exists.
 * injectMembers first sets the network-error dialog that the activity inherits from
 * SMBaseActivity, by delegating to that class's injector. It then sets the activity's presenter
 * field from the presenter provider.
 */
package com.norrino.consumer.referralsandcredits;

import com.norrino.consumer.SMBaseActivity_MembersInjector;
import com.norrino.consumer.utility.NetworkErrorHandlerDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateFreeAccountActivity_MembersInjector implements MembersInjector<CreateFreeAccountActivity> {
  private final Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider;

  private final Provider<CreateFreeAccountContract.Presenter> presenterProvider;

  public CreateFreeAccountActivity_MembersInjector(
      Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider,
      Provider<CreateFreeAccountContract.Presenter> presenterProvider) {
    this.networkErrorHandlerDialogProvider = networkErrorHandlerDialogProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreateFreeAccountActivity> create(
      Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider,
      Provider<CreateFreeAccountContract.Presenter> presenterProvider) {
    return new CreateFreeAccountActivity_MembersInjector(networkErrorHandlerDialogProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CreateFreeAccountActivity instance) {
    // The base-class field is filled before the subclass field, so the inherited part of the
    // activity is populated first.
    SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CreateFreeAccountActivity instance,
      CreateFreeAccountContract.Presenter presenter) {
    // This is a direct field write, so presenter must not be private and must be visible from this
    // package.
    instance.presenter = presenter;
  }
}
