/*
 * Creates ZipEntryViewModel instances for Dagger from fifteen dependencies. The constructor and
 * create both store one javax.inject Provider per dependency without calling any of them. get then
 * resolves every provider in a fixed order and forwards the results to newInstance, which calls
 * the ZipEntryViewModel constructor with the same order. Because nothing is resolved before get,
 * each call builds a new view model from whatever each provider returns at that moment.
 */
package com.norrino.consumer.submitpath.view.zipentry;

import android.app.Application;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.consumermanager.model.ConsumerManager;
import com.norrino.consumer.conversioneventmanager.ConversionEventManager;
import com.norrino.consumer.entity.DirectToBookNowManager;
import com.norrino.consumer.entity.NewProjectManager;
import com.norrino.consumer.georef.manager.GeoRefManager;
import com.norrino.consumer.logging.SRInterviewCardLogger;
import com.norrino.consumer.savedprojects.SavedProjectRepository;
import com.norrino.consumer.submitpath.manager.BestMatchManager;
import com.norrino.consumer.utility.location.LocationUtility;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.utility.NetworkUtility;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.library.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so get is the method invoked whenever a ZipEntryViewModel is
 * requested through this factory.
 */
public final class ZipEntryViewModel_Factory implements Factory<ZipEntryViewModel> {
  private final Provider<GeoRefManager> geoRefManagerProvider;

  /**
   * Yields SchedulerProvider objects, not schedulers; the view model receives the
   * SchedulerProvider itself as its second argument.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<NewProjectManager> newProjectManagerProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<NetworkUtility> networkUtilityProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<ConsumerManager> consumerManagerProvider;

  private final Provider<SavedProjectRepository> savedProjectRepositoryProvider;

  /**
   * Supplies a BestMatchManager despite its name; its value fills the ninth constructor slot,
   * which newInstance names presubmitBronzeManager.
   */
  private final Provider<BestMatchManager> presubmitBronzeManagerProvider;

  private final Provider<LocationUtility> locationUtilityProvider;

  /**
   * The Application reaches the view model through this provider and fills the eleventh
   * constructor slot.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<DirectToBookNowManager> directToBookNowManagerProvider;

  private final Provider<ConversionEventManager> conversionEventManagerProvider;

  private final Provider<SRInterviewCardLogger> srInterviewCardLoggerProvider;

  /**
   * Like schedulerProvider, this yields a DispatcherProvider object rather than a dispatcher, and
   * fills the last constructor slot alongside the separate SchedulerProvider.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Only stores the providers; calling get on any of them here would fix one dependency instance
   * for every view model this factory later builds.
   */
  public ZipEntryViewModel_Factory(Provider<GeoRefManager> geoRefManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<NewProjectManager> newProjectManagerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<NetworkUtility> networkUtilityProvider, Provider<EventLogger> eventLoggerProvider,
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<SavedProjectRepository> savedProjectRepositoryProvider,
      Provider<BestMatchManager> presubmitBronzeManagerProvider,
      Provider<LocationUtility> locationUtilityProvider, Provider<Application> applicationProvider,
      Provider<DirectToBookNowManager> directToBookNowManagerProvider,
      Provider<ConversionEventManager> conversionEventManagerProvider,
      Provider<SRInterviewCardLogger> srInterviewCardLoggerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.geoRefManagerProvider = geoRefManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.newProjectManagerProvider = newProjectManagerProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.networkUtilityProvider = networkUtilityProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.consumerManagerProvider = consumerManagerProvider;
    this.savedProjectRepositoryProvider = savedProjectRepositoryProvider;
    this.presubmitBronzeManagerProvider = presubmitBronzeManagerProvider;
    this.locationUtilityProvider = locationUtilityProvider;
    this.applicationProvider = applicationProvider;
    this.directToBookNowManagerProvider = directToBookNowManagerProvider;
    this.conversionEventManagerProvider = conversionEventManagerProvider;
    this.srInterviewCardLoggerProvider = srInterviewCardLoggerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ZipEntryViewModel get() {
    // Java evaluates the arguments left to right, so the providers are called in field order; if
    // one throws, the later ones are never called and no view model is built.
    return newInstance(geoRefManagerProvider.get(), schedulerProvider.get(), newProjectManagerProvider.get(), authenticationRepositoryProvider.get(), networkUtilityProvider.get(), eventLoggerProvider.get(), consumerManagerProvider.get(), savedProjectRepositoryProvider.get(), presubmitBronzeManagerProvider.get(), locationUtilityProvider.get(), applicationProvider.get(), directToBookNowManagerProvider.get(), conversionEventManagerProvider.get(), srInterviewCardLoggerProvider.get(), dispatcherProvider.get());
  }

  /**
   * Wraps the same fifteen providers in a new factory; they are forwarded by position, so callers
   * must pass them in constructor order.
   */
  public static ZipEntryViewModel_Factory create(Provider<GeoRefManager> geoRefManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<NewProjectManager> newProjectManagerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<NetworkUtility> networkUtilityProvider, Provider<EventLogger> eventLoggerProvider,
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<SavedProjectRepository> savedProjectRepositoryProvider,
      Provider<BestMatchManager> presubmitBronzeManagerProvider,
      Provider<LocationUtility> locationUtilityProvider, Provider<Application> applicationProvider,
      Provider<DirectToBookNowManager> directToBookNowManagerProvider,
      Provider<ConversionEventManager> conversionEventManagerProvider,
      Provider<SRInterviewCardLogger> srInterviewCardLoggerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new ZipEntryViewModel_Factory(geoRefManagerProvider, schedulerProvider, newProjectManagerProvider, authenticationRepositoryProvider, networkUtilityProvider, eventLoggerProvider, consumerManagerProvider, savedProjectRepositoryProvider, presubmitBronzeManagerProvider, locationUtilityProvider, applicationProvider, directToBookNowManagerProvider, conversionEventManagerProvider, srInterviewCardLoggerProvider, dispatcherProvider);
  }

  /**
   * Takes dependencies that are already resolved, so a view model can be built without any
   * providers; each call constructs a new ZipEntryViewModel.
   */
  public static ZipEntryViewModel newInstance(GeoRefManager geoRefManager,
      SchedulerProvider schedulerProvider, NewProjectManager newProjectManager,
      AuthenticationRepository authenticationRepository, NetworkUtility networkUtility,
      EventLogger eventLogger, ConsumerManager consumerManager,
      SavedProjectRepository savedProjectRepository, BestMatchManager presubmitBronzeManager,
      LocationUtility locationUtility, Application application,
      DirectToBookNowManager directToBookNowManager,
      ConversionEventManager conversionEventManager,
      SRInterviewCardLogger srInterviewCardLogger, DispatcherProvider dispatcherProvider) {
    // The BestMatchManager goes ninth and the Application eleventh, matching the constructor's
    // parameter list.
    return new ZipEntryViewModel(geoRefManager, schedulerProvider, newProjectManager, authenticationRepository, networkUtility, eventLogger, consumerManager, savedProjectRepository, presubmitBronzeManager, locationUtility, application, directToBookNowManager, conversionEventManager, srInterviewCardLogger, dispatcherProvider);
  }
}
