/*
 * Supplies DefaultIcInterstitialViewPresenter instances for Dagger from nine providers, one per
 * constructor argument. The constructor and create only store the providers. get() queries each
 * provider once and passes the results to newInstance, which calls the presenter's injectable
 * constructor directly. The presenter receives the SchedulerProvider itself and takes its UI
 * scheduler in its own constructor, so this factory never touches schedulers. The presenter it
 * produces has no view or service request yet, and the caller still has to call setView before
 * onViewCreated.
 */
package com.norrino.consumer.ic.view.interstitial;

import com.norrino.consumer.directory.manager.DirectoryProManager;
import com.norrino.consumer.entity.NewProjectManager;
import com.norrino.consumer.ic.manager.IcManager;
import com.norrino.consumer.ic.view.surveyflag.IcSurveyFlagDAO;
import com.norrino.consumer.servicerequest.manager.ServiceRequestResultsManager;
import com.norrino.consumer.utility.location.LocationUtility;
import com.norrino.library.appproperty.AppPropertyManager;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultIcInterstitialViewPresenter_Factory implements Factory<DefaultIcInterstitialViewPresenter> {
  /**
   * The providers are held unresolved, and nothing is fetched from any of the nine until get()
   * runs.
   */
  private final Provider<IcManager> icManagerProvider;

  private final Provider<NewProjectManager> newProjectManagerProvider;

  private final Provider<DirectoryProManager> directoryProManagerProvider;

  private final Provider<AppPropertyManager> appPropertyManagerProvider;

  private final Provider<ServiceRequestResultsManager> serviceRequestResultsManagerProvider;

  private final Provider<LocationUtility> locationUtilityProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<IcSurveyFlagDAO> icSurveyFlagDAOProvider;

  /**
   * Stores each provider in the field of the same type; no provider is checked or called here.
   */
  public DefaultIcInterstitialViewPresenter_Factory(Provider<IcManager> icManagerProvider,
      Provider<NewProjectManager> newProjectManagerProvider,
      Provider<DirectoryProManager> directoryProManagerProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<ServiceRequestResultsManager> serviceRequestResultsManagerProvider,
      Provider<LocationUtility> locationUtilityProvider, Provider<EventLogger> eventLoggerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<IcSurveyFlagDAO> icSurveyFlagDAOProvider) {
    this.icManagerProvider = icManagerProvider;
    this.newProjectManagerProvider = newProjectManagerProvider;
    this.directoryProManagerProvider = directoryProManagerProvider;
    this.appPropertyManagerProvider = appPropertyManagerProvider;
    this.serviceRequestResultsManagerProvider = serviceRequestResultsManagerProvider;
    this.locationUtilityProvider = locationUtilityProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.schedulerProvider = schedulerProvider;
    this.icSurveyFlagDAOProvider = icSurveyFlagDAOProvider;
  }

  @Override
  public DefaultIcInterstitialViewPresenter get() {
    // Each call asks all nine providers for a value, in the constructor's parameter order, and
    // returns a new presenter. Repeated calls never return the same presenter object.
    return newInstance(icManagerProvider.get(), newProjectManagerProvider.get(), directoryProManagerProvider.get(), appPropertyManagerProvider.get(), serviceRequestResultsManagerProvider.get(), locationUtilityProvider.get(), eventLoggerProvider.get(), schedulerProvider.get(), icSurveyFlagDAOProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same nine providers in the same order.
   */
  public static DefaultIcInterstitialViewPresenter_Factory create(
      Provider<IcManager> icManagerProvider,
      Provider<NewProjectManager> newProjectManagerProvider,
      Provider<DirectoryProManager> directoryProManagerProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<ServiceRequestResultsManager> serviceRequestResultsManagerProvider,
      Provider<LocationUtility> locationUtilityProvider, Provider<EventLogger> eventLoggerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<IcSurveyFlagDAO> icSurveyFlagDAOProvider) {
    return new DefaultIcInterstitialViewPresenter_Factory(icManagerProvider, newProjectManagerProvider, directoryProManagerProvider, appPropertyManagerProvider, serviceRequestResultsManagerProvider, locationUtilityProvider, eventLoggerProvider, schedulerProvider, icSurveyFlagDAOProvider);
  }

  /**
   * Usable without providers by passing collaborators that are already built. Each parameter is
   * forwarded unchanged to the presenter constructor in the same position.
   */
  public static DefaultIcInterstitialViewPresenter newInstance(IcManager icManager,
      NewProjectManager newProjectManager, DirectoryProManager directoryProManager,
      AppPropertyManager appPropertyManager,
      ServiceRequestResultsManager serviceRequestResultsManager, LocationUtility locationUtility,
      EventLogger eventLogger, SchedulerProvider schedulerProvider,
      IcSurveyFlagDAO icSurveyFlagDAO) {
    return new DefaultIcInterstitialViewPresenter(icManager, newProjectManager, directoryProManager, appPropertyManager, serviceRequestResultsManager, locationUtility, eventLogger, schedulerProvider, icSurveyFlagDAO);
  }
}
