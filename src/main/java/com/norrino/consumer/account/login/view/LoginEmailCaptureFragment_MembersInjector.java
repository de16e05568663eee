/*
 * Sets the presenter field of a LoginEmailCaptureFragment from one stored provider, which
 * injectMembers reads on each call. injectPresenter is the static assignment step and can also be
 * called directly with a ready presenter.
 */
package com.norrino.consumer.account.login.view;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginEmailCaptureFragment_MembersInjector implements MembersInjector<LoginEmailCaptureFragment> {
  private final Provider<LoginEmailCaptureContract.Presenter> presenterProvider;

  public LoginEmailCaptureFragment_MembersInjector(
      Provider<LoginEmailCaptureContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginEmailCaptureFragment> create(
      Provider<LoginEmailCaptureContract.Presenter> presenterProvider) {
    return new LoginEmailCaptureFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoginEmailCaptureFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * It assigns the field directly, so the fragment's presenter field must remain accessible from
   * this package or this line stops compiling.
   */
  public static void injectPresenter(LoginEmailCaptureFragment instance,
      LoginEmailCaptureContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
