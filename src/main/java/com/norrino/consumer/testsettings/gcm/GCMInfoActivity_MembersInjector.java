/*
 * Fills the injectable fields of a GCMInfoActivity from two providers: injectMembers pulls one
 * value from each and writes them into the activity, first the network error dialog through the
 * base activity's injector and then the presenter.
 */
package com.norrino.consumer.testsettings.gcm;

import com.norrino.consumer.SMBaseActivity_MembersInjector;
import com.norrino.consumer.utility.NetworkErrorHandlerDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GCMInfoActivity_MembersInjector implements MembersInjector<GCMInfoActivity> {
  private final Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider;

  private final Provider<GCMInfoPresenter> presenterProvider;

  public GCMInfoActivity_MembersInjector(
      Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider,
      Provider<GCMInfoPresenter> presenterProvider) {
    this.networkErrorHandlerDialogProvider = networkErrorHandlerDialogProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GCMInfoActivity> create(
      Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider,
      Provider<GCMInfoPresenter> presenterProvider) {
    return new GCMInfoActivity_MembersInjector(networkErrorHandlerDialogProvider, presenterProvider);
  }

  @Override
  public void injectMembers(GCMInfoActivity instance) {
    // The inherited dialog field is set before the activity's own presenter field, so the base
    // class is filled before the subclass.
    SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so other code can set the presenter field directly without a provider; it writes
   * whatever value it is given.
   */
  public static void injectPresenter(GCMInfoActivity instance, GCMInfoPresenter presenter) {
    instance.presenter = presenter;
  }
}
