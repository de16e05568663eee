/*
 * Fills the single injected field of a PaymentInfoFragment, the presenter factory. The provider is
 * resolved when injectMembers runs, and the result is passed to a static setter.
 */
package com.norrino.consumer.fixedpricepath.view;

import com.norrino.consumer.fixedpricepath.factory.FixedPricePathPresenterFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentInfoFragment_MembersInjector implements MembersInjector<PaymentInfoFragment> {
  private final Provider<FixedPricePathPresenterFactory> fixedPricePathPresenterFactoryProvider;

  public PaymentInfoFragment_MembersInjector(
      Provider<FixedPricePathPresenterFactory> fixedPricePathPresenterFactoryProvider) {
    this.fixedPricePathPresenterFactoryProvider = fixedPricePathPresenterFactoryProvider;
  }

  public static MembersInjector<PaymentInfoFragment> create(
      Provider<FixedPricePathPresenterFactory> fixedPricePathPresenterFactoryProvider) {
    return new PaymentInfoFragment_MembersInjector(fixedPricePathPresenterFactoryProvider);
  }

  @Override
  public void injectMembers(PaymentInfoFragment instance) {
    // The provider is asked on each injection, not when this injector is created.
    injectFixedPricePathPresenterFactory(instance, fixedPricePathPresenterFactoryProvider.get());
  }

  public static void injectFixedPricePathPresenterFactory(PaymentInfoFragment instance,
      FixedPricePathPresenterFactory fixedPricePathPresenterFactory) {
    // Plain assignment with no null check; the field must remain non-private for this
    // package-level write.
    instance.fixedPricePathPresenterFactory = fixedPricePathPresenterFactory;
  }
}
