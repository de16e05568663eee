/*
 * Fills the injected fields of a HandyProjectQuestionsActivity from two providers. injectMembers
 * first sets the base activity's network error dialog through SMBaseActivity_MembersInjector, then
 * assigns the project-questions presenter. The presenter is typed by the contract interface, so
 * the bound implementation determines the behavior the activity sees.
 */
package com.norrino.consumer.handy.view;

import com.norrino.consumer.SMBaseActivity_MembersInjector;
import com.norrino.consumer.handy.HandyProjectQuestionsContract;
import com.norrino.consumer.utility.NetworkErrorHandlerDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HandyProjectQuestionsActivity_MembersInjector implements MembersInjector<HandyProjectQuestionsActivity> {
  private final Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider;

  private final Provider<HandyProjectQuestionsContract.Presenter> presenterProvider;

  public HandyProjectQuestionsActivity_MembersInjector(
      Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider,
      Provider<HandyProjectQuestionsContract.Presenter> presenterProvider) {
    this.networkErrorHandlerDialogProvider = networkErrorHandlerDialogProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HandyProjectQuestionsActivity> create(
      Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider,
      Provider<HandyProjectQuestionsContract.Presenter> presenterProvider) {
    return new HandyProjectQuestionsActivity_MembersInjector(networkErrorHandlerDialogProvider, presenterProvider);
  }

  @Override
  public void injectMembers(HandyProjectQuestionsActivity instance) {
    // The inherited base-activity member is set before the subclass field, and each provider is
    // queried once per injection.
    SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(HandyProjectQuestionsActivity instance,
      HandyProjectQuestionsContract.Presenter presenter) {
    // Direct field write with no null check, so the presenter field must be visible within this
    // package.
    instance.presenter = presenter;
  }
}
