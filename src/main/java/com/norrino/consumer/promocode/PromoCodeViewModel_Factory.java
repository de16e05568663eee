/*
 * Builds PromoCodeViewModel for Dagger from nine Providers covering app properties, event logging,
 * geo reference data, service-request submission, new-project state, authentication, the consumer
 * manager, schedulers and the interview manager. The instance keeps the Providers. On each get it
 * pulls one value from every Provider and passes them to newInstance, which calls the view-model
 * constructor. The static create wraps Providers without resolving them, while newInstance serves
 * callers that hold the values directly.
 */
package com.norrino.consumer.promocode;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.consumermanager.model.ConsumerManager;
import com.norrino.consumer.entity.NewProjectManager;
import com.norrino.consumer.georef.manager.GeoRefManager;
import com.norrino.consumer.servicerequest.manager.ServiceRequestSubmitManager;
import com.norrino.consumer.submitpath.manager.InterviewManager;
import com.norrino.library.appproperty.AppPropertyManager;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromoCodeViewModel_Factory implements Factory<PromoCodeViewModel> {
  /**
   * The fields hold Providers, not values, so nothing is resolved until get runs, and building the
   * factory never touches the dependency graph.
   */
  private final Provider<AppPropertyManager> appPropertyManagerProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<GeoRefManager> geoRefManagerProvider;

  private final Provider<ServiceRequestSubmitManager> serviceRequestSubmitManagerProvider;

  private final Provider<NewProjectManager> newProjectManagerProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<ConsumerManager> consumerManagerProvider;

  /**
   * The type parameter is SchedulerProvider, so schedulerProvider.get() yields a SchedulerProvider
   * instance rather than a scheduler.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<InterviewManager> interviewManagerProvider;

  /**
   * The parameter order matches the field order and the nine-slot constructor order used by
   * newInstance.
   */
  public PromoCodeViewModel_Factory(Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<EventLogger> eventLoggerProvider, Provider<GeoRefManager> geoRefManagerProvider,
      Provider<ServiceRequestSubmitManager> serviceRequestSubmitManagerProvider,
      Provider<NewProjectManager> newProjectManagerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<ConsumerManager> consumerManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<InterviewManager> interviewManagerProvider) {
    this.appPropertyManagerProvider = appPropertyManagerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.geoRefManagerProvider = geoRefManagerProvider;
    this.serviceRequestSubmitManagerProvider = serviceRequestSubmitManagerProvider;
    this.newProjectManagerProvider = newProjectManagerProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.consumerManagerProvider = consumerManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.interviewManagerProvider = interviewManagerProvider;
  }

  @Override
  public PromoCodeViewModel get() {
    // Every call resolves all nine Providers left to right and builds a new view model. Whether
    // the dependencies themselves are new or shared depends on their own bindings.
    return newInstance(appPropertyManagerProvider.get(), eventLoggerProvider.get(), geoRefManagerProvider.get(), serviceRequestSubmitManagerProvider.get(), newProjectManagerProvider.get(), authenticationRepositoryProvider.get(), consumerManagerProvider.get(), schedulerProvider.get(), interviewManagerProvider.get());
  }

  /**
   * This static entry point works like the constructor and returns a new factory on each call, not
   * a shared one.
   */
  public static PromoCodeViewModel_Factory create(
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<EventLogger> eventLoggerProvider, Provider<GeoRefManager> geoRefManagerProvider,
      Provider<ServiceRequestSubmitManager> serviceRequestSubmitManagerProvider,
      Provider<NewProjectManager> newProjectManagerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<ConsumerManager> consumerManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<InterviewManager> interviewManagerProvider) {
    return new PromoCodeViewModel_Factory(appPropertyManagerProvider, eventLoggerProvider, geoRefManagerProvider, serviceRequestSubmitManagerProvider, newProjectManagerProvider, authenticationRepositoryProvider, consumerManagerProvider, schedulerProvider, interviewManagerProvider);
  }

  /**
   * The arguments go to the constructor in the same nine-slot order, with no checks here.
   */
  public static PromoCodeViewModel newInstance(AppPropertyManager appPropertyManager,
      EventLogger eventLogger, GeoRefManager geoRefManager,
      ServiceRequestSubmitManager serviceRequestSubmitManager,
      NewProjectManager newProjectManager, AuthenticationRepository authenticationRepository,
      ConsumerManager consumerManager, SchedulerProvider schedulerProvider,
      InterviewManager interviewManager) {
    return new PromoCodeViewModel(appPropertyManager, eventLogger, geoRefManager, serviceRequestSubmitManager, newProjectManager, authenticationRepository, consumerManager, schedulerProvider, interviewManager);
  }
}
