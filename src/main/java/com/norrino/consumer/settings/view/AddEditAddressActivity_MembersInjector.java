/*
 * Fills the injectable fields of AddEditAddressActivity. injectMembers first sets the network
 * error dialog through the base activity's injector and then sets the presenter. Each value is
 * pulled from its provider at the moment of injection.
 */
package com.norrino.consumer.settings.view;

import com.norrino.consumer.SMBaseActivity_MembersInjector;
import com.norrino.consumer.utility.NetworkErrorHandlerDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AddEditAddressActivity_MembersInjector implements MembersInjector<AddEditAddressActivity> {
  private final Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider;

  private final Provider<AddEditAddressPresenter> presenterProvider;

  public AddEditAddressActivity_MembersInjector(
      Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider,
      Provider<AddEditAddressPresenter> presenterProvider) {
    this.networkErrorHandlerDialogProvider = networkErrorHandlerDialogProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddEditAddressActivity> create(
      Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider,
      Provider<AddEditAddressPresenter> presenterProvider) {
    return new AddEditAddressActivity_MembersInjector(networkErrorHandlerDialogProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AddEditAddressActivity instance) {
    // The base-class field is set before the subclass field, following the class hierarchy.
    SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  // This static method lets a component set the presenter without a MembersInjector instance. It
  // writes the field directly and replaces any earlier value.
  public static void injectPresenter(AddEditAddressActivity instance,
      AddEditAddressPresenter presenter) {
    instance.presenter = presenter;
  }
}
