/*
 * Fills a PaymentsHistoryFragment's presenter field from a Provider. injectMembers asks the
 * provider for a presenter and hands it to the static injectPresenter, which does the actual
 * write.
 */
package com.norrino.consumer.payment.history;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentsHistoryFragment_MembersInjector implements MembersInjector<PaymentsHistoryFragment> {
  private final Provider<PaymentsHistoryContract.Presenter> presenterProvider;

  public PaymentsHistoryFragment_MembersInjector(
      Provider<PaymentsHistoryContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PaymentsHistoryFragment> create(
      Provider<PaymentsHistoryContract.Presenter> presenterProvider) {
    return new PaymentsHistoryFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PaymentsHistoryFragment instance) {
    // The provider is asked on every call, so injecting the same fragment twice replaces its
    // presenter with whatever the provider returns then.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PaymentsHistoryFragment instance,
      PaymentsHistoryContract.Presenter presenter) {
    // Writes the field directly, so presenter must stay visible within this package rather than
    // private; a null presenter is stored as is.
    instance.presenter = presenter;
  }
}
