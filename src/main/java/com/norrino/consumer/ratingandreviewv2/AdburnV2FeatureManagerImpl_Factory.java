/*
 * Constructs AdburnV2FeatureManagerImpl for Dagger from an ABTestManager and an
 * AppPropertyManager. The constructor only stores the two providers. get() resolves both on every
 * call and passes them to newInstance, which calls the implementation's constructor. create is a
 * static alternative to the constructor, and newInstance builds the object directly from
 * dependencies that are already resolved.
 */
package com.norrino.consumer.ratingandreviewv2;

import com.norrino.consumer.abtesting.ABTestManager;
import com.norrino.library.appproperty.AppPropertyManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdburnV2FeatureManagerImpl_Factory implements Factory<AdburnV2FeatureManagerImpl> {
  private final Provider<ABTestManager> abTestManagerProvider;

  private final Provider<AppPropertyManager> appPropertyManagerProvider;

  public AdburnV2FeatureManagerImpl_Factory(Provider<ABTestManager> abTestManagerProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider) {
    this.abTestManagerProvider = abTestManagerProvider;
    this.appPropertyManagerProvider = appPropertyManagerProvider;
  }

  @Override
  public AdburnV2FeatureManagerImpl get() {
    // The arguments follow the constructor's parameter order. The two types differ, so swapping
    // them would not compile.
    return newInstance(abTestManagerProvider.get(), appPropertyManagerProvider.get());
  }

  public static AdburnV2FeatureManagerImpl_Factory create(
      Provider<ABTestManager> abTestManagerProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider) {
    return new AdburnV2FeatureManagerImpl_Factory(abTestManagerProvider, appPropertyManagerProvider);
  }

  public static AdburnV2FeatureManagerImpl newInstance(ABTestManager abTestManager,
      AppPropertyManager appPropertyManager) {
    return new AdburnV2FeatureManagerImpl(abTestManager, appPropertyManager);
  }
}
