/*
 * Dagger members injector for IcOptInActivity: it holds providers for the network error handler
 * dialog and the IcOptInViewPresenter, and injectMembers assigns both to the given activity. The
 * dialog goes through the base activity's static injector first, then the presenter field is
 * written directly. Each injection calls get() on both providers.
 */
package com.norrino.consumer.ic.view.optin;

import com.norrino.consumer.SMBaseActivity_MembersInjector;
import com.norrino.consumer.utility.NetworkErrorHandlerDialog;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IcOptInActivity_MembersInjector implements MembersInjector<IcOptInActivity> {
  private final Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider;

  private final Provider<IcOptInViewPresenter> presenterProvider;

  public IcOptInActivity_MembersInjector(
      Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider,
      Provider<IcOptInViewPresenter> presenterProvider) {
    this.networkErrorHandlerDialogProvider = networkErrorHandlerDialogProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<IcOptInActivity> create(
      Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider,
      Provider<IcOptInViewPresenter> presenterProvider) {
    return new IcOptInActivity_MembersInjector(networkErrorHandlerDialogProvider, presenterProvider);
  }

  public static MembersInjector<IcOptInActivity> create(
      javax.inject.Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider,
      javax.inject.Provider<IcOptInViewPresenter> presenterProvider) {
    // javax.inject providers are adapted with Providers.asDaggerProvider so one constructor serves
    // both create overloads.
    return new IcOptInActivity_MembersInjector(Providers.asDaggerProvider(networkErrorHandlerDialogProvider), Providers.asDaggerProvider(presenterProvider));
  }

  @Override
  public void injectMembers(IcOptInActivity instance) {
    SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(IcOptInActivity instance, IcOptInViewPresenter presenter) {
    // The assignment needs presenter to be accessible from this package; the value is stored as
    // given, null included.
    instance.presenter = presenter;
  }
}
