/*
 * Fills the injected fields of a CombinedMatchResultsActivity from two providers. injectMembers
 * pulls one value from each provider. It sets the dialog through the base activity's injector and
 * the presenter through injectPresenter. The static helper lets other injection code set the
 * presenter alone, without building this object.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results;

import com.norrino.consumer.SMBaseActivity_MembersInjector;
import com.norrino.consumer.utility.NetworkErrorHandlerDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CombinedMatchResultsActivity_MembersInjector implements MembersInjector<CombinedMatchResultsActivity> {
  private final Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider;

  private final Provider<CombinedMatchResultsContract.Presenter> presenterProvider;

  public CombinedMatchResultsActivity_MembersInjector(
      Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider,
      Provider<CombinedMatchResultsContract.Presenter> presenterProvider) {
    this.networkErrorHandlerDialogProvider = networkErrorHandlerDialogProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CombinedMatchResultsActivity> create(
      Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider,
      Provider<CombinedMatchResultsContract.Presenter> presenterProvider) {
    return new CombinedMatchResultsActivity_MembersInjector(networkErrorHandlerDialogProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CombinedMatchResultsActivity instance) {
    // The inherited base-class field is set before the subclass field, so the dialog is already in
    // place when the presenter is assigned.
    SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CombinedMatchResultsActivity instance,
      CombinedMatchResultsContract.Presenter presenter) {
    // This is a plain field write, so presenter must stay visible to this package. A null
    // presenter is stored as given, with no check.
    instance.presenter = presenter;
  }
}
