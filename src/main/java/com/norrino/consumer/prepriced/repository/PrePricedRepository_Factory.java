/*
 * Supplies PrePricedRepository objects to Dagger from three stored providers: the Android
 * Application, the authentication repository and the combined-match web service. The constructor
 * and create only keep the providers, so nothing is resolved until get(). That call asks each
 * provider once, in that order, and forwards the results to newInstance, where the repository
 * constructor is called.
 */
package com.norrino.consumer.prepriced.repository;

import android.app.Application;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.webservice.combinedmatch.CombinedMatchWebservice;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrePricedRepository_Factory implements Factory<PrePricedRepository> {
  private final Provider<Application> applicationProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<CombinedMatchWebservice> combinedMatchWebserviceProvider;

  public PrePricedRepository_Factory(Provider<Application> applicationProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CombinedMatchWebservice> combinedMatchWebserviceProvider) {
    this.applicationProvider = applicationProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.combinedMatchWebserviceProvider = combinedMatchWebserviceProvider;
  }

  @Override
  public PrePricedRepository get() {
    // A new PrePricedRepository is constructed on every call, and this factory keeps no cached
    // instance.
    return newInstance(applicationProvider.get(), authenticationRepositoryProvider.get(), combinedMatchWebserviceProvider.get());
  }

  public static PrePricedRepository_Factory create(Provider<Application> applicationProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CombinedMatchWebservice> combinedMatchWebserviceProvider) {
    return new PrePricedRepository_Factory(applicationProvider, authenticationRepositoryProvider, combinedMatchWebserviceProvider);
  }

  /**
   * Static entry point for building the repository from already resolved dependencies, bypassing
   * the providers entirely.
   */
  public static PrePricedRepository newInstance(Application application,
      AuthenticationRepository authenticationRepository,
      CombinedMatchWebservice combinedMatchWebservice) {
    return new PrePricedRepository(application, authenticationRepository, combinedMatchWebservice);
  }
}
