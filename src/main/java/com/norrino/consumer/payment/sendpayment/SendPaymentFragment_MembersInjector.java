/*
 * Sets the presenter field of a SendPaymentFragment from a Provider. injectMembers takes one
 * presenter from presenterProvider on each call and hands it to the static injectPresenter, which
 * writes the field directly.
 */
package com.norrino.consumer.payment.sendpayment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendPaymentFragment_MembersInjector implements MembersInjector<SendPaymentFragment> {
  private final Provider<SendPaymentContract.Presenter> presenterProvider;

  public SendPaymentFragment_MembersInjector(
      Provider<SendPaymentContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SendPaymentFragment> create(
      Provider<SendPaymentContract.Presenter> presenterProvider) {
    return new SendPaymentFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SendPaymentFragment instance) {
    // Each call asks the provider again, so whether two fragments share a presenter depends on how
    // that provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SendPaymentFragment instance,
      SendPaymentContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
