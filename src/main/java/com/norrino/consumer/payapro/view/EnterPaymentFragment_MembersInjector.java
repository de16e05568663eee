/*
 * Fills the presenter field of an EnterPaymentFragment from a provider of
 * EnterPaymentContract.Presenter. injectMembers resolves the provider on each call and hands the
 * result to the static injectPresenter, which assigns the field directly, so the field cannot be
 * private. The fragment's presenter stays at its default until injection runs.
 */
package com.norrino.consumer.payapro.view;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EnterPaymentFragment_MembersInjector implements MembersInjector<EnterPaymentFragment> {
  private final Provider<EnterPaymentContract.Presenter> presenterProvider;

  public EnterPaymentFragment_MembersInjector(
      Provider<EnterPaymentContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EnterPaymentFragment> create(
      Provider<EnterPaymentContract.Presenter> presenterProvider) {
    return new EnterPaymentFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EnterPaymentFragment instance) {
    // Each injection gets whatever the provider returns at that moment.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(EnterPaymentFragment instance,
      EnterPaymentContract.Presenter presenter) {
    // Plain field assignment; any earlier presenter on the instance is overwritten.
    instance.presenter = presenter;
  }
}
