/*
 * Sets the presenter field of a LoginCreateAccountFragment from one stored provider, which
 * injectMembers reads on each call. injectPresenter is the static assignment step and can also be
 * called directly with a ready presenter.
 */
package com.norrino.consumer.account.login.view;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginCreateAccountFragment_MembersInjector implements MembersInjector<LoginCreateAccountFragment> {
  private final Provider<LoginCreateAccountContract.Presenter> presenterProvider;

  public LoginCreateAccountFragment_MembersInjector(
      Provider<LoginCreateAccountContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginCreateAccountFragment> create(
      Provider<LoginCreateAccountContract.Presenter> presenterProvider) {
    return new LoginCreateAccountFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoginCreateAccountFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * It assigns the field directly, so the fragment's presenter field must remain accessible from
   * this package or this line stops compiling.
   */
  public static void injectPresenter(LoginCreateAccountFragment instance,
      LoginCreateAccountContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
