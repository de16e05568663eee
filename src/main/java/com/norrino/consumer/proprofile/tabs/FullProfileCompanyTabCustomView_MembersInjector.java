/*
 * Assigns a company info presenter to a FullProfileCompanyTabCustomView. The instance keeps one
 * provider. Each injectMembers call asks it for a presenter and passes the result to the static
 * injectPresenter, which sets the view's presenter field. That field cannot be private, because
 * this class writes it.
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
public final class FullProfileCompanyTabCustomView_MembersInjector implements MembersInjector<FullProfileCompanyTabCustomView> {
  private final Provider<ProCompanyInfoContract.Presenter> presenterProvider;

  public FullProfileCompanyTabCustomView_MembersInjector(
      Provider<ProCompanyInfoContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FullProfileCompanyTabCustomView> create(
      Provider<ProCompanyInfoContract.Presenter> presenterProvider) {
    return new FullProfileCompanyTabCustomView_MembersInjector(presenterProvider);
  }

  // Also accepts a javax.inject provider, adapting it with Providers.asDaggerProvider before it is
  // stored.
  public static MembersInjector<FullProfileCompanyTabCustomView> create(
      javax.inject.Provider<ProCompanyInfoContract.Presenter> presenterProvider) {
    return new FullProfileCompanyTabCustomView_MembersInjector(Providers.asDaggerProvider(presenterProvider));
  }

  @Override
  public void injectMembers(FullProfileCompanyTabCustomView instance) {
    // get() runs once per injection, so each view receives whatever the provider returns at that
    // call.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FullProfileCompanyTabCustomView instance,
      ProCompanyInfoContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
