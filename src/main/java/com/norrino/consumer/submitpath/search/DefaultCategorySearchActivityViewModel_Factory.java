/*
 * Builds DefaultCategorySearchActivityViewModel objects for Dagger from three providers held in
 * final fields. Each call to get asks each provider for its current value and passes the values to
 * newInstance in constructor order. This means every call returns a new view model, and nothing is
 * cached here. The static create only wraps the providers, and newInstance lets a caller build the
 * view model directly from values it already has.
 */
package com.norrino.consumer.submitpath.search;

import com.norrino.consumer.conversioneventmanager.ConversionEventManager;
import com.norrino.consumer.entity.NewProjectManager;
import com.norrino.library.logging.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultCategorySearchActivityViewModel_Factory implements Factory<DefaultCategorySearchActivityViewModel> {
  /**
   * The providers are stored without being resolved, so no dependency is fetched until this
   * factory's own get runs.
   */
  private final Provider<NewProjectManager> newProjectManagerProvider;

  private final Provider<ConversionEventManager> conversionEventManagerProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  public DefaultCategorySearchActivityViewModel_Factory(
      Provider<NewProjectManager> newProjectManagerProvider,
      Provider<ConversionEventManager> conversionEventManagerProvider,
      Provider<EventLogger> eventLoggerProvider) {
    this.newProjectManagerProvider = newProjectManagerProvider;
    this.conversionEventManagerProvider = conversionEventManagerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public DefaultCategorySearchActivityViewModel get() {
    return newInstance(newProjectManagerProvider.get(), conversionEventManagerProvider.get(), eventLoggerProvider.get());
  }

  public static DefaultCategorySearchActivityViewModel_Factory create(
      Provider<NewProjectManager> newProjectManagerProvider,
      Provider<ConversionEventManager> conversionEventManagerProvider,
      Provider<EventLogger> eventLoggerProvider) {
    return new DefaultCategorySearchActivityViewModel_Factory(newProjectManagerProvider, conversionEventManagerProvider, eventLoggerProvider);
  }

  /**
   * The argument order must match the view model's constructor: the project manager, then the
   * conversion event manager, then the logger.
   */
  public static DefaultCategorySearchActivityViewModel newInstance(
      NewProjectManager newProjectManager, ConversionEventManager conversionEventManager,
      EventLogger eventLogger) {
    return new DefaultCategorySearchActivityViewModel(newProjectManager, conversionEventManager, eventLogger);
  }
}
