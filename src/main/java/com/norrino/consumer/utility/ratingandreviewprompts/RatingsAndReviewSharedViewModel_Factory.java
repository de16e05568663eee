/*
 * Builds RatingsAndReviewSharedViewModel instances for Dagger. The six Providers are captured at
 * construction, and each get() call asks every provider for its value and passes the results to
 * newInstance in the view model's constructor order. create() is the static entry that wraps the
 * providers, while newInstance() calls the constructor directly when the dependencies are already
 * resolved. Nothing is cached here, so whether two view models share a dependency depends only on
 * how each Provider is scoped.
 */
package com.norrino.consumer.utility.ratingandreviewprompts;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.consumermanager.model.ConsumerManager;
import com.norrino.consumer.myprojects.repository.v3.MyProjectsRepository;
import com.norrino.consumer.persistence.HAConsumerDatabase;
import com.norrino.consumer.ratingandreviewv2.AdburnV2FeatureManager;
import com.norrino.library.logging.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RatingsAndReviewSharedViewModel_Factory implements Factory<RatingsAndReviewSharedViewModel> {
  /**
   * Providers are stored unresolved; their values are fetched in get(), not when this factory is
   * built.
   */
  private final Provider<HAConsumerDatabase> haConsumerDatabaseProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<MyProjectsRepository> myProjectsRepositoryProvider;

  private final Provider<ConsumerManager> consumerManagerProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<AdburnV2FeatureManager> adburnV2FeatureManagerProvider;

  public RatingsAndReviewSharedViewModel_Factory(Provider<HAConsumerDatabase> haConsumerDatabaseProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<MyProjectsRepository> myProjectsRepositoryProvider,
      Provider<ConsumerManager> consumerManagerProvider, Provider<EventLogger> eventLoggerProvider,
      Provider<AdburnV2FeatureManager> adburnV2FeatureManagerProvider) {
    this.haConsumerDatabaseProvider = haConsumerDatabaseProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.myProjectsRepositoryProvider = myProjectsRepositoryProvider;
    this.consumerManagerProvider = consumerManagerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.adburnV2FeatureManagerProvider = adburnV2FeatureManagerProvider;
  }

  @Override
  public RatingsAndReviewSharedViewModel get() {
    // Each call constructs a new view model, and an unscoped Provider may also hand back fresh
    // dependencies on every call.
    return newInstance(haConsumerDatabaseProvider.get(), authenticationRepositoryProvider.get(), myProjectsRepositoryProvider.get(), consumerManagerProvider.get(), eventLoggerProvider.get(), adburnV2FeatureManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor with no validation, so a null provider is noticed only
   * when get() dereferences it.
   */
  public static RatingsAndReviewSharedViewModel_Factory create(
      Provider<HAConsumerDatabase> haConsumerDatabaseProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<MyProjectsRepository> myProjectsRepositoryProvider,
      Provider<ConsumerManager> consumerManagerProvider, Provider<EventLogger> eventLoggerProvider,
      Provider<AdburnV2FeatureManager> adburnV2FeatureManagerProvider) {
    return new RatingsAndReviewSharedViewModel_Factory(haConsumerDatabaseProvider, authenticationRepositoryProvider, myProjectsRepositoryProvider, consumerManagerProvider, eventLoggerProvider, adburnV2FeatureManagerProvider);
  }

  /**
   * Skips the providers entirely; the view model is wired with exactly the objects passed in.
   */
  public static RatingsAndReviewSharedViewModel newInstance(HAConsumerDatabase haConsumerDatabase,
      AuthenticationRepository authenticationRepository,
      MyProjectsRepository myProjectsRepository, ConsumerManager consumerManager,
      EventLogger eventLogger, AdburnV2FeatureManager adburnV2FeatureManager) {
    return new RatingsAndReviewSharedViewModel(haConsumerDatabase, authenticationRepository, myProjectsRepository, consumerManager, eventLogger, adburnV2FeatureManager);
  }
}
