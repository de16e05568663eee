/*
 * Fills the injectable fields of a NewProjectNavigationActivity that was created elsewhere.
 * injectMembers first sets the network error dialog through SMBaseActivity_MembersInjector, then
 * sets the presenter. It takes one fresh value from each provider on every call.
 */
package com.norrino.consumer.submitpath.newproject;

import com.norrino.consumer.SMBaseActivity_MembersInjector;
import com.norrino.consumer.utility.NetworkErrorHandlerDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewProjectNavigationActivity_MembersInjector implements MembersInjector<NewProjectNavigationActivity> {
  private final Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider;

  private final Provider<NewProjectNavigationActivityContract.Presenter> presenterProvider;

  public NewProjectNavigationActivity_MembersInjector(
      Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider,
      Provider<NewProjectNavigationActivityContract.Presenter> presenterProvider) {
    this.networkErrorHandlerDialogProvider = networkErrorHandlerDialogProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewProjectNavigationActivity> create(
      Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider,
      Provider<NewProjectNavigationActivityContract.Presenter> presenterProvider) {
    return new NewProjectNavigationActivity_MembersInjector(networkErrorHandlerDialogProvider, presenterProvider);
  }

  /**
   * Sets the inherited field before the activity's own presenter field, so the base-class
   * dependency is already in place when the presenter is assigned.
   */
  @Override
  public void injectMembers(NewProjectNavigationActivity instance) {
    SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the package-visible field directly, which works only because this class shares the
   * activity's package; being static, other injectors can call it the way this class calls the
   * base injector.
   */
  public static void injectPresenter(NewProjectNavigationActivity instance,
      NewProjectNavigationActivityContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
