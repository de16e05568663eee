/*
 * Fills the two injected fields of a BookingConfirmationFragment from Dagger providers. The
 * instance method injectMembers resolves each provider and hands the result to a static setter, so
 * the setters can also be called directly with ready-made objects.
 */
package com.norrino.consumer.fixedpricepath.view;

import com.norrino.consumer.fixedpricepath.factory.FixedPricePathPresenterFactory;
import com.norrino.consumer.utility.ProjectDetailsIntentProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookingConfirmationFragment_MembersInjector implements MembersInjector<BookingConfirmationFragment> {
  private final Provider<ProjectDetailsIntentProvider> projectDetailsIntentProvider;

  private final Provider<FixedPricePathPresenterFactory> fixedPricePathPresenterFactoryProvider;

  public BookingConfirmationFragment_MembersInjector(
      Provider<ProjectDetailsIntentProvider> projectDetailsIntentProvider,
      Provider<FixedPricePathPresenterFactory> fixedPricePathPresenterFactoryProvider) {
    this.projectDetailsIntentProvider = projectDetailsIntentProvider;
    this.fixedPricePathPresenterFactoryProvider = fixedPricePathPresenterFactoryProvider;
  }

  public static MembersInjector<BookingConfirmationFragment> create(
      Provider<ProjectDetailsIntentProvider> projectDetailsIntentProvider,
      Provider<FixedPricePathPresenterFactory> fixedPricePathPresenterFactoryProvider) {
    return new BookingConfirmationFragment_MembersInjector(projectDetailsIntentProvider, fixedPricePathPresenterFactoryProvider);
  }

  @Override
  public void injectMembers(BookingConfirmationFragment instance) {
    // Providers are asked on every call rather than when the injector is built, so nothing is
    // resolved until a fragment is injected; the intent provider is set before the presenter
    // factory.
    injectProjectDetailsIntentProvider(instance, projectDetailsIntentProvider.get());
    injectFixedPricePathPresenterFactory(instance, fixedPricePathPresenterFactoryProvider.get());
  }

  public static void injectProjectDetailsIntentProvider(BookingConfirmationFragment instance,
      ProjectDetailsIntentProvider projectDetailsIntentProvider) {
    // Writes the field directly, so it must stay non-private and visible within this package.
    instance.projectDetailsIntentProvider = projectDetailsIntentProvider;
  }

  public static void injectFixedPricePathPresenterFactory(BookingConfirmationFragment instance,
      FixedPricePathPresenterFactory fixedPricePathPresenterFactory) {
    // Same direct write as above; a null argument is stored as is.
    instance.fixedPricePathPresenterFactory = fixedPricePathPresenterFactory;
  }
}
