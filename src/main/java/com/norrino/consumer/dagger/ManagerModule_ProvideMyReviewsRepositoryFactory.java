/*
 * Wraps ManagerModule's MyReviewsRepository provider method as a Dagger Factory. The constructor
 * only stores a Provider of ManagerFactory; get resolves it and passes the result to
 * ManagerModule.INSTANCE, so nothing is built until a repository is requested.
 */
package com.norrino.consumer.dagger;

import com.norrino.consumer.ratingandreview.data.repository.MyReviewsRepository;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideMyReviewsRepositoryFactory implements Factory<MyReviewsRepository> {
  private final Provider<ManagerFactory> managerFactoryProvider;

  public ManagerModule_ProvideMyReviewsRepositoryFactory(
      Provider<ManagerFactory> managerFactoryProvider) {
    this.managerFactoryProvider = managerFactoryProvider;
  }

  @Override
  public MyReviewsRepository get() {
    // The ManagerFactory is looked up on each call, so reuse across calls depends on how that
    // provider is bound.
    return provideMyReviewsRepository(managerFactoryProvider.get());
  }

  public static ManagerModule_ProvideMyReviewsRepositoryFactory create(
      Provider<ManagerFactory> managerFactoryProvider) {
    return new ManagerModule_ProvideMyReviewsRepositoryFactory(managerFactoryProvider);
  }

  public static MyReviewsRepository provideMyReviewsRepository(ManagerFactory managerFactory) {
    // Null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(ManagerModule.INSTANCE.provideMyReviewsRepository(managerFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
