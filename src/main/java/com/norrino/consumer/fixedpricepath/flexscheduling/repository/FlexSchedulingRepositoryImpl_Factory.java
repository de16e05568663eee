/*
 * Builds FlexSchedulingRepositoryImpl for Dagger from three providers: a HandyBookingWebService, a
 * BffWebService and a Decoding. create() only wraps the providers in a new factory. get() reads
 * one value from each provider in constructor order and hands them to newInstance, which calls the
 * constructor directly.
 */
package com.norrino.consumer.fixedpricepath.flexscheduling.repository;

import com.norrino.consumer.handy.model.HandyBookingWebService;
import com.norrino.consumer.webservice.bff.BffWebService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlexSchedulingRepositoryImpl_Factory implements Factory<FlexSchedulingRepositoryImpl> {
  private final Provider<HandyBookingWebService> handyBookingServiceProvider;

  /**
   * Supplies the BffWebService that the repository receives as its second constructor argument,
   * under the parameter name servicesDirectWebService.
   */
  private final Provider<BffWebService> servicesDirectWebServiceProvider;

  private final Provider<Decoding> decodingProvider;

  public FlexSchedulingRepositoryImpl_Factory(
      Provider<HandyBookingWebService> handyBookingServiceProvider,
      Provider<BffWebService> servicesDirectWebServiceProvider,
      Provider<Decoding> decodingProvider) {
    this.handyBookingServiceProvider = handyBookingServiceProvider;
    this.servicesDirectWebServiceProvider = servicesDirectWebServiceProvider;
    this.decodingProvider = decodingProvider;
  }

  @Override
  public FlexSchedulingRepositoryImpl get() {
    // Each provider is read again on every call and nothing is kept in the factory, so whether
    // repositories share dependency instances depends on how those providers are scoped.
    return newInstance(handyBookingServiceProvider.get(), servicesDirectWebServiceProvider.get(), decodingProvider.get());
  }

  public static FlexSchedulingRepositoryImpl_Factory create(
      Provider<HandyBookingWebService> handyBookingServiceProvider,
      Provider<BffWebService> servicesDirectWebServiceProvider,
      Provider<Decoding> decodingProvider) {
    return new FlexSchedulingRepositoryImpl_Factory(handyBookingServiceProvider, servicesDirectWebServiceProvider, decodingProvider);
  }

  public static FlexSchedulingRepositoryImpl newInstance(HandyBookingWebService handyBookingService,
      BffWebService servicesDirectWebService, Decoding decoding) {
    return new FlexSchedulingRepositoryImpl(handyBookingService, servicesDirectWebService, decoding);
  }
}
