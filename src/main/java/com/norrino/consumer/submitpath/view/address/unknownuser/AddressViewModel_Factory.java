/*
 * Builds AddressViewModel objects for the dependency graph. The factory keeps eight Providers, and
 * every get() call pulls one value from each Provider and passes them, in constructor order, to
 * newInstance, which calls the AddressViewModel constructor. create() is the static way to get a
 * factory from wiring code. newInstance builds a view model directly from dependencies the caller
 * already holds.
 */
package com.norrino.consumer.submitpath.view.address.unknownuser;

import com.norrino.consumer.conversioneventmanager.ConversionEventManager;
import com.norrino.consumer.entity.DirectToBookNowManager;
import com.norrino.consumer.entity.NewProjectManager;
import com.norrino.consumer.logging.SRInterviewCardLogger;
import com.norrino.consumer.savedprojects.SavedProjectRepository;
import com.norrino.consumer.utility.ResourceProvider;
import com.norrino.library.appproperty.AppPropertyManager;
import com.norrino.library.logging.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds no view model of its own, so two get() calls give two separate AddressViewModel objects.
 */
public final class AddressViewModel_Factory implements Factory<AddressViewModel> {
  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<NewProjectManager> newProjectManagerProvider;

  private final Provider<SavedProjectRepository> savedProjectRepositoryProvider;

  private final Provider<DirectToBookNowManager> directToBookNowManagerProvider;

  private final Provider<AppPropertyManager> appPropertyManagerProvider;

  /**
   * Despite its name, this field is the Provider of a ResourceProvider. Calling get() on it yields
   * the ResourceProvider passed to the view model.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<ConversionEventManager> conversionEventManagerProvider;

  private final Provider<SRInterviewCardLogger> srInterviewCardLoggerProvider;

  /**
   * Only stores the eight Providers. None of them is called until get(), so the dependencies are
   * resolved lazily, once per view model.
   */
  public AddressViewModel_Factory(Provider<EventLogger> eventLoggerProvider,
      Provider<NewProjectManager> newProjectManagerProvider,
      Provider<SavedProjectRepository> savedProjectRepositoryProvider,
      Provider<DirectToBookNowManager> directToBookNowManagerProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ConversionEventManager> conversionEventManagerProvider,
      Provider<SRInterviewCardLogger> srInterviewCardLoggerProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
    this.newProjectManagerProvider = newProjectManagerProvider;
    this.savedProjectRepositoryProvider = savedProjectRepositoryProvider;
    this.directToBookNowManagerProvider = directToBookNowManagerProvider;
    this.appPropertyManagerProvider = appPropertyManagerProvider;
    this.resourceProvider = resourceProvider;
    this.conversionEventManagerProvider = conversionEventManagerProvider;
    this.srInterviewCardLoggerProvider = srInterviewCardLoggerProvider;
  }

  @Override
  public AddressViewModel get() {
    // Queries the Providers in the order the AddressViewModel constructor declares its parameters.
    // If any get() throws, no view model is built and the exception reaches the caller.
    return newInstance(eventLoggerProvider.get(), newProjectManagerProvider.get(), savedProjectRepositoryProvider.get(), directToBookNowManagerProvider.get(), appPropertyManagerProvider.get(), resourceProvider.get(), conversionEventManagerProvider.get(), srInterviewCardLoggerProvider.get());
  }

  /**
   * Takes the same arguments as the constructor and does the same thing, giving wiring code a
   * static way in.
   */
  public static AddressViewModel_Factory create(Provider<EventLogger> eventLoggerProvider,
      Provider<NewProjectManager> newProjectManagerProvider,
      Provider<SavedProjectRepository> savedProjectRepositoryProvider,
      Provider<DirectToBookNowManager> directToBookNowManagerProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ConversionEventManager> conversionEventManagerProvider,
      Provider<SRInterviewCardLogger> srInterviewCardLoggerProvider) {
    return new AddressViewModel_Factory(eventLoggerProvider, newProjectManagerProvider, savedProjectRepositoryProvider, directToBookNowManagerProvider, appPropertyManagerProvider, resourceProvider, conversionEventManagerProvider, srInterviewCardLoggerProvider);
  }

  /**
   * Any change to the AddressViewModel constructor's parameters needs matching changes here, in
   * the fields, the constructor, create() and get(), because the arguments are matched by
   * position. For example, swapping the third and fourth constructor parameters would fail to
   * compile here until both places agree.
   */
  public static AddressViewModel newInstance(EventLogger eventLogger,
      NewProjectManager newProjectManager, SavedProjectRepository savedProjectRepository,
      DirectToBookNowManager directToBookNowManager, AppPropertyManager appPropertyManager,
      ResourceProvider resourceProvider, ConversionEventManager conversionEventManager,
      SRInterviewCardLogger srInterviewCardLogger) {
    return new AddressViewModel(eventLogger, newProjectManager, savedProjectRepository, directToBookNowManager, appPropertyManager, resourceProvider, conversionEventManager, srInterviewCardLogger);
  }
}
