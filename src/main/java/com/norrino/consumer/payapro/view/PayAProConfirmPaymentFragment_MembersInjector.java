/*
 * Puts a presenter into the presenter field of a confirm-payment fragment that already exists. A
 * holder built by create fetches the presenter from its provider when injectMembers runs. Code
 * that already has a presenter can call the static injectPresenter instead.
 */
package com.norrino.consumer.payapro.view;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayAProConfirmPaymentFragment_MembersInjector implements MembersInjector<PayAProConfirmPaymentFragment> {
  private final Provider<PayAProConfirmPaymentContract.Presenter> presenterProvider;

  public PayAProConfirmPaymentFragment_MembersInjector(
      Provider<PayAProConfirmPaymentContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PayAProConfirmPaymentFragment> create(
      Provider<PayAProConfirmPaymentContract.Presenter> presenterProvider) {
    return new PayAProConfirmPaymentFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PayAProConfirmPaymentFragment instance) {
    // The provider is asked on each injection, so two fragments share a presenter only if the
    // provider returns the same object.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PayAProConfirmPaymentFragment instance,
      PayAProConfirmPaymentContract.Presenter presenter) {
    // Plain field write. The presenter field must be visible from this package, and any earlier
    // value is replaced.
    instance.presenter = presenter;
  }
}
