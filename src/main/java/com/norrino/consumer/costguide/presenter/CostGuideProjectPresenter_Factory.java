/*
 * Dagger factory that builds a CostGuideProjectPresenter from five injected dependencies: shared
 * preferences, promo request data, a repository, a scheduler provider and a configuration. The
 * constructor only stores the five Providers, and get pulls one value from each and passes them
 * through newInstance to the presenter's constructor. create is the static way to wrap the
 * providers in a factory. newInstance lets code that already holds the values build a presenter
 * without providers.
 */
package com.norrino.consumer.costguide.presenter;

import android.content.SharedPreferences;

import com.affirm.android.Affirm;
import com.norrino.consumer.affirm.AffirmRepository;
import com.norrino.consumer.utility.affirm.AffirmUtility;
import com.norrino.library.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class CostGuideProjectPresenter_Factory implements Factory<CostGuideProjectPresenter> {
  private final Provider<SharedPreferences> sharedPrefsProvider;

  private final Provider<Affirm.PromoRequestData> affirmPromoRequestProvider;

  private final Provider<AffirmRepository> affirmRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<AffirmUtility.AffirmConfiguration> affirmConfigHAProvider;

  public CostGuideProjectPresenter_Factory(Provider<SharedPreferences> sharedPrefsProvider,
      Provider<Affirm.PromoRequestData> affirmPromoRequestProvider,
      Provider<AffirmRepository> affirmRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<AffirmUtility.AffirmConfiguration> affirmConfigHAProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.affirmPromoRequestProvider = affirmPromoRequestProvider;
    this.affirmRepositoryProvider = affirmRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.affirmConfigHAProvider = affirmConfigHAProvider;
  }

  @Override
  public CostGuideProjectPresenter get() {
    // Each call asks every provider again and returns a new presenter; whether dependencies are
    // shared depends on the providers' scoping, not on this factory.
    return newInstance(sharedPrefsProvider.get(), affirmPromoRequestProvider.get(), affirmRepositoryProvider.get(), schedulerProvider.get(), affirmConfigHAProvider.get());
  }

  public static CostGuideProjectPresenter_Factory create(
      Provider<SharedPreferences> sharedPrefsProvider,
      Provider<Affirm.PromoRequestData> affirmPromoRequestProvider,
      Provider<AffirmRepository> affirmRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<AffirmUtility.AffirmConfiguration> affirmConfigHAProvider) {
    return new CostGuideProjectPresenter_Factory(sharedPrefsProvider, affirmPromoRequestProvider, affirmRepositoryProvider, schedulerProvider, affirmConfigHAProvider);
  }

  public static CostGuideProjectPresenter newInstance(SharedPreferences sharedPrefs,
      Affirm.PromoRequestData affirmPromoRequest, AffirmRepository affirmRepository,
      SchedulerProvider schedulerProvider,
      AffirmUtility.AffirmConfiguration affirmConfigHA) {
    // Arguments follow the constructor's parameter order, so reordering that constructor needs
    // matching changes here and in get.
    return new CostGuideProjectPresenter(sharedPrefs, affirmPromoRequest, affirmRepository, schedulerProvider, affirmConfigHA);
  }
}
