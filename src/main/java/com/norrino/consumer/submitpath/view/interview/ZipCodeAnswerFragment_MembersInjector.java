/*
 * Fills a ZipCodeAnswerFragment's presenter field from a Dagger Provider: injectMembers fetches a
 * presenter and passes it to the static injectPresenter, which can also be called directly with a
 * presenter already in hand.
 */
package com.norrino.consumer.submitpath.view.interview;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ZipCodeAnswerFragment_MembersInjector implements MembersInjector<ZipCodeAnswerFragment> {
  private final Provider<ZipCodeAnswerContract.Presenter> presenterProvider;

  public ZipCodeAnswerFragment_MembersInjector(
      Provider<ZipCodeAnswerContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ZipCodeAnswerFragment> create(
      Provider<ZipCodeAnswerContract.Presenter> presenterProvider) {
    return new ZipCodeAnswerFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ZipCodeAnswerFragment instance) {
    // The provider is asked anew on each injection, so whether fragments share a presenter depends
    // on that provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ZipCodeAnswerFragment instance,
      ZipCodeAnswerContract.Presenter presenter) {
    // The field is assigned directly, so presenter must not be private in ZipCodeAnswerFragment.
    instance.presenter = presenter;
  }
}
