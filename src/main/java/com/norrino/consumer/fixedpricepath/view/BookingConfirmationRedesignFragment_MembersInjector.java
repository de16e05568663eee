/*
 * Fills a BookingConfirmationRedesignFragment with the same two dependencies, in the same order,
 * as the BookingConfirmationFragment injector does. injectMembers pulls one object from each
 * provider and passes it to the matching static setter, which assigns the fragment field directly.
 */
package com.norrino.consumer.fixedpricepath.view;

import com.norrino.consumer.fixedpricepath.factory.FixedPricePathPresenterFactory;
import com.norrino.consumer.utility.ProjectDetailsIntentProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookingConfirmationRedesignFragment_MembersInjector implements MembersInjector<BookingConfirmationRedesignFragment> {
  private final Provider<ProjectDetailsIntentProvider> projectDetailsIntentProvider;

  private final Provider<FixedPricePathPresenterFactory> fixedPricePathPresenterFactoryProvider;

  public BookingConfirmationRedesignFragment_MembersInjector(
      Provider<ProjectDetailsIntentProvider> projectDetailsIntentProvider,
      Provider<FixedPricePathPresenterFactory> fixedPricePathPresenterFactoryProvider) {
    this.projectDetailsIntentProvider = projectDetailsIntentProvider;
    this.fixedPricePathPresenterFactoryProvider = fixedPricePathPresenterFactoryProvider;
  }

  public static MembersInjector<BookingConfirmationRedesignFragment> create(
      Provider<ProjectDetailsIntentProvider> projectDetailsIntentProvider,
      Provider<FixedPricePathPresenterFactory> fixedPricePathPresenterFactoryProvider) {
    return new BookingConfirmationRedesignFragment_MembersInjector(projectDetailsIntentProvider, fixedPricePathPresenterFactoryProvider);
  }

  @Override
  public void injectMembers(BookingConfirmationRedesignFragment instance) {
    // Resolution happens here, once per injected fragment, not when the injector is built; if the
    // first provider throws, the presenter factory field is left untouched.
    injectProjectDetailsIntentProvider(instance, projectDetailsIntentProvider.get());
    injectFixedPricePathPresenterFactory(instance, fixedPricePathPresenterFactoryProvider.get());
  }

  public static void injectProjectDetailsIntentProvider(
      BookingConfirmationRedesignFragment instance,
      ProjectDetailsIntentProvider projectDetailsIntentProvider) {
    // Plain field writes with no null check, so both fields must stay non-private for this
    // package-level access.
    instance.projectDetailsIntentProvider = projectDetailsIntentProvider;
  }

  public static void injectFixedPricePathPresenterFactory(
      BookingConfirmationRedesignFragment instance,
      FixedPricePathPresenterFactory fixedPricePathPresenterFactory) {
    // Can be called on its own to put a different factory in place, for example after
    // injectMembers has run.
    instance.fixedPricePathPresenterFactory = fixedPricePathPresenterFactory;
  }
}
