/*
 * Assembles a ProReviewsRepository for Dagger from five dependencies: an app Context, a
 * FullProfileManagerInterface, a SchedulerProvider, an AuthenticationRepository and an
 * AdBurnWriteReviewRepository. Each is held as a Provider set in the constructor and is resolved
 * only when get runs. All five are then passed to
 * ManagerModule.INSTANCE.provideProReviewsRepository. The static method performs the same call for
 * callers that already hold the resolved objects.
 */
package com.norrino.consumer.dagger;

import android.content.Context;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.proprofile.repository.ProReviewsRepository;
import com.norrino.consumer.proprofile.repository.manager.FullProfileManagerInterface;
import com.norrino.consumer.ratingandreview.data.repository.AdBurnWriteReviewRepository;
import com.norrino.library.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideProReviewsRepositoryFactory implements Factory<ProReviewsRepository> {
  private final Provider<Context> appContextProvider;

  private final Provider<FullProfileManagerInterface> fullProfileManagerProvider;

  /**
   * This Provider yields a SchedulerProvider; the static method's parameter of the same name is
   * the resolved SchedulerProvider itself, not this field.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<AdBurnWriteReviewRepository> adBurnWriteReviewRepositoryProvider;

  public ManagerModule_ProvideProReviewsRepositoryFactory(Provider<Context> appContextProvider,
      Provider<FullProfileManagerInterface> fullProfileManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<AdBurnWriteReviewRepository> adBurnWriteReviewRepositoryProvider) {
    this.appContextProvider = appContextProvider;
    this.fullProfileManagerProvider = fullProfileManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.adBurnWriteReviewRepositoryProvider = adBurnWriteReviewRepositoryProvider;
  }

  @Override
  public ProReviewsRepository get() {
    // Arguments are resolved left to right in the order the fields are declared, so an exception
    // from one Provider stops the later ones from being requested.
    return provideProReviewsRepository(appContextProvider.get(), fullProfileManagerProvider.get(), schedulerProvider.get(), authenticationRepositoryProvider.get(), adBurnWriteReviewRepositoryProvider.get());
  }

  public static ManagerModule_ProvideProReviewsRepositoryFactory create(
      Provider<Context> appContextProvider,
      Provider<FullProfileManagerInterface> fullProfileManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<AdBurnWriteReviewRepository> adBurnWriteReviewRepositoryProvider) {
    // All five Provider types differ, so passing them out of order fails to compile rather than
    // binding the wrong dependency.
    return new ManagerModule_ProvideProReviewsRepositoryFactory(appContextProvider, fullProfileManagerProvider, schedulerProvider, authenticationRepositoryProvider, adBurnWriteReviewRepositoryProvider);
  }

  public static ProReviewsRepository provideProReviewsRepository(Context appContext,
      FullProfileManagerInterface fullProfileManager, SchedulerProvider schedulerProvider,
      AuthenticationRepository authenticationRepository,
      AdBurnWriteReviewRepository adBurnWriteReviewRepository) {
    // A null repository from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(ManagerModule.INSTANCE.provideProReviewsRepository(appContext, fullProfileManager, schedulerProvider, authenticationRepository, adBurnWriteReviewRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
