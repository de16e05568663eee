/*
 * Fills SMBaseActivity's networkErrorHandlerDialog field. injectMembers takes a
 * NetworkErrorHandlerDialog from the provider each time it runs and passes it to
 * injectNetworkErrorHandlerDialog, which assigns the field directly, so the field must be visible
 * from this package.
 */
package com.norrino.consumer;

import com.norrino.consumer.utility.NetworkErrorHandlerDialog;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SMBaseActivity_MembersInjector implements MembersInjector<SMBaseActivity> {
  private final Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider;

  public SMBaseActivity_MembersInjector(Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider) {
    this.networkErrorHandlerDialogProvider = networkErrorHandlerDialogProvider;
  }

  public static MembersInjector<SMBaseActivity> create(Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider) {
    return new SMBaseActivity_MembersInjector(networkErrorHandlerDialogProvider);
  }

  public static MembersInjector<SMBaseActivity> create(javax.inject.Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider) {
    // Wraps a javax.inject provider as a Dagger Provider, then uses the same constructor as the
    // other create.
    return new SMBaseActivity_MembersInjector(Providers.asDaggerProvider(networkErrorHandlerDialogProvider));
  }

  @Override
  public void injectMembers(SMBaseActivity instance) {
    // A value is drawn from the provider per injection; whether it is shared depends on the
    // binding.
    injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
  }

  public static void injectNetworkErrorHandlerDialog(SMBaseActivity instance, NetworkErrorHandlerDialog networkErrorHandlerDialog) {
    // Static so other injectors can set this one field without building a whole injector.
    instance.networkErrorHandlerDialog = networkErrorHandlerDialog;
  }
}
