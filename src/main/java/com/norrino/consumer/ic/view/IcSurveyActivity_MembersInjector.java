/*
 * Fills the injectable fields of an IcSurveyActivity from two providers. injectMembers first sets
 * the network error dialog through the base-activity injector, then sets the presenter through the
 * static injectPresenter, which can also be called on its own.
 */
package com.norrino.consumer.ic.view;

import com.norrino.consumer.SMBaseActivity_MembersInjector;
import com.norrino.consumer.utility.NetworkErrorHandlerDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IcSurveyActivity_MembersInjector
    implements MembersInjector<IcSurveyActivity> {
  private final Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider;

  private final Provider<IcSurveyViewPresenter> presenterProvider;

  public IcSurveyActivity_MembersInjector(
      Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider,
      Provider<IcSurveyViewPresenter> presenterProvider) {
    this.networkErrorHandlerDialogProvider = networkErrorHandlerDialogProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<IcSurveyActivity> create(
      Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider,
      Provider<IcSurveyViewPresenter> presenterProvider) {
    return new IcSurveyActivity_MembersInjector(networkErrorHandlerDialogProvider, presenterProvider);
  }

  @Override
  public void injectMembers(IcSurveyActivity instance) {
    // The inherited field is set before the activity's own presenter field. Both values are
    // fetched from their providers again on each injectMembers call.
    SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(IcSurveyActivity instance,
      IcSurveyViewPresenter presenter) {
    // Assigning the field directly requires the presenter field to be non-private and the activity
    // to be in this package.
    instance.presenter = presenter;
  }
}
