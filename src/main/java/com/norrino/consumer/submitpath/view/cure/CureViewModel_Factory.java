/*
 * Creates CureViewModel instances from three providers: project manager, saved project repository
 * and event logger. get() resolves them in that order and passes them to newInstance, which calls
 * the constructor with the same argument order. create() wraps the same providers in a new
 * factory.
 */
package com.norrino.consumer.submitpath.view.cure;

import com.norrino.consumer.entity.NewProjectManager;
import com.norrino.consumer.savedprojects.SavedProjectRepository;
import com.norrino.library.logging.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CureViewModel_Factory implements Factory<CureViewModel> {
  private final Provider<NewProjectManager> newProjectManagerProvider;

  private final Provider<SavedProjectRepository> savedProjectRepositoryProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  /**
   * Only stores the providers, so no dependency is built until get() is called.
   */
  public CureViewModel_Factory(Provider<NewProjectManager> newProjectManagerProvider,
      Provider<SavedProjectRepository> savedProjectRepositoryProvider,
      Provider<EventLogger> eventLoggerProvider) {
    this.newProjectManagerProvider = newProjectManagerProvider;
    this.savedProjectRepositoryProvider = savedProjectRepositoryProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  /**
   * Each call resolves every provider once and returns a new view model. Shared dependencies come
   * only from provider scope.
   */
  @Override
  public CureViewModel get() {
    return newInstance(newProjectManagerProvider.get(), savedProjectRepositoryProvider.get(), eventLoggerProvider.get());
  }

  public static CureViewModel_Factory create(
      Provider<NewProjectManager> newProjectManagerProvider,
      Provider<SavedProjectRepository> savedProjectRepositoryProvider,
      Provider<EventLogger> eventLoggerProvider) {
    return new CureViewModel_Factory(newProjectManagerProvider, savedProjectRepositoryProvider, eventLoggerProvider);
  }

  /**
   * Builds the view model from already-resolved values without touching any provider. It performs
   * no null checks.
   */
  public static CureViewModel newInstance(NewProjectManager newProjectManager,
      SavedProjectRepository savedProjectRepository, EventLogger eventLogger) {
    return new CureViewModel(newProjectManager, savedProjectRepository, eventLogger);
  }
}
