/*
 * Fills the injected fields of an IbRescheduleActivity from two providers. injectMembers first
 * sets the network error handler dialog through SMBaseActivity_MembersInjector. It then sets the
 * presenter through injectPresenter.
 */
package com.norrino.consumer.reschedule.view;

import com.norrino.consumer.SMBaseActivity_MembersInjector;
import com.norrino.consumer.utility.NetworkErrorHandlerDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IbRescheduleActivity_MembersInjector implements MembersInjector<IbRescheduleActivity> {
  private final Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider;

  private final Provider<IbRescheduleViewPresenter> presenterProvider;

  public IbRescheduleActivity_MembersInjector(
      Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider,
      Provider<IbRescheduleViewPresenter> presenterProvider) {
    this.networkErrorHandlerDialogProvider = networkErrorHandlerDialogProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<IbRescheduleActivity> create(
      Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider,
      Provider<IbRescheduleViewPresenter> presenterProvider) {
    return new IbRescheduleActivity_MembersInjector(networkErrorHandlerDialogProvider, presenterProvider);
  }

  @Override
  public void injectMembers(IbRescheduleActivity instance) {
    // The inherited dialog field is filled before the activity's own presenter field. Each
    // provider is asked for a value once per injectMembers call.
    SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(IbRescheduleActivity instance,
      IbRescheduleViewPresenter presenter) {
    // The field is assigned directly from another class, so presenter cannot be private. It is
    // typed as the IbRescheduleViewPresenter interface rather than a concrete presenter class.
    instance.presenter = presenter;
  }
}
