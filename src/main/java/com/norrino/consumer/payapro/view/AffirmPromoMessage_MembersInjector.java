/*
 * Fills the presenter field of an AffirmPromoMessage from a provider of
 * AffirmPromoContract.Presenter. injectMembers resolves the provider on each call and passes the
 * result to the static injectPresenter, which assigns the field directly, so that field cannot be
 * private. Until injection runs, the field keeps its default value.
 */
package com.norrino.consumer.payapro.view;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AffirmPromoMessage_MembersInjector implements MembersInjector<AffirmPromoMessage> {
  private final Provider<AffirmPromoContract.Presenter> presenterProvider;

  public AffirmPromoMessage_MembersInjector(
      Provider<AffirmPromoContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AffirmPromoMessage> create(
      Provider<AffirmPromoContract.Presenter> presenterProvider) {
    return new AffirmPromoMessage_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AffirmPromoMessage instance) {
    // Each injection gets whatever the provider returns at that moment.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AffirmPromoMessage instance,
      AffirmPromoContract.Presenter presenter) {
    // Plain field assignment with no null check; a null from the provider is stored as it is.
    instance.presenter = presenter;
  }
}
