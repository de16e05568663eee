/*
 * Fills the injected fields of a PreSubmitBronzeResultsActivity from two Dagger providers.
 * injectMembers first passes the network error dialog to the base-activity injector and then sets
 * the presenter. Each injectMembers call asks both providers for a value again, so whether an
 * activity gets a shared or a new object depends on how each provider is scoped.
 */
package com.norrino.consumer.submitpath.presubmitbronze;

import com.norrino.consumer.SMBaseActivity_MembersInjector;
import com.norrino.consumer.utility.NetworkErrorHandlerDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreSubmitBronzeResultsActivity_MembersInjector implements MembersInjector<PreSubmitBronzeResultsActivity> {
  private final Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider;

  private final Provider<PreSubmitBronzeContract.Presenter> presenterProvider;

  public PreSubmitBronzeResultsActivity_MembersInjector(
      Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider,
      Provider<PreSubmitBronzeContract.Presenter> presenterProvider) {
    this.networkErrorHandlerDialogProvider = networkErrorHandlerDialogProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PreSubmitBronzeResultsActivity> create(
      Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider,
      Provider<PreSubmitBronzeContract.Presenter> presenterProvider) {
    return new PreSubmitBronzeResultsActivity_MembersInjector(networkErrorHandlerDialogProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PreSubmitBronzeResultsActivity instance) {
    // Sets the field declared for the base activity before this activity's own presenter field.
    SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PreSubmitBronzeResultsActivity instance,
      PreSubmitBronzeContract.Presenter presenter) {
    // Writes the field directly, so presenter must be visible from this package and must not be
    // final; no null check is made.
    instance.presenter = presenter;
  }
}
