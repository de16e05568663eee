/*
 * Fills the injectable fields of a ReferralCreateAccountActivity after construction. injectMembers
 * first sets the network-error dialog inherited from SMBaseActivity, through that class's
 * injector, and then assigns the presenter obtained from the presenter provider.
 */
package com.norrino.consumer.referralsandcredits;

import com.norrino.consumer.SMBaseActivity_MembersInjector;
import com.norrino.consumer.utility.NetworkErrorHandlerDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReferralCreateAccountActivity_MembersInjector implements MembersInjector<ReferralCreateAccountActivity> {
  private final Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider;

  private final Provider<ReferralCreateAccountContract.Presenter> presenterProvider;

  public ReferralCreateAccountActivity_MembersInjector(
      Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider,
      Provider<ReferralCreateAccountContract.Presenter> presenterProvider) {
    this.networkErrorHandlerDialogProvider = networkErrorHandlerDialogProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReferralCreateAccountActivity> create(
      Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider,
      Provider<ReferralCreateAccountContract.Presenter> presenterProvider) {
    return new ReferralCreateAccountActivity_MembersInjector(networkErrorHandlerDialogProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ReferralCreateAccountActivity instance) {
    // The inherited field is set before the subclass's own field, and each provider is asked once
    // per injectMembers call.
    SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ReferralCreateAccountActivity instance,
      ReferralCreateAccountContract.Presenter presenter) {
    // This is a plain field assignment, so presenter must be accessible from this package.
    // Whatever the caller passes, including null, is stored unchanged.
    instance.presenter = presenter;
  }
}
