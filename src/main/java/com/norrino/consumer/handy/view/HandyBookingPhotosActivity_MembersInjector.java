/*
 * Fills the injected fields of a HandyBookingPhotosActivity from two providers. injectMembers
 * first sets the base activity's network error dialog through SMBaseActivity_MembersInjector, then
 * assigns the photos presenter. The presenter is typed by the contract interface, so the activity
 * gets whatever implementation the graph binds.
 */
package com.norrino.consumer.handy.view;

import com.norrino.consumer.SMBaseActivity_MembersInjector;
import com.norrino.consumer.handy.HandyBookingPhotosContract;
import com.norrino.consumer.utility.NetworkErrorHandlerDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HandyBookingPhotosActivity_MembersInjector implements MembersInjector<HandyBookingPhotosActivity> {
  private final Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider;

  private final Provider<HandyBookingPhotosContract.Presenter> presenterProvider;

  public HandyBookingPhotosActivity_MembersInjector(
      Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider,
      Provider<HandyBookingPhotosContract.Presenter> presenterProvider) {
    this.networkErrorHandlerDialogProvider = networkErrorHandlerDialogProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HandyBookingPhotosActivity> create(
      Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider,
      Provider<HandyBookingPhotosContract.Presenter> presenterProvider) {
    return new HandyBookingPhotosActivity_MembersInjector(networkErrorHandlerDialogProvider, presenterProvider);
  }

  @Override
  public void injectMembers(HandyBookingPhotosActivity instance) {
    // The inherited base-activity member is set first, then the subclass field, with one provider
    // call each.
    SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(HandyBookingPhotosActivity instance,
      HandyBookingPhotosContract.Presenter presenter) {
    // Direct field write, so the presenter field must remain visible within this package.
    instance.presenter = presenter;
  }
}
