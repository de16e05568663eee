/*
 * Fills the presenter field of an already existing MhcCompanyInfoView from a stored provider,
 * instead of passing it through a constructor. injectMembers fetches one presenter and hands it to
 * injectPresenter, which writes the field directly.
 */
package com.norrino.consumer.proprofile.mhc;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MhcCompanyInfoView_MembersInjector implements MembersInjector<MhcCompanyInfoView> {
  private final Provider<MhcCompanyInfoContract.Presenter> presenterProvider;

  public MhcCompanyInfoView_MembersInjector(
      Provider<MhcCompanyInfoContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MhcCompanyInfoView> create(
      Provider<MhcCompanyInfoContract.Presenter> presenterProvider) {
    return new MhcCompanyInfoView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MhcCompanyInfoView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MhcCompanyInfoView instance,
      MhcCompanyInfoContract.Presenter presenter) {
    // The presenter field must not be private and must be visible in this package for this
    // assignment to compile.
    instance.presenter = presenter;
  }
}
