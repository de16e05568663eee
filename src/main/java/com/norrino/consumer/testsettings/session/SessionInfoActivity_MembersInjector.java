/*
 * Fills the injectable fields of a SessionInfoActivity from two providers: injectMembers pulls the
 * network error dialog and the presenter, one value each per call, and writes them in that order.
 */
package com.norrino.consumer.testsettings.session;

import com.norrino.consumer.SMBaseActivity_MembersInjector;
import com.norrino.consumer.utility.NetworkErrorHandlerDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SessionInfoActivity_MembersInjector implements MembersInjector<SessionInfoActivity> {
  private final Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider;

  private final Provider<SessionInfoPresenter> presenterProvider;

  public SessionInfoActivity_MembersInjector(
      Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider,
      Provider<SessionInfoPresenter> presenterProvider) {
    this.networkErrorHandlerDialogProvider = networkErrorHandlerDialogProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SessionInfoActivity> create(
      Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider,
      Provider<SessionInfoPresenter> presenterProvider) {
    return new SessionInfoActivity_MembersInjector(networkErrorHandlerDialogProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SessionInfoActivity instance) {
    // The dialog field belongs to the base activity, so the base activity's injector writes it
    // through its static setter before this class sets the subclass's presenter.
    SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * A plain field write with no null check, usable without a provider.
   */
  public static void injectPresenter(SessionInfoActivity instance,
      SessionInfoPresenter presenter) {
    instance.presenter = presenter;
  }
}
