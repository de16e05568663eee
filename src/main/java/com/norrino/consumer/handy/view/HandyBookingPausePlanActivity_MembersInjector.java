/*
 * Fills the injected fields of a HandyBookingPausePlanActivity from two providers. injectMembers
 * first sets the base activity's network error dialog through SMBaseActivity_MembersInjector, then
 * assigns the pause-plan presenter. The presenter is typed by the contract interface, so whichever
 * implementation the graph binds is what the activity receives.
 */
package com.norrino.consumer.handy.view;

import com.norrino.consumer.SMBaseActivity_MembersInjector;
import com.norrino.consumer.handy.HandyBookingPausePlanContract;
import com.norrino.consumer.utility.NetworkErrorHandlerDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HandyBookingPausePlanActivity_MembersInjector implements MembersInjector<HandyBookingPausePlanActivity> {
  private final Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider;

  private final Provider<HandyBookingPausePlanContract.Presenter> presenterProvider;

  public HandyBookingPausePlanActivity_MembersInjector(
      Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider,
      Provider<HandyBookingPausePlanContract.Presenter> presenterProvider) {
    this.networkErrorHandlerDialogProvider = networkErrorHandlerDialogProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HandyBookingPausePlanActivity> create(
      Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider,
      Provider<HandyBookingPausePlanContract.Presenter> presenterProvider) {
    return new HandyBookingPausePlanActivity_MembersInjector(networkErrorHandlerDialogProvider, presenterProvider);
  }

  @Override
  public void injectMembers(HandyBookingPausePlanActivity instance) {
    // The inherited base-activity member is set before the subclass field, and a fresh value is
    // requested from each provider on every call.
    SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(HandyBookingPausePlanActivity instance,
      HandyBookingPausePlanContract.Presenter presenter) {
    // Direct field write, so the activity's presenter field must stay non-private and visible
    // within this package.
    instance.presenter = presenter;
  }
}
