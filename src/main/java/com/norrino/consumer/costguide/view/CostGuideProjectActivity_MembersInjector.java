/*
 * Fills a CostGuideProjectActivity's injected fields from two providers given to the constructor
 * or to the static create factory. Each injectMembers call takes a fresh value from both
 * providers. It sets the network error dialog through the base activity's injector first, then
 * sets the presenter.
 */
package com.norrino.consumer.costguide.view;

import com.norrino.consumer.SMBaseActivity_MembersInjector;
import com.norrino.consumer.costguide.presenter.CostGuideProjectContract;
import com.norrino.consumer.utility.NetworkErrorHandlerDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CostGuideProjectActivity_MembersInjector implements MembersInjector<CostGuideProjectActivity> {
  private final Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider;

  private final Provider<CostGuideProjectContract.Presenter> presenterProvider;

  public CostGuideProjectActivity_MembersInjector(
      Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider,
      Provider<CostGuideProjectContract.Presenter> presenterProvider) {
    this.networkErrorHandlerDialogProvider = networkErrorHandlerDialogProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CostGuideProjectActivity> create(
      Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider,
      Provider<CostGuideProjectContract.Presenter> presenterProvider) {
    return new CostGuideProjectActivity_MembersInjector(networkErrorHandlerDialogProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CostGuideProjectActivity instance) {
    // The dialog field is inherited, so the base activity's own Dagger injector sets it, before
    // the field this class declares.
    SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so presenter must be visible from this package. It can also be
   * called on its own without a provider.
   */
  public static void injectPresenter(CostGuideProjectActivity instance,
      CostGuideProjectContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
