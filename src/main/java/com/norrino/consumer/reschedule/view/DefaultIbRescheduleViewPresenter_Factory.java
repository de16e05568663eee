/*
 * Produces DefaultIbRescheduleViewPresenter instances for Dagger from six providers: reschedule
 * manager, service request results manager, event logger, scheduler provider, consumer manager and
 * authentication repository. The providers are captured at construction, and create does the same
 * as a static call. get() resolves all six and passes them to newInstance, which invokes the
 * presenter constructor. The parameter order here differs from the referral presenter factory's,
 * so each factory must follow its own presenter's constructor exactly.
 */
package com.norrino.consumer.reschedule.view;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.consumermanager.model.ConsumerManager;
import com.norrino.consumer.reschedule.manager.IbRescheduleManager;
import com.norrino.consumer.servicerequest.manager.ServiceRequestResultsManager;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultIbRescheduleViewPresenter_Factory implements Factory<DefaultIbRescheduleViewPresenter> {
  private final Provider<IbRescheduleManager> ibRescheduleManagerProvider;

  private final Provider<ServiceRequestResultsManager> serviceRequestResultsManagerProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  /**
   * Supplies a SchedulerProvider object, which newInstance receives under the parameter name
   * scheduler.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<ConsumerManager> consumerManagerProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  public DefaultIbRescheduleViewPresenter_Factory(
      Provider<IbRescheduleManager> ibRescheduleManagerProvider,
      Provider<ServiceRequestResultsManager> serviceRequestResultsManagerProvider,
      Provider<EventLogger> eventLoggerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    this.ibRescheduleManagerProvider = ibRescheduleManagerProvider;
    this.serviceRequestResultsManagerProvider = serviceRequestResultsManagerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.schedulerProvider = schedulerProvider;
    this.consumerManagerProvider = consumerManagerProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
  }

  @Override
  public DefaultIbRescheduleViewPresenter get() {
    // Resolves the six providers in constructor order and returns a new presenter on every call.
    // Nothing is cached here.
    return newInstance(ibRescheduleManagerProvider.get(), serviceRequestResultsManagerProvider.get(), eventLoggerProvider.get(), schedulerProvider.get(), consumerManagerProvider.get(), authenticationRepositoryProvider.get());
  }

  public static DefaultIbRescheduleViewPresenter_Factory create(
      Provider<IbRescheduleManager> ibRescheduleManagerProvider,
      Provider<ServiceRequestResultsManager> serviceRequestResultsManagerProvider,
      Provider<EventLogger> eventLoggerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    // Stores the providers unchanged. None is resolved or checked for null until get() runs.
    return new DefaultIbRescheduleViewPresenter_Factory(ibRescheduleManagerProvider, serviceRequestResultsManagerProvider, eventLoggerProvider, schedulerProvider, consumerManagerProvider, authenticationRepositoryProvider);
  }

  /**
   * Builds the presenter from values that are already resolved, so a caller can bypass the
   * providers.
   */
  public static DefaultIbRescheduleViewPresenter newInstance(
      IbRescheduleManager ibRescheduleManager,
      ServiceRequestResultsManager serviceRequestResultsManager, EventLogger eventLogger,
      SchedulerProvider scheduler, ConsumerManager consumerManager,
      AuthenticationRepository authenticationRepository) {
    // The arguments reach the constructor in this order: ibRescheduleManager,
    // serviceRequestResultsManager, eventLogger, scheduler, consumerManager,
    // authenticationRepository.
    return new DefaultIbRescheduleViewPresenter(ibRescheduleManager, serviceRequestResultsManager, eventLogger, scheduler, consumerManager, authenticationRepository);
  }
}
