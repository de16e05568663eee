/*
 * Injects a reviews presenter into a FullProfileReviewTabCustomView. A stored provider is asked
 * for a presenter on every injectMembers call. The result goes through the static injectPresenter,
 * which assigns the view's presenter field and can also be called directly with a presenter
 * already at hand.
 */
package com.norrino.consumer.proprofile.tabs;

import com.norrino.consumer.proprofile.reviews.ProReviewsContract;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FullProfileReviewTabCustomView_MembersInjector implements MembersInjector<FullProfileReviewTabCustomView> {
  private final Provider<ProReviewsContract.Presenter> presenterProvider;

  public FullProfileReviewTabCustomView_MembersInjector(
      Provider<ProReviewsContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FullProfileReviewTabCustomView> create(
      Provider<ProReviewsContract.Presenter> presenterProvider) {
    return new FullProfileReviewTabCustomView_MembersInjector(presenterProvider);
  }

  public static MembersInjector<FullProfileReviewTabCustomView> create(
      javax.inject.Provider<ProReviewsContract.Presenter> presenterProvider) {
    // The javax.inject overload converts its argument with Providers.asDaggerProvider, so both
    // overloads share one constructor.
    return new FullProfileReviewTabCustomView_MembersInjector(Providers.asDaggerProvider(presenterProvider));
  }

  @Override
  public void injectMembers(FullProfileReviewTabCustomView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FullProfileReviewTabCustomView instance,
      ProReviewsContract.Presenter presenter) {
    // There is no null check, so whatever presenter is passed, including null, is assigned.
    instance.presenter = presenter;
  }
}
