/*
 * Performs field injection on MatchedResultsActivity from three Providers. injectMembers fetches
 * each value when it is called and writes it into the activity. The base activity's network error
 * dialog field is filled by SMBaseActivity_MembersInjector, and the presenter and survey flag view
 * are set through this class's own static helpers.
 */
package com.norrino.consumer.submitpath.matchedresults.view;

import com.norrino.consumer.SMBaseActivity_MembersInjector;
import com.norrino.consumer.ic.view.surveyflag.DefaultIcSurveyFlagView;
import com.norrino.consumer.utility.NetworkErrorHandlerDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchedResultsActivity_MembersInjector implements MembersInjector<MatchedResultsActivity> {
  private final Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider;

  private final Provider<MatchedResultsContract.ViewPresenter> presenterProvider;

  private final Provider<DefaultIcSurveyFlagView> defaultIcSurveyFlagViewProvider;

  public MatchedResultsActivity_MembersInjector(
      Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider,
      Provider<MatchedResultsContract.ViewPresenter> presenterProvider,
      Provider<DefaultIcSurveyFlagView> defaultIcSurveyFlagViewProvider) {
    this.networkErrorHandlerDialogProvider = networkErrorHandlerDialogProvider;
    this.presenterProvider = presenterProvider;
    this.defaultIcSurveyFlagViewProvider = defaultIcSurveyFlagViewProvider;
  }

  public static MembersInjector<MatchedResultsActivity> create(
      Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider,
      Provider<MatchedResultsContract.ViewPresenter> presenterProvider,
      Provider<DefaultIcSurveyFlagView> defaultIcSurveyFlagViewProvider) {
    return new MatchedResultsActivity_MembersInjector(networkErrorHandlerDialogProvider, presenterProvider, defaultIcSurveyFlagViewProvider);
  }

  @Override
  public void injectMembers(MatchedResultsActivity instance) {
    // The base activity's field is filled first, then the activity's own fields. Each call asks
    // the Providers again, so injecting the same instance twice may replace values it already
    // holds.
    SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectDefaultIcSurveyFlagView(instance, defaultIcSurveyFlagViewProvider.get());
  }

  /**
   * Writes the field directly, so presenter must not be private and must stay accessible from this
   * package. The static form also lets a caller inject a known value without going through a
   * Provider.
   */
  public static void injectPresenter(MatchedResultsActivity instance, MatchedResultsContract.ViewPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectDefaultIcSurveyFlagView(MatchedResultsActivity instance,
      DefaultIcSurveyFlagView defaultIcSurveyFlagView) {
    instance.defaultIcSurveyFlagView = defaultIcSurveyFlagView;
  }
}
