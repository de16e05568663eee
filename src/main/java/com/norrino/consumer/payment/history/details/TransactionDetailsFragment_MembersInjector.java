/*
 * Fills a TransactionDetailsFragment's presenter field from a Provider. injectMembers fetches a
 * presenter and passes it to the static injectPresenter, which writes the field.
 */
package com.norrino.consumer.payment.history.details;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransactionDetailsFragment_MembersInjector implements MembersInjector<TransactionDetailsFragment> {
  private final Provider<TransactionDetailsContract.Presenter> presenterProvider;

  public TransactionDetailsFragment_MembersInjector(
      Provider<TransactionDetailsContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TransactionDetailsFragment> create(
      Provider<TransactionDetailsContract.Presenter> presenterProvider) {
    return new TransactionDetailsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TransactionDetailsFragment instance) {
    // The provider is read on each call, so repeated injection of one fragment overwrites the
    // earlier presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TransactionDetailsFragment instance,
      TransactionDetailsContract.Presenter presenter) {
    // Direct field write, so presenter cannot be private in the fragment; null is accepted and
    // stored without a check.
    instance.presenter = presenter;
  }
}
