/*
 * Dagger members injector that fills two fields of a DirectorySearchActivity. The network error
 * dialog, declared on the base activity, is set through SMBaseActivity_MembersInjector, and the
 * presenter is set on this class. injectMembers asks both providers for values at injection time.
 */
package com.norrino.consumer.directory.search;

import com.norrino.consumer.SMBaseActivity_MembersInjector;
import com.norrino.consumer.utility.NetworkErrorHandlerDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DirectorySearchActivity_MembersInjector implements MembersInjector<DirectorySearchActivity> {
  private final Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider;

  private final Provider<DirectorySearchPresenter> presenterProvider;

  public DirectorySearchActivity_MembersInjector(
      Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider,
      Provider<DirectorySearchPresenter> presenterProvider) {
    this.networkErrorHandlerDialogProvider = networkErrorHandlerDialogProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DirectorySearchActivity> create(
      Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider,
      Provider<DirectorySearchPresenter> presenterProvider) {
    return new DirectorySearchActivity_MembersInjector(networkErrorHandlerDialogProvider, presenterProvider);
  }

  @Override
  public void injectMembers(DirectorySearchActivity instance) {
    // The base class field is set first, then the subclass field, and each provider is asked once
    // per injection.
    SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  // Assigns the field directly, so presenter must stay visible to this package; making it private
  // breaks this line.
  public static void injectPresenter(DirectorySearchActivity instance,
      DirectorySearchPresenter presenter) {
    instance.presenter = presenter;
  }
}
