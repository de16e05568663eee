/*
 * Fills the presenter field of a CompanyTabCustomView with a company info presenter. The instance
 * keeps one provider. Each injectMembers call asks that provider for a presenter and passes it to
 * the static injectPresenter, which writes the view's field directly. The static form also lets
 * callers assign a presenter they already hold.
 */
package com.norrino.consumer.proprofile.tabs;

import com.norrino.consumer.proprofile.info.ProCompanyInfoContract;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CompanyTabCustomView_MembersInjector implements MembersInjector<CompanyTabCustomView> {
  private final Provider<ProCompanyInfoContract.Presenter> presenterProvider;

  public CompanyTabCustomView_MembersInjector(
      Provider<ProCompanyInfoContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CompanyTabCustomView> create(
      Provider<ProCompanyInfoContract.Presenter> presenterProvider) {
    return new CompanyTabCustomView_MembersInjector(presenterProvider);
  }

  // Wraps a javax.inject provider with Providers.asDaggerProvider, so both provider kinds reach
  // the same constructor.
  public static MembersInjector<CompanyTabCustomView> create(
      javax.inject.Provider<ProCompanyInfoContract.Presenter> presenterProvider) {
    return new CompanyTabCustomView_MembersInjector(Providers.asDaggerProvider(presenterProvider));
  }

  @Override
  public void injectMembers(CompanyTabCustomView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CompanyTabCustomView instance,
      ProCompanyInfoContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
