/*
 * Assembles the HandyBookingsRepository from nine dependencies, among them a Context, a
 * SchedulerProvider, a DispatcherProvider, the AuthenticationRepository, two web services, a
 * RescheduleTracker, the ConsumerManager and a Decoding instance. Each is held as its own Provider
 * and all are resolved together on every get(), then passed in a fixed order to
 * ManagerModule.INSTANCE.provideHandyBookingsRepository, whose result is null-checked. No
 * ManagerFactory is involved, unlike most of the other factories here.
 */
package com.norrino.consumer.dagger;

import android.content.Context;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.consumermanager.model.ConsumerManager;
import com.norrino.consumer.fixedpricepath.flexscheduling.repository.Decoding;
import com.norrino.consumer.handy.model.HandyBookingWebService;
import com.norrino.consumer.handy.model.HandyBookingsRepository;
import com.norrino.consumer.projectsredesign.reschedulewithpro.RescheduleTracker;
import com.norrino.consumer.webservice.bff.BffWebService;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.library.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideHandyBookingsRepositoryFactory implements Factory<HandyBookingsRepository> {
  private final Provider<Context> contextProvider;

  /**
   * Holds a Provider of SchedulerProvider, so get() yields the SchedulerProvider itself, not a
   * scheduler.
   */
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<HandyBookingWebService> webserviceProvider;

  private final Provider<RescheduleTracker> trackerProvider;

  private final Provider<ConsumerManager> consumerManagerProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  private final Provider<BffWebService> bffWebServiceProvider;

  private final Provider<Decoding> decodingProvider;

  /**
   * Each of the nine providers is stored untouched; none of the dependencies is built while this
   * object is constructed.
   */
  public ManagerModule_ProvideHandyBookingsRepositoryFactory(Provider<Context> contextProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<HandyBookingWebService> webserviceProvider, Provider<RescheduleTracker> trackerProvider, Provider<ConsumerManager> consumerManagerProvider, Provider<DispatcherProvider> dispatcherProviderProvider, Provider<BffWebService> bffWebServiceProvider, Provider<Decoding> decodingProvider) {
    this.contextProvider = contextProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.webserviceProvider = webserviceProvider;
    this.trackerProvider = trackerProvider;
    this.consumerManagerProvider = consumerManagerProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.bffWebServiceProvider = bffWebServiceProvider;
    this.decodingProvider = decodingProvider;
  }

  @Override
  public HandyBookingsRepository get() {
    // Nine provider lookups run left to right on every call, starting with the Context and ending
    // with Decoding; if any throws, the later ones are skipped and the module is never called.
    // Nothing is cached, so each call reaches the module again.
    return provideHandyBookingsRepository(contextProvider.get(), schedulerProviderProvider.get(), authenticationRepositoryProvider.get(), webserviceProvider.get(), trackerProvider.get(), consumerManagerProvider.get(), dispatcherProviderProvider.get(), bffWebServiceProvider.get(), decodingProvider.get());
  }

  /**
   * Static factory method mirroring the nine-argument constructor.
   */
  public static ManagerModule_ProvideHandyBookingsRepositoryFactory create(Provider<Context> contextProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<HandyBookingWebService> webserviceProvider, Provider<RescheduleTracker> trackerProvider, Provider<ConsumerManager> consumerManagerProvider, Provider<DispatcherProvider> dispatcherProviderProvider, Provider<BffWebService> bffWebServiceProvider, Provider<Decoding> decodingProvider) {
    return new ManagerModule_ProvideHandyBookingsRepositoryFactory(contextProvider, schedulerProviderProvider, authenticationRepositoryProvider, webserviceProvider, trackerProvider, consumerManagerProvider, dispatcherProviderProvider, bffWebServiceProvider, decodingProvider);
  }

  /**
   * The static form takes the nine resolved values directly; their order matches the module
   * method's parameters, and a null repository from the module triggers a NullPointerException.
   */
  public static HandyBookingsRepository provideHandyBookingsRepository(Context context, SchedulerProvider schedulerProvider, AuthenticationRepository authenticationRepository, HandyBookingWebService webservice, RescheduleTracker tracker, ConsumerManager consumerManager, DispatcherProvider dispatcherProvider, BffWebService bffWebService, Decoding decoding) {
    return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.provideHandyBookingsRepository(context, schedulerProvider, authenticationRepository, webservice, tracker, consumerManager, dispatcherProvider, bffWebService, decoding));
  }
}
