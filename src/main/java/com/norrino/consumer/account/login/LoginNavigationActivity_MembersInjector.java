/*
 * Fills the injected fields of a LoginNavigationActivity after the activity has been constructed.
 * The two providers are stored once, through the constructor or create, and every injectMembers
 * call reads each of them again. The network error dialog is set first, through the base
 * activity's own injector. The presenter is then assigned directly by injectPresenter.
 */
package com.norrino.consumer.account.login;

import com.norrino.consumer.SMBaseActivity_MembersInjector;
import com.norrino.consumer.account.login.view.LoginNavigationActivityContract;
import com.norrino.consumer.utility.NetworkErrorHandlerDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginNavigationActivity_MembersInjector implements MembersInjector<LoginNavigationActivity> {
  private final Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider;

  private final Provider<LoginNavigationActivityContract.Presenter> presenterProvider;

  public LoginNavigationActivity_MembersInjector(
      Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider,
      Provider<LoginNavigationActivityContract.Presenter> presenterProvider) {
    this.networkErrorHandlerDialogProvider = networkErrorHandlerDialogProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginNavigationActivity> create(
      Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider,
      Provider<LoginNavigationActivityContract.Presenter> presenterProvider) {
    return new LoginNavigationActivity_MembersInjector(networkErrorHandlerDialogProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LoginNavigationActivity instance) {
    // The dialog field is inherited from SMBaseActivity, so it is set through that class's
    // injector rather than assigned here; this runs before the presenter assignment below.
    SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * It is static, so a caller that already holds a presenter can use it without a provider. It
   * writes the field directly, so presenter must stay visible to this package, not private, or
   * this line stops compiling.
   */
  public static void injectPresenter(LoginNavigationActivity instance,
      LoginNavigationActivityContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
