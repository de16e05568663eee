package com.norrino.consumer.decline_payment.reasons;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeclinePaymentReasonFragment_MembersInjector implements MembersInjector<DeclinePaymentReasonFragment> {
  private final Provider<DeclinePaymentReasonContract.Presenter> presenterProvider;

  public DeclinePaymentReasonFragment_MembersInjector(
      Provider<DeclinePaymentReasonContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DeclinePaymentReasonFragment> create(
      Provider<DeclinePaymentReasonContract.Presenter> presenterProvider) {
    return new DeclinePaymentReasonFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DeclinePaymentReasonFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DeclinePaymentReasonFragment instance,
      DeclinePaymentReasonContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
