package com.norrino.consumer.submitpath.matchedresults.tinderlist;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.servicerequest.manager.ServiceRequestResultsLogic;
import com.norrino.consumer.webservice.combinedmatch.CombinedMatchWebservice;
import com.norrino.consumer.webservice.pros.ProsWebservice;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a TinderListRepository from four Dagger Providers: pros and combined-match web services,
 * authentication, and service-request result logic. The instance path create() stores the
 * providers and get() resolves each one on demand. The static newInstance lets callers that
 * already hold the four objects build a repository without any Provider.
 */
public final class TinderListRepository_Factory implements Factory<TinderListRepository> {
  /**
   * Providers are held rather than resolved values, so dependencies are fetched only when get()
   * runs, not when the factory is built.
   */
  private final Provider<ProsWebservice> prosWebserviceProvider;

  private final Provider<CombinedMatchWebservice> combinedMatchWebserviceProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<ServiceRequestResultsLogic> serviceRequestResultsLogicProvider;

  public TinderListRepository_Factory(Provider<ProsWebservice> prosWebserviceProvider,
      Provider<CombinedMatchWebservice> combinedMatchWebserviceProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<ServiceRequestResultsLogic> serviceRequestResultsLogicProvider) {
    this.prosWebserviceProvider = prosWebserviceProvider;
    this.combinedMatchWebserviceProvider = combinedMatchWebserviceProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.serviceRequestResultsLogicProvider = serviceRequestResultsLogicProvider;
  }

  @Override
  public TinderListRepository get() {
    // Each call resolves all four providers in constructor order and returns a new repository;
    // whether the dependencies themselves are shared depends on each provider's scope.
    return newInstance(prosWebserviceProvider.get(), combinedMatchWebserviceProvider.get(), authenticationRepositoryProvider.get(), serviceRequestResultsLogicProvider.get());
  }

  /**
   * Only wraps the given providers; nothing is resolved or validated here.
   */
  public static TinderListRepository_Factory create(
      Provider<ProsWebservice> prosWebserviceProvider,
      Provider<CombinedMatchWebservice> combinedMatchWebserviceProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<ServiceRequestResultsLogic> serviceRequestResultsLogicProvider) {
    return new TinderListRepository_Factory(prosWebserviceProvider, combinedMatchWebserviceProvider, authenticationRepositoryProvider, serviceRequestResultsLogicProvider);
  }

  /**
   * The argument order must match TinderListRepository's constructor, since values are passed
   * positionally.
   */
  public static TinderListRepository newInstance(ProsWebservice prosWebservice,
      CombinedMatchWebservice combinedMatchWebservice,
      AuthenticationRepository authenticationRepository,
      ServiceRequestResultsLogic serviceRequestResultsLogic) {
    return new TinderListRepository(prosWebservice, combinedMatchWebservice, authenticationRepository, serviceRequestResultsLogic);
  }
}
