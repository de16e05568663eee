/*
 * Gives a PaymentReasonFragment its presenter. injectMembers gets a presenter from the stored
 * provider on each call and passes it to the static injectPresenter. That method assigns the
 * fragment's presenter field directly, which can also be done with a presenter the caller already
 * has.
 */
package com.norrino.consumer.payapro.view;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentReasonFragment_MembersInjector implements MembersInjector<PaymentReasonFragment> {
  private final Provider<PaymentReasonContract.Presenter> presenterProvider;

  public PaymentReasonFragment_MembersInjector(
      Provider<PaymentReasonContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PaymentReasonFragment> create(
      Provider<PaymentReasonContract.Presenter> presenterProvider) {
    return new PaymentReasonFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PaymentReasonFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PaymentReasonFragment instance,
      PaymentReasonContract.Presenter presenter) {
    // Overwrites any presenter already in the field, without checking for null.
    instance.presenter = presenter;
  }
}
