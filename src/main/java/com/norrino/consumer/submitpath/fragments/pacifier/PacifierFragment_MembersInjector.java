/*
 * Fills a PacifierFragment's presenter field through Dagger's MembersInjector. Each injectMembers
 * call asks the held provider for a presenter and hands it to the static setter, which callers may
 * also use directly.
 */
package com.norrino.consumer.submitpath.fragments.pacifier;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PacifierFragment_MembersInjector implements MembersInjector<PacifierFragment> {
  private final Provider<PacifierContract.Presenter> mPresenterProvider;

  public PacifierFragment_MembersInjector(
      Provider<PacifierContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PacifierFragment> create(
      Provider<PacifierContract.Presenter> mPresenterProvider) {
    return new PacifierFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PacifierFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(PacifierFragment instance,
      PacifierContract.Presenter mPresenter) {
    // The field is written directly, so mPresenter must stay non-private and visible from this
    // package.
    instance.mPresenter = mPresenter;
  }
}
