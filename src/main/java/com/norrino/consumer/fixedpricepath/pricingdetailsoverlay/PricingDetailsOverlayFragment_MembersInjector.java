/*
 * Performs field injection on PricingDetailsOverlayFragment, whose one injected member here is
 * fixedPricePathPresenterFactory. create wraps a provider. injectMembers fetches a value from that
 * provider and hands it to the static setter, which assigns the field directly.
 */
package com.norrino.consumer.fixedpricepath.pricingdetailsoverlay;

import com.norrino.consumer.fixedpricepath.factory.FixedPricePathPresenterFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PricingDetailsOverlayFragment_MembersInjector implements MembersInjector<PricingDetailsOverlayFragment> {
  private final Provider<FixedPricePathPresenterFactory> fixedPricePathPresenterFactoryProvider;

  public PricingDetailsOverlayFragment_MembersInjector(
      Provider<FixedPricePathPresenterFactory> fixedPricePathPresenterFactoryProvider) {
    this.fixedPricePathPresenterFactoryProvider = fixedPricePathPresenterFactoryProvider;
  }

  public static MembersInjector<PricingDetailsOverlayFragment> create(
      Provider<FixedPricePathPresenterFactory> fixedPricePathPresenterFactoryProvider) {
    return new PricingDetailsOverlayFragment_MembersInjector(fixedPricePathPresenterFactoryProvider);
  }

  @Override
  public void injectMembers(PricingDetailsOverlayFragment instance) {
    // The provider is read on each call, so every injected fragment gets whatever the provider
    // yields at that moment.
    injectFixedPricePathPresenterFactory(instance, fixedPricePathPresenterFactoryProvider.get());
  }

  public static void injectFixedPricePathPresenterFactory(PricingDetailsOverlayFragment instance,
      FixedPricePathPresenterFactory fixedPricePathPresenterFactory) {
    // Assigning the field directly requires it to be non-private and visible from this package.
    instance.fixedPricePathPresenterFactory = fixedPricePathPresenterFactory;
  }
}
