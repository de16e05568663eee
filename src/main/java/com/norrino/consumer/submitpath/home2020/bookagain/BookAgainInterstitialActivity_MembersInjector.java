/*
 * Fills two injected fields of a BookAgainInterstitialActivity: the network error dialog, set
 * through the shared SMBaseActivity_MembersInjector helper, and the presenter factory, set here.
 * Each injectMembers call resolves both providers once, in that order. The static injectFactory
 * lets callers set the factory without a provider.
 */
package com.norrino.consumer.submitpath.home2020.bookagain;

import com.norrino.consumer.SMBaseActivity_MembersInjector;
import com.norrino.consumer.utility.NetworkErrorHandlerDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookAgainInterstitialActivity_MembersInjector implements MembersInjector<BookAgainInterstitialActivity> {
  private final Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider;

  private final Provider<BookAgainInterstitialPresenterFactory> factoryProvider;

  public BookAgainInterstitialActivity_MembersInjector(
      Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider,
      Provider<BookAgainInterstitialPresenterFactory> factoryProvider) {
    this.networkErrorHandlerDialogProvider = networkErrorHandlerDialogProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<BookAgainInterstitialActivity> create(
      Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider,
      Provider<BookAgainInterstitialPresenterFactory> factoryProvider) {
    return new BookAgainInterstitialActivity_MembersInjector(networkErrorHandlerDialogProvider, factoryProvider);
  }

  @Override
  public void injectMembers(BookAgainInterstitialActivity instance) {
    // The dialog field is written by the SMBaseActivity helper rather than here, so its injection
    // rules live with that injector.
    SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(BookAgainInterstitialActivity instance,
      BookAgainInterstitialPresenterFactory factory) {
    // Direct field write, so factory must stay non-private and reachable from this package.
    instance.factory = factory;
  }
}
