/*
 * Builds NewProjectSubmitPresenter instances for Dagger from ten javax.inject Providers. create
 * wraps the providers in a factory. Each call to get resolves every provider and passes the
 * results to newInstance, which calls the presenter constructor. newInstance also works without
 * the factory when the dependencies are already available. This presenter takes authentication,
 * service-request submission, A/B testing and IcManager dependencies that the navigation presenter
 * does not. The scheduler comes fourth in its parameter order, not last.
 */
package com.norrino.consumer.submitpath.newproject;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.abtesting.ABTestManager;
import com.norrino.consumer.entity.DirectToBookNowManager;
import com.norrino.consumer.entity.NewProjectManager;
import com.norrino.consumer.ic.manager.IcManager;
import com.norrino.consumer.notification.local.AbandonedCartNotificationManager;
import com.norrino.consumer.savedprojects.SavedProjectRepository;
import com.norrino.consumer.servicerequest.manager.ServiceRequestSubmitManager;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so the presenter is built lazily, only when get is called.
 */
public final class NewProjectSubmitPresenter_Factory implements Factory<NewProjectSubmitPresenter> {
  private final Provider<NewProjectManager> newProjectManagerProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<ServiceRequestSubmitManager> serviceRequestSubmitManagerProvider;

  /**
   * Wraps the SchedulerProvider dependency; despite the field name, it is a Provider around it,
   * and get unwraps it once per presenter.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<AbandonedCartNotificationManager> abandonedCartNotificationManagerProvider;

  private final Provider<SavedProjectRepository> savedProjectRepositoryProvider;

  private final Provider<IcManager> icManagerProvider;

  private final Provider<DirectToBookNowManager> directToBookNowManagerProvider;

  private final Provider<ABTestManager> abTestManagerProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  /**
   * Stores the providers without resolving them, so building the factory never triggers creation
   * of any dependency.
   */
  public NewProjectSubmitPresenter_Factory(Provider<NewProjectManager> newProjectManagerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<ServiceRequestSubmitManager> serviceRequestSubmitManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<AbandonedCartNotificationManager> abandonedCartNotificationManagerProvider,
      Provider<SavedProjectRepository> savedProjectRepositoryProvider,
      Provider<IcManager> icManagerProvider,
      Provider<DirectToBookNowManager> directToBookNowManagerProvider,
      Provider<ABTestManager> abTestManagerProvider, Provider<EventLogger> eventLoggerProvider) {
    this.newProjectManagerProvider = newProjectManagerProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.serviceRequestSubmitManagerProvider = serviceRequestSubmitManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.abandonedCartNotificationManagerProvider = abandonedCartNotificationManagerProvider;
    this.savedProjectRepositoryProvider = savedProjectRepositoryProvider;
    this.icManagerProvider = icManagerProvider;
    this.directToBookNowManagerProvider = directToBookNowManagerProvider;
    this.abTestManagerProvider = abTestManagerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  /**
   * Resolves every provider on each call and returns a new presenter each time; an exception from
   * any provider stops the build before the constructor runs.
   */
  @Override
  public NewProjectSubmitPresenter get() {
    return newInstance(newProjectManagerProvider.get(), authenticationRepositoryProvider.get(), serviceRequestSubmitManagerProvider.get(), schedulerProvider.get(), abandonedCartNotificationManagerProvider.get(), savedProjectRepositoryProvider.get(), icManagerProvider.get(), directToBookNowManagerProvider.get(), abTestManagerProvider.get(), eventLoggerProvider.get());
  }

  /**
   * Only forwards to the constructor, so callers can obtain the factory without naming its
   * constructor.
   */
  public static NewProjectSubmitPresenter_Factory create(
      Provider<NewProjectManager> newProjectManagerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<ServiceRequestSubmitManager> serviceRequestSubmitManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<AbandonedCartNotificationManager> abandonedCartNotificationManagerProvider,
      Provider<SavedProjectRepository> savedProjectRepositoryProvider,
      Provider<IcManager> icManagerProvider,
      Provider<DirectToBookNowManager> directToBookNowManagerProvider,
      Provider<ABTestManager> abTestManagerProvider, Provider<EventLogger> eventLoggerProvider) {
    return new NewProjectSubmitPresenter_Factory(newProjectManagerProvider, authenticationRepositoryProvider, serviceRequestSubmitManagerProvider, schedulerProvider, abandonedCartNotificationManagerProvider, savedProjectRepositoryProvider, icManagerProvider, directToBookNowManagerProvider, abTestManagerProvider, eventLoggerProvider);
  }

  /**
   * Calls the presenter constructor with the given dependencies as they are, nulls included; all
   * ten parameter types differ, so a wrong argument order fails to compile.
   */
  public static NewProjectSubmitPresenter newInstance(NewProjectManager newProjectManager,
      AuthenticationRepository authenticationRepository,
      ServiceRequestSubmitManager serviceRequestSubmitManager, SchedulerProvider schedulerProvider,
      AbandonedCartNotificationManager abandonedCartNotificationManager,
      SavedProjectRepository savedProjectRepository, IcManager icManager,
      DirectToBookNowManager directToBookNowManager, ABTestManager abTestManager,
      EventLogger eventLogger) {
    return new NewProjectSubmitPresenter(newProjectManager, authenticationRepository, serviceRequestSubmitManager, schedulerProvider, abandonedCartNotificationManager, savedProjectRepository, icManager, directToBookNowManager, abTestManager, eventLogger);
  }
}
