/*
 * Assembles a ProCompanyInfoRepository from four dependencies: the application Context, an
 * AuthenticationRepository, a ProProfileManager and a ProMessagingEligibilityRepository. Unlike
 * most of the other factories here it takes no ManagerFactory; each dependency comes from its own
 * provider and is passed unchanged to ManagerModule.INSTANCE.provideCompanyInfoRepository.
 */
package com.norrino.consumer.dagger;

import android.content.Context;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.messaging.v2.data.eligibility.ProMessagingEligibilityRepository;
import com.norrino.consumer.proprofile.manager.ProProfileManager;
import com.norrino.consumer.proprofile.repository.ProCompanyInfoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideCompanyInfoRepositoryFactory implements Factory<ProCompanyInfoRepository> {
  private final Provider<Context> appContextProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<ProProfileManager> proProfileManagerProvider;

  private final Provider<ProMessagingEligibilityRepository> proMessagingEligibilityRepositoryProvider;

  /**
   * Each argument is kept as a Provider, so the four dependencies are only resolved when get()
   * runs, and again on every call.
   */
  public ManagerModule_ProvideCompanyInfoRepositoryFactory(Provider<Context> appContextProvider, Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<ProProfileManager> proProfileManagerProvider, Provider<ProMessagingEligibilityRepository> proMessagingEligibilityRepositoryProvider) {
    this.appContextProvider = appContextProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.proProfileManagerProvider = proProfileManagerProvider;
    this.proMessagingEligibilityRepositoryProvider = proMessagingEligibilityRepositoryProvider;
  }

  @Override
  public ProCompanyInfoRepository get() {
    // All four providers are queried on every call, left to right; an exception from any of them
    // aborts the call before the module method runs, and nothing is cached between calls.
    return provideCompanyInfoRepository(appContextProvider.get(), authenticationRepositoryProvider.get(), proProfileManagerProvider.get(), proMessagingEligibilityRepositoryProvider.get());
  }

  /**
   * Equivalent to the constructor, offered as a static factory method.
   */
  public static ManagerModule_ProvideCompanyInfoRepositoryFactory create(Provider<Context> appContextProvider, Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<ProProfileManager> proProfileManagerProvider, Provider<ProMessagingEligibilityRepository> proMessagingEligibilityRepositoryProvider) {
    return new ManagerModule_ProvideCompanyInfoRepositoryFactory(appContextProvider, authenticationRepositoryProvider, proProfileManagerProvider, proMessagingEligibilityRepositoryProvider);
  }

  /**
   * Static path used by get(); a null repository from the module is rejected with a
   * NullPointerException rather than returned.
   */
  public static ProCompanyInfoRepository provideCompanyInfoRepository(Context appContext, AuthenticationRepository authenticationRepository, ProProfileManager proProfileManager, ProMessagingEligibilityRepository proMessagingEligibilityRepository) {
    return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.provideCompanyInfoRepository(appContext, authenticationRepository, proProfileManager, proMessagingEligibilityRepository));
  }
}
