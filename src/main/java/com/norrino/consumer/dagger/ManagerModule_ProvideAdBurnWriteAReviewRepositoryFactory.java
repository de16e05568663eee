/*
 * Supplies AdBurnWriteReviewRepository. get() resolves the ManagerFactory provider, and the static
 * provideAdBurnWriteAReviewRepository hands it to ManagerModule, turning a null result into a
 * NullPointerException.
 */
package com.norrino.consumer.dagger;

import com.norrino.consumer.ratingandreview.data.repository.AdBurnWriteReviewRepository;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideAdBurnWriteAReviewRepositoryFactory implements Factory<AdBurnWriteReviewRepository> {
  private final Provider<ManagerFactory> managerFactoryProvider;

  public ManagerModule_ProvideAdBurnWriteAReviewRepositoryFactory(Provider<ManagerFactory> managerFactoryProvider) {
    this.managerFactoryProvider = managerFactoryProvider;
  }

  @Override
  public AdBurnWriteReviewRepository get() {
    // Like the ABTestManager factory, this depends only on ManagerFactory and reads it again on
    // every call, so no repository is kept between calls.
    return provideAdBurnWriteAReviewRepository(managerFactoryProvider.get());
  }

  public static ManagerModule_ProvideAdBurnWriteAReviewRepositoryFactory create(Provider<ManagerFactory> managerFactoryProvider) {
    return new ManagerModule_ProvideAdBurnWriteAReviewRepositoryFactory(managerFactoryProvider);
  }

  public static AdBurnWriteReviewRepository provideAdBurnWriteAReviewRepository(ManagerFactory managerFactory) {
    return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.provideAdBurnWriteAReviewRepository(managerFactory));
  }
}
