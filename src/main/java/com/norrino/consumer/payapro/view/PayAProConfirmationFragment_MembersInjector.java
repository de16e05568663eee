/*
 * Sets the presenter field of a PayAProConfirmationFragment. injectMembers takes the presenter
 * from the stored provider, while the static injectPresenter uses a presenter the caller passes
 * in.
 */
package com.norrino.consumer.payapro.view;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayAProConfirmationFragment_MembersInjector implements MembersInjector<PayAProConfirmationFragment> {
  private final Provider<PayAProConfirmationContract.Presenter> presenterProvider;

  public PayAProConfirmationFragment_MembersInjector(
      Provider<PayAProConfirmationContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PayAProConfirmationFragment> create(
      Provider<PayAProConfirmationContract.Presenter> presenterProvider) {
    return new PayAProConfirmationFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PayAProConfirmationFragment instance) {
    // The provider is asked when injection happens, not when this injector is built, so each
    // fragment gets whatever the provider returns at that time.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PayAProConfirmationFragment instance,
      PayAProConfirmationContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
