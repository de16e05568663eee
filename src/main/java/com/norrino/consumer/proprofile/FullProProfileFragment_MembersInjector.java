/*
 * Sets a fragment's network error dialog from a provider. The constructor or create only stores
 * the provider, and injectMembers asks it once per call, so injecting the same fragment twice
 * fetches twice.
 */
package com.norrino.consumer.proprofile;

import com.norrino.consumer.utility.NetworkErrorHandlerDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FullProProfileFragment_MembersInjector implements MembersInjector<FullProProfileFragment> {
  private final Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider;

  public FullProProfileFragment_MembersInjector(
      Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider) {
    this.networkErrorHandlerDialogProvider = networkErrorHandlerDialogProvider;
  }

  public static MembersInjector<FullProProfileFragment> create(
      Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider) {
    return new FullProProfileFragment_MembersInjector(networkErrorHandlerDialogProvider);
  }

  @Override
  public void injectMembers(FullProProfileFragment instance) {
    injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
  }

  /**
   * Plain field write, so networkErrorHandlerDialog must be non-private and visible from this
   * package. A null argument is stored as is.
   */
  public static void injectNetworkErrorHandlerDialog(FullProProfileFragment instance,
      NetworkErrorHandlerDialog networkErrorHandlerDialog) {
    instance.networkErrorHandlerDialog = networkErrorHandlerDialog;
  }
}
