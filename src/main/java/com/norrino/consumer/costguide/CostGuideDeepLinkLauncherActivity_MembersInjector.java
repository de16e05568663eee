/*
 * Fills a CostGuideDeepLinkLauncherActivity's injected fields from two providers captured at
 * construction. injectMembers first sets the base activity's network error dialog through
 * SMBaseActivity_MembersInjector and then assigns the presenter. Each call takes one value from
 * each provider.
 */
package com.norrino.consumer.costguide;

import com.norrino.consumer.SMBaseActivity_MembersInjector;
import com.norrino.consumer.costguide.presenter.CostGuideDeepLinkLauncherPresenter;
import com.norrino.consumer.utility.NetworkErrorHandlerDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CostGuideDeepLinkLauncherActivity_MembersInjector implements MembersInjector<CostGuideDeepLinkLauncherActivity> {
  // Providers are held rather than values, and get() is called only during injectMembers, so each
  // injection asks the providers again.
  private final Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider;

  private final Provider<CostGuideDeepLinkLauncherPresenter> presenterProvider;

  public CostGuideDeepLinkLauncherActivity_MembersInjector(
      Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider,
      Provider<CostGuideDeepLinkLauncherPresenter> presenterProvider) {
    this.networkErrorHandlerDialogProvider = networkErrorHandlerDialogProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CostGuideDeepLinkLauncherActivity> create(
      Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider,
      Provider<CostGuideDeepLinkLauncherPresenter> presenterProvider) {
    return new CostGuideDeepLinkLauncherActivity_MembersInjector(networkErrorHandlerDialogProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CostGuideDeepLinkLauncherActivity instance) {
    SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  // Writes straight into the activity's presenter field, so that field must stay visible to this
  // package. Because it is static, it can be called with any presenter without going through a
  // provider.
  public static void injectPresenter(CostGuideDeepLinkLauncherActivity instance,
      CostGuideDeepLinkLauncherPresenter presenter) {
    instance.presenter = presenter;
  }
}
