/*
 * Supplies AdburnV2FeatureManager from an ABTestManager and an AppPropertyManager, so it sits one
 * step downstream of the ABTestManager factory. get() resolves the A/B test manager first, then
 * the property manager. The static provideAdburnV2FeatureManager forwards both to ManagerModule
 * and throws a NullPointerException if the result is null.
 */
package com.norrino.consumer.dagger;

import com.norrino.consumer.abtesting.ABTestManager;
import com.norrino.consumer.ratingandreviewv2.AdburnV2FeatureManager;
import com.norrino.library.appproperty.AppPropertyManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideAdburnV2FeatureManagerFactory implements Factory<AdburnV2FeatureManager> {
  private final Provider<ABTestManager> abTestManagerProvider;

  private final Provider<AppPropertyManager> appPropertyManagerProvider;

  public ManagerModule_ProvideAdburnV2FeatureManagerFactory(Provider<ABTestManager> abTestManagerProvider, Provider<AppPropertyManager> appPropertyManagerProvider) {
    this.abTestManagerProvider = abTestManagerProvider;
    this.appPropertyManagerProvider = appPropertyManagerProvider;
  }

  @Override
  public AdburnV2FeatureManager get() {
    // Each get() resolves both providers again, so this factory reuses nothing from an earlier
    // call.
    return provideAdburnV2FeatureManager(abTestManagerProvider.get(), appPropertyManagerProvider.get());
  }

  public static ManagerModule_ProvideAdburnV2FeatureManagerFactory create(Provider<ABTestManager> abTestManagerProvider, Provider<AppPropertyManager> appPropertyManagerProvider) {
    return new ManagerModule_ProvideAdburnV2FeatureManagerFactory(abTestManagerProvider, appPropertyManagerProvider);
  }

  public static AdburnV2FeatureManager provideAdburnV2FeatureManager(ABTestManager abTestManager, AppPropertyManager appPropertyManager) {
    return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.provideAdburnV2FeatureManager(abTestManager, appPropertyManager));
  }
}
