/*
 * Fills an AffirmPaymentFragment's presenter field with an AffirmContract presenter. The presenter
 * is resolved from the held provider on every injectMembers call and assigned through the static
 * injectPresenter, which can also be called directly.
 */
package com.norrino.consumer.submitpath.fragments.payment;

import com.norrino.consumer.payapro.view.AffirmContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AffirmPaymentFragment_MembersInjector implements MembersInjector<AffirmPaymentFragment> {
  private final Provider<AffirmContract.Presenter> presenterProvider;

  public AffirmPaymentFragment_MembersInjector(
      Provider<AffirmContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AffirmPaymentFragment> create(
      Provider<AffirmContract.Presenter> presenterProvider) {
    return new AffirmPaymentFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AffirmPaymentFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AffirmPaymentFragment instance,
      AffirmContract.Presenter presenter) {
    // Direct assignment requires presenter to stay non-private and visible from this package. A
    // null presenter is stored as given.
    instance.presenter = presenter;
  }
}
