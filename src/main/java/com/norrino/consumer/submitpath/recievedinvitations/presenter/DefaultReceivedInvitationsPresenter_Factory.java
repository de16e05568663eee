/*
 * Supplies DefaultReceivedInvitationsPresenter objects to Dagger from seven dependency providers.
 * The constructor and create store the providers unchanged. get() resolves each provider and
 * passes the results to newInstance, which calls the presenter's constructor with the same seven
 * arguments in the same order. Each get() builds a new presenter, but the dependencies it receives
 * may be shared, depending on how each provider is scoped.
 */
package com.norrino.consumer.submitpath.recievedinvitations.presenter;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.servicerequest.manager.ServiceRequestResultsManager;
import com.norrino.consumer.submitpath.manager.ComprehensiveLeadCreationManager;
import com.norrino.consumer.submitpath.matchedresults.manager.OLEventLogger;
import com.norrino.library.appproperty.AppPropertyManager;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultReceivedInvitationsPresenter_Factory implements Factory<DefaultReceivedInvitationsPresenter> {
  private final Provider<ServiceRequestResultsManager> serviceRequestResultsManagerProvider;

  /**
   * Holds a javax.inject.Provider of SchedulerProvider, so schedulerProvider.get() yields the
   * SchedulerProvider itself, not a scheduler.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Supplies the general EventLogger, passed as the presenter's logger argument; OLEventLogger
   * below is a separate type with its own provider.
   */
  private final Provider<EventLogger> loggerProvider;

  private final Provider<ComprehensiveLeadCreationManager> comprehensiveLeadCreationManagerProvider;

  private final Provider<AppPropertyManager> appPropManagerProvider;

  private final Provider<OLEventLogger> olEventLoggerProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  /**
   * Providers are only stored here; none is resolved until get() runs, so building the factory
   * asks nothing of its dependencies.
   */
  public DefaultReceivedInvitationsPresenter_Factory(
      Provider<ServiceRequestResultsManager> serviceRequestResultsManagerProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<EventLogger> loggerProvider,
      Provider<ComprehensiveLeadCreationManager> comprehensiveLeadCreationManagerProvider,
      Provider<AppPropertyManager> appPropManagerProvider,
      Provider<OLEventLogger> olEventLoggerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    this.serviceRequestResultsManagerProvider = serviceRequestResultsManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.loggerProvider = loggerProvider;
    this.comprehensiveLeadCreationManagerProvider = comprehensiveLeadCreationManagerProvider;
    this.appPropManagerProvider = appPropManagerProvider;
    this.olEventLoggerProvider = olEventLoggerProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
  }

  @Override
  public DefaultReceivedInvitationsPresenter get() {
    // Calls each provider's get() once, in parameter order, so an exception from any provider
    // surfaces here, when a presenter is requested, and no presenter is returned.
    return newInstance(serviceRequestResultsManagerProvider.get(), schedulerProvider.get(), loggerProvider.get(), comprehensiveLeadCreationManagerProvider.get(), appPropManagerProvider.get(), olEventLoggerProvider.get(), authenticationRepositoryProvider.get());
  }

  public static DefaultReceivedInvitationsPresenter_Factory create(
      Provider<ServiceRequestResultsManager> serviceRequestResultsManagerProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<EventLogger> loggerProvider,
      Provider<ComprehensiveLeadCreationManager> comprehensiveLeadCreationManagerProvider,
      Provider<AppPropertyManager> appPropManagerProvider,
      Provider<OLEventLogger> olEventLoggerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    return new DefaultReceivedInvitationsPresenter_Factory(serviceRequestResultsManagerProvider, schedulerProvider, loggerProvider, comprehensiveLeadCreationManagerProvider, appPropManagerProvider, olEventLoggerProvider, authenticationRepositoryProvider);
  }

  /**
   * Lets a caller build the presenter from ready objects without any providers; the seven
   * arguments go to the constructor in the order received, unchecked.
   */
  public static DefaultReceivedInvitationsPresenter newInstance(
      ServiceRequestResultsManager serviceRequestResultsManager, SchedulerProvider schedulerProvider,
      EventLogger logger,
      ComprehensiveLeadCreationManager comprehensiveLeadCreationManager,
      AppPropertyManager appPropManager, OLEventLogger olEventLogger,
      AuthenticationRepository authenticationRepository) {
    return new DefaultReceivedInvitationsPresenter(serviceRequestResultsManager, schedulerProvider, logger, comprehensiveLeadCreationManager, appPropManager, olEventLogger, authenticationRepository);
  }
}
