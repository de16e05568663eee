/*
 * Creates ProProfileRepository objects for Dagger from four providers: authentication state plus
 * opportunity-lead, instant-booking and service-provider web services. The constructor or create
 * stores the providers. On each call, get() reads every provider once and forwards the four values
 * to newInstance, which passes them to the repository constructor in that same order. Changing the
 * repository constructor's parameters requires matching changes in the fields, constructor, get,
 * create and newInstance.
 */
package com.norrino.consumer.proprofile.repository;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.webservice.instantbooking.InstantBookingRxWebservice;
import com.norrino.consumer.webservice.opportunityleads.OpportunityLeadWebservice;
import com.norrino.consumer.webservice.serviceprovider.ServiceProviderWebservice;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProProfileRepository_Factory implements Factory<ProProfileRepository> {
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<OpportunityLeadWebservice> opportunityLeadWebserviceProvider;

  private final Provider<InstantBookingRxWebservice> instantBookingWebserviceProvider;

  private final Provider<ServiceProviderWebservice> serviceProviderWebServiceProvider;

  public ProProfileRepository_Factory(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<OpportunityLeadWebservice> opportunityLeadWebserviceProvider,
      Provider<InstantBookingRxWebservice> instantBookingWebserviceProvider,
      Provider<ServiceProviderWebservice> serviceProviderWebServiceProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.opportunityLeadWebserviceProvider = opportunityLeadWebserviceProvider;
    this.instantBookingWebserviceProvider = instantBookingWebserviceProvider;
    this.serviceProviderWebServiceProvider = serviceProviderWebServiceProvider;
  }

  @Override
  public ProProfileRepository get() {
    // Each call constructs a fresh repository; any sharing across callers comes from how the
    // supplied providers behave, not from this factory.
    return newInstance(authenticationRepositoryProvider.get(), opportunityLeadWebserviceProvider.get(), instantBookingWebserviceProvider.get(), serviceProviderWebServiceProvider.get());
  }

  /**
   * Static entry point equal to the constructor, so callers can build the factory without naming
   * it with new.
   */
  public static ProProfileRepository_Factory create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<OpportunityLeadWebservice> opportunityLeadWebserviceProvider,
      Provider<InstantBookingRxWebservice> instantBookingWebserviceProvider,
      Provider<ServiceProviderWebservice> serviceProviderWebServiceProvider) {
    return new ProProfileRepository_Factory(authenticationRepositoryProvider, opportunityLeadWebserviceProvider, instantBookingWebserviceProvider, serviceProviderWebServiceProvider);
  }

  /**
   * Builds a repository directly from already resolved dependencies, without going through the
   * providers.
   */
  public static ProProfileRepository newInstance(
      AuthenticationRepository authenticationRepository,
      OpportunityLeadWebservice opportunityLeadWebservice,
      InstantBookingRxWebservice instantBookingWebservice,
      ServiceProviderWebservice serviceProviderWebService) {
    return new ProProfileRepository(authenticationRepository, opportunityLeadWebservice, instantBookingWebservice, serviceProviderWebService);
  }
}
