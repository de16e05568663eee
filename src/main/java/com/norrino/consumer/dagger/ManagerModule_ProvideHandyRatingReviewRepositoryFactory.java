/*
 * Supplies a HandyRatingReviewRepository on demand. get() resolves a ManagerFactory from the
 * stored provider and hands it to ManagerModule.INSTANCE, and the result is null-checked before it
 * is returned.
 */
package com.norrino.consumer.dagger;

import com.norrino.consumer.fixedpricepath.repository.HandyRatingReviewRepository;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideHandyRatingReviewRepositoryFactory implements Factory<HandyRatingReviewRepository> {
  /**
   * Held unresolved, so the ManagerFactory is fetched only when get() runs, once per call.
   */
  private final Provider<ManagerFactory> managerFactoryProvider;

  public ManagerModule_ProvideHandyRatingReviewRepositoryFactory(Provider<ManagerFactory> managerFactoryProvider) {
    this.managerFactoryProvider = managerFactoryProvider;
  }

  @Override
  public HandyRatingReviewRepository get() {
    return provideHandyRatingReviewRepository(managerFactoryProvider.get());
  }

  public static ManagerModule_ProvideHandyRatingReviewRepositoryFactory create(Provider<ManagerFactory> managerFactoryProvider) {
    return new ManagerModule_ProvideHandyRatingReviewRepositoryFactory(managerFactoryProvider);
  }

  /**
   * Usable without a provider. A null from the module method becomes a NullPointerException here
   * instead of reaching the caller.
   */
  public static HandyRatingReviewRepository provideHandyRatingReviewRepository(ManagerFactory managerFactory) {
    return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.provideHandyRatingReviewRepository(managerFactory));
  }
}
