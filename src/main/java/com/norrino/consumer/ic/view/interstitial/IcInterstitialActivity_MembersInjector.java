/*
 * Dagger members injector that fills an IcInterstitialActivity's fields from two providers stored
 * at construction. injectMembers first sets the network error handler dialog through the base
 * activity's injector, then the presenter, calling get() on each provider for every injection. The
 * two create overloads differ only in provider type: javax.inject providers are wrapped with
 * Providers.asDaggerProvider before being stored.
 */
package com.norrino.consumer.ic.view.interstitial;

import com.norrino.consumer.SMBaseActivity_MembersInjector;
import com.norrino.consumer.utility.NetworkErrorHandlerDialog;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IcInterstitialActivity_MembersInjector implements MembersInjector<IcInterstitialActivity> {
  private final Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider;

  private final Provider<IcInterstitialViewPresenter> presenterProvider;

  public IcInterstitialActivity_MembersInjector(
      Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider,
      Provider<IcInterstitialViewPresenter> presenterProvider) {
    this.networkErrorHandlerDialogProvider = networkErrorHandlerDialogProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<IcInterstitialActivity> create(
      Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider,
      Provider<IcInterstitialViewPresenter> presenterProvider) {
    return new IcInterstitialActivity_MembersInjector(networkErrorHandlerDialogProvider, presenterProvider);
  }

  public static MembersInjector<IcInterstitialActivity> create(
      javax.inject.Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider,
      javax.inject.Provider<IcInterstitialViewPresenter> presenterProvider) {
    return new IcInterstitialActivity_MembersInjector(Providers.asDaggerProvider(networkErrorHandlerDialogProvider), Providers.asDaggerProvider(presenterProvider));
  }

  @Override
  public void injectMembers(IcInterstitialActivity instance) {
    // The base-class field is set before the subclass field, following Dagger's superclass-first
    // order; the dialog reaches the base class through that class's own static helper.
    SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(IcInterstitialActivity instance,
      IcInterstitialViewPresenter presenter) {
    // Direct field write, so presenter must stay visible to this package; making it private breaks
    // this line.
    instance.presenter = presenter;
  }
}
