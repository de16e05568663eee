/*
 * Sets the presenter field of a ScrollyInterviewFragment from a single Dagger provider. Unlike the
 * activity injectors above, it sets no base-class field. Each injectMembers call fetches the
 * presenter from the provider again.
 */
package com.norrino.consumer.submitpath.scrolly;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScrollyInterviewFragment_MembersInjector implements MembersInjector<ScrollyInterviewFragment> {
  private final Provider<ScrollyInterviewContract.Presenter> presenterProvider;

  public ScrollyInterviewFragment_MembersInjector(
      Provider<ScrollyInterviewContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ScrollyInterviewFragment> create(
      Provider<ScrollyInterviewContract.Presenter> presenterProvider) {
    return new ScrollyInterviewFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ScrollyInterviewFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ScrollyInterviewFragment instance,
      ScrollyInterviewContract.Presenter presenter) {
    // Direct assignment, so the fragment's presenter field must not be private and is overwritten
    // on each injection.
    instance.presenter = presenter;
  }
}
