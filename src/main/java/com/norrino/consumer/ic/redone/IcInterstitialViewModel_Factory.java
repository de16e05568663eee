/*
 * Builds IcInterstitialViewModel instances for Dagger from six providers: the IC repository,
 * project manager, app property manager, location utility, event logger and survey flag DAO. The
 * providers are stored at construction and resolved only in get. Each get asks every provider for
 * a value and passes the values, in constructor order, to newInstance. create only forwards to the
 * constructor. newInstance can also be called directly with dependencies that are already
 * resolved.
 */
package com.norrino.consumer.ic.redone;

import com.norrino.consumer.entity.NewProjectManager;
import com.norrino.consumer.ic.view.surveyflag.IcSurveyFlagDAO;
import com.norrino.consumer.utility.location.LocationUtility;
import com.norrino.library.appproperty.AppPropertyManager;
import com.norrino.library.logging.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IcInterstitialViewModel_Factory implements Factory<IcInterstitialViewModel> {
  /**
   * Each provider field is queried on every get, and whether it returns a shared or a new object
   * depends on how that binding is scoped.
   */
  private final Provider<IcRepository> icRepositoryProvider;

  private final Provider<NewProjectManager> newProjectManagerProvider;

  private final Provider<AppPropertyManager> appPropertyManagerProvider;

  private final Provider<LocationUtility> locationUtilityProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<IcSurveyFlagDAO> icSurveyFlagDAOProvider;

  public IcInterstitialViewModel_Factory(Provider<IcRepository> icRepositoryProvider,
      Provider<NewProjectManager> newProjectManagerProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<LocationUtility> locationUtilityProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<IcSurveyFlagDAO> icSurveyFlagDAOProvider) {
    this.icRepositoryProvider = icRepositoryProvider;
    this.newProjectManagerProvider = newProjectManagerProvider;
    this.appPropertyManagerProvider = appPropertyManagerProvider;
    this.locationUtilityProvider = locationUtilityProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.icSurveyFlagDAOProvider = icSurveyFlagDAOProvider;
  }

  @Override
  public IcInterstitialViewModel get() {
    // The order of the six resolved values must stay in step with newInstance and with the view
    // model's constructor. Every call builds a new view model.
    return newInstance(icRepositoryProvider.get(), newProjectManagerProvider.get(), appPropertyManagerProvider.get(), locationUtilityProvider.get(), eventLoggerProvider.get(), icSurveyFlagDAOProvider.get());
  }

  /**
   * Static entry point that forwards to the constructor and does not cache the factory it returns.
   */
  public static IcInterstitialViewModel_Factory create(
      Provider<IcRepository> icRepositoryProvider,
      Provider<NewProjectManager> newProjectManagerProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<LocationUtility> locationUtilityProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<IcSurveyFlagDAO> icSurveyFlagDAOProvider) {
    return new IcInterstitialViewModel_Factory(icRepositoryProvider, newProjectManagerProvider, appPropertyManagerProvider, locationUtilityProvider, eventLoggerProvider, icSurveyFlagDAOProvider);
  }

  /**
   * Constructs the view model directly, with no null checks on the arguments.
   */
  public static IcInterstitialViewModel newInstance(IcRepository icRepository,
      NewProjectManager newProjectManager, AppPropertyManager appPropertyManager,
      LocationUtility locationUtility, EventLogger eventLogger, IcSurveyFlagDAO icSurveyFlagDAO) {
    return new IcInterstitialViewModel(icRepository, newProjectManager, appPropertyManager, locationUtility, eventLogger, icSurveyFlagDAO);
  }
}
