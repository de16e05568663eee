package com.norrino.consumer.deeplink;

import com.norrino.consumer.SMBaseActivity_MembersInjector;
import com.norrino.consumer.utility.NetworkErrorHandlerDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeepLinkCategoryActivity_MembersInjector implements MembersInjector<DeepLinkCategoryActivity> {
  private final Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider;

  private final Provider<DeepLinkCategoryPresenter> presenterProvider;

  public DeepLinkCategoryActivity_MembersInjector(
      Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider,
      Provider<DeepLinkCategoryPresenter> presenterProvider) {
    this.networkErrorHandlerDialogProvider = networkErrorHandlerDialogProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DeepLinkCategoryActivity> create(
      Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider,
      Provider<DeepLinkCategoryPresenter> presenterProvider) {
    return new DeepLinkCategoryActivity_MembersInjector(networkErrorHandlerDialogProvider, presenterProvider);
  }

  @Override
  public void injectMembers(DeepLinkCategoryActivity instance) {
    SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DeepLinkCategoryActivity instance, DeepLinkCategoryPresenter presenter) {
    instance.presenter = presenter;
  }
}
