/*
 * Fills the injectable fields of a HandyRescheduleBookingActivity from two providers: the network
 * error dialog and the reschedule presenter. Each injectMembers call asks both providers for a
 * fresh value. Whether the activity then gets a shared object or a new one depends on how those
 * providers are bound.
 */
package com.norrino.consumer.handy.view;

import com.norrino.consumer.SMBaseActivity_MembersInjector;
import com.norrino.consumer.handy.HandyRescheduleBookingContract;
import com.norrino.consumer.utility.NetworkErrorHandlerDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HandyRescheduleBookingActivity_MembersInjector implements MembersInjector<HandyRescheduleBookingActivity> {
  private final Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider;

  private final Provider<HandyRescheduleBookingContract.Presenter> presenterProvider;

  public HandyRescheduleBookingActivity_MembersInjector(
      Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider,
      Provider<HandyRescheduleBookingContract.Presenter> presenterProvider) {
    this.networkErrorHandlerDialogProvider = networkErrorHandlerDialogProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HandyRescheduleBookingActivity> create(
      Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider,
      Provider<HandyRescheduleBookingContract.Presenter> presenterProvider) {
    return new HandyRescheduleBookingActivity_MembersInjector(networkErrorHandlerDialogProvider, presenterProvider);
  }

  @Override
  public void injectMembers(HandyRescheduleBookingActivity instance) {
    // The inherited dialog field is set through SMBaseActivity_MembersInjector before the
    // presenter, so the base-class member is filled before the subclass's field.
    SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Being static, this can be called without an injector instance. The direct write needs the
   * presenter field to be reachable from this package.
   */
  public static void injectPresenter(HandyRescheduleBookingActivity instance,
      HandyRescheduleBookingContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
