/*
 * Fills the dependencies of the category list activity from two providers. injectMembers first
 * sets the network error dialog through the base activity's injector, then sets the presenter. The
 * static injectPresenter lets the presenter be set on its own, outside a full injection.
 */
package com.norrino.consumer.directory;

import com.norrino.consumer.SMBaseActivity_MembersInjector;
import com.norrino.consumer.utility.NetworkErrorHandlerDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DirectoryCategoryListActivity_MembersInjector implements MembersInjector<DirectoryCategoryListActivity> {
  private final Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider;

  private final Provider<DirectoryCategoryListContract.Presenter> presenterProvider;

  public DirectoryCategoryListActivity_MembersInjector(
      Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider,
      Provider<DirectoryCategoryListContract.Presenter> presenterProvider) {
    this.networkErrorHandlerDialogProvider = networkErrorHandlerDialogProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DirectoryCategoryListActivity> create(
      Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider,
      Provider<DirectoryCategoryListContract.Presenter> presenterProvider) {
    return new DirectoryCategoryListActivity_MembersInjector(networkErrorHandlerDialogProvider, presenterProvider);
  }

  @Override
  public void injectMembers(DirectoryCategoryListActivity instance) {
    // The base class field is filled first, then this class's own presenter.
    SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
    // The provider is asked again on every injection, so whether instances are shared depends on
    // how it is bound.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DirectoryCategoryListActivity instance,
      DirectoryCategoryListContract.Presenter presenter) {
    // Assigns the field directly, so the presenter field cannot be private.
    instance.presenter = presenter;
  }
}
