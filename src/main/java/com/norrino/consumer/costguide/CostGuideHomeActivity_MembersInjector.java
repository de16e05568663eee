/*
 * Supplies a CostGuideHomeActivity with its network error dialog and presenter from two providers
 * held since construction. Each injectMembers call draws one value from each provider. It hands
 * the dialog to SMBaseActivity_MembersInjector for the base activity's field, then assigns the
 * presenter.
 */
package com.norrino.consumer.costguide;

import com.norrino.consumer.SMBaseActivity_MembersInjector;
import com.norrino.consumer.costguide.presenter.CostGuideHomePresenter;
import com.norrino.consumer.utility.NetworkErrorHandlerDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CostGuideHomeActivity_MembersInjector implements MembersInjector<CostGuideHomeActivity> {
  // Only providers are stored, so nothing is resolved until injectMembers runs.
  private final Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider;

  private final Provider<CostGuideHomePresenter> presenterProvider;

  public CostGuideHomeActivity_MembersInjector(
      Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider,
      Provider<CostGuideHomePresenter> presenterProvider) {
    this.networkErrorHandlerDialogProvider = networkErrorHandlerDialogProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CostGuideHomeActivity> create(
      Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider,
      Provider<CostGuideHomePresenter> presenterProvider) {
    return new CostGuideHomeActivity_MembersInjector(networkErrorHandlerDialogProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CostGuideHomeActivity instance) {
    SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  // Assigns the presenter field directly, which requires that field to be reachable from this
  // package. It can be called with any presenter, bypassing the provider.
  public static void injectPresenter(CostGuideHomeActivity instance,
      CostGuideHomePresenter presenter) {
    instance.presenter = presenter;
  }
}
