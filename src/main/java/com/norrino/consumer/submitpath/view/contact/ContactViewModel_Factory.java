/*
 * Builds ContactViewModel instances from six providers held for the factory's lifetime. get()
 * resolves each dependency and hands all six to newInstance, which calls the view model
 * constructor with them in a fixed order. create() is a static entry point that wraps the same
 * providers in a new factory. Every get() call constructs a new view model.
 */
package com.norrino.consumer.submitpath.view.contact;

import com.norrino.consumer.conversioneventmanager.ConversionEventManager;
import com.norrino.consumer.entity.NewProjectManager;
import com.norrino.consumer.logging.SRInterviewCardLogger;
import com.norrino.consumer.savedprojects.SavedProjectRepository;
import com.norrino.library.appproperty.AppPropertyManager;
import com.norrino.library.logging.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactViewModel_Factory implements Factory<ContactViewModel> {
  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<NewProjectManager> newProjectManagerProvider;

  private final Provider<AppPropertyManager> appPropertyManagerProvider;

  private final Provider<ConversionEventManager> conversionEventManagerProvider;

  private final Provider<SRInterviewCardLogger> srInterviewCardLoggerProvider;

  private final Provider<SavedProjectRepository> savedProjectRepositoryProvider;

  /**
   * Stores the providers without calling them, so no dependency is built until get() runs.
   */
  public ContactViewModel_Factory(Provider<EventLogger> eventLoggerProvider,
      Provider<NewProjectManager> newProjectManagerProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<ConversionEventManager> conversionEventManagerProvider,
      Provider<SRInterviewCardLogger> srInterviewCardLoggerProvider,
      Provider<SavedProjectRepository> savedProjectRepositoryProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
    this.newProjectManagerProvider = newProjectManagerProvider;
    this.appPropertyManagerProvider = appPropertyManagerProvider;
    this.conversionEventManagerProvider = conversionEventManagerProvider;
    this.srInterviewCardLoggerProvider = srInterviewCardLoggerProvider;
    this.savedProjectRepositoryProvider = savedProjectRepositoryProvider;
  }

  /**
   * Resolves the providers left to right, event logger first and saved project repository last,
   * each exactly once per call. Two calls therefore give two view models, which share dependencies
   * only if the providers return shared instances.
   */
  @Override
  public ContactViewModel get() {
    return newInstance(eventLoggerProvider.get(), newProjectManagerProvider.get(), appPropertyManagerProvider.get(), conversionEventManagerProvider.get(), srInterviewCardLoggerProvider.get(), savedProjectRepositoryProvider.get());
  }

  /**
   * Equivalent to the constructor, exposed as a static method so callers need not name the
   * constructor.
   */
  public static ContactViewModel_Factory create(Provider<EventLogger> eventLoggerProvider,
      Provider<NewProjectManager> newProjectManagerProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<ConversionEventManager> conversionEventManagerProvider,
      Provider<SRInterviewCardLogger> srInterviewCardLoggerProvider,
      Provider<SavedProjectRepository> savedProjectRepositoryProvider) {
    return new ContactViewModel_Factory(eventLoggerProvider, newProjectManagerProvider, appPropertyManagerProvider, conversionEventManagerProvider, srInterviewCardLoggerProvider, savedProjectRepositoryProvider);
  }

  /**
   * Builds the view model from values that are already resolved, bypassing the providers entirely.
   * It performs no null checks of its own.
   */
  public static ContactViewModel newInstance(EventLogger eventLogger,
      NewProjectManager newProjectManager, AppPropertyManager appPropertyManager,
      ConversionEventManager conversionEventManager, SRInterviewCardLogger srInterviewCardLogger,
      SavedProjectRepository savedProjectRepository) {
    return new ContactViewModel(eventLogger, newProjectManager, appPropertyManager, conversionEventManager, srInterviewCardLogger, savedProjectRepository);
  }
}
