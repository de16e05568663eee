/*
 * Creates CureFailViewModel instances from a NewProjectManager provider and an EventLogger
 * provider. get() resolves both, the manager first, and passes them to newInstance, which calls
 * the constructor. create() wraps the same two providers in a new factory.
 */
package com.norrino.consumer.submitpath.view.cure;

import com.norrino.consumer.entity.NewProjectManager;
import com.norrino.library.logging.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CureFailViewModel_Factory implements Factory<CureFailViewModel> {
  private final Provider<NewProjectManager> newProjectManagerProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  public CureFailViewModel_Factory(Provider<NewProjectManager> newProjectManagerProvider,
      Provider<EventLogger> eventLoggerProvider) {
    this.newProjectManagerProvider = newProjectManagerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  /**
   * Each call resolves both providers once and constructs a new view model.
   */
  @Override
  public CureFailViewModel get() {
    return newInstance(newProjectManagerProvider.get(), eventLoggerProvider.get());
  }

  public static CureFailViewModel_Factory create(
      Provider<NewProjectManager> newProjectManagerProvider,
      Provider<EventLogger> eventLoggerProvider) {
    return new CureFailViewModel_Factory(newProjectManagerProvider, eventLoggerProvider);
  }

  /**
   * Takes already-resolved values, so callers that have the dependencies at hand can skip the
   * providers.
   */
  public static CureFailViewModel newInstance(NewProjectManager newProjectManager,
      EventLogger eventLogger) {
    return new CureFailViewModel(newProjectManager, eventLogger);
  }
}
