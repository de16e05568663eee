/*
 * Sets the presenter field of a LoginMethodFragment from one stored provider, which injectMembers
 * reads on each call. injectPresenter is the static assignment step and can also be called
 * directly.
 */
package com.norrino.consumer.account.login.view;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginMethodFragment_MembersInjector implements MembersInjector<LoginMethodFragment> {
  private final Provider<LoginMethodContract.Presenter> presenterProvider;

  public LoginMethodFragment_MembersInjector(
      Provider<LoginMethodContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginMethodFragment> create(
      Provider<LoginMethodContract.Presenter> presenterProvider) {
    return new LoginMethodFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoginMethodFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * It assigns the field directly, so the fragment's presenter field must stay accessible from
   * this package.
   */
  public static void injectPresenter(LoginMethodFragment instance,
      LoginMethodContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
