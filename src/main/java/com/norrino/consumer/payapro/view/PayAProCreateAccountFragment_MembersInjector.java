/*
 * Sets the presenter field of a PayAProCreateAccountFragment. It uses either the stored provider,
 * through injectMembers, or a presenter passed to the static injectPresenter.
 */
package com.norrino.consumer.payapro.view;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayAProCreateAccountFragment_MembersInjector implements MembersInjector<PayAProCreateAccountFragment> {
  private final Provider<PayAProCreateAccountContract.Presenter> presenterProvider;

  public PayAProCreateAccountFragment_MembersInjector(
      Provider<PayAProCreateAccountContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PayAProCreateAccountFragment> create(
      Provider<PayAProCreateAccountContract.Presenter> presenterProvider) {
    return new PayAProCreateAccountFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PayAProCreateAccountFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PayAProCreateAccountFragment instance,
      PayAProCreateAccountContract.Presenter presenter) {
    // Direct field write with no check, so a null presenter is stored as given and replaces any
    // presenter assigned earlier.
    instance.presenter = presenter;
  }
}
