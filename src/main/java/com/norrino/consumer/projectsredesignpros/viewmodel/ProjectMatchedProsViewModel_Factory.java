/*
 * Builds ProjectMatchedProsViewModel for Dagger from four Providers: the projects repository, the
 * authentication repository, the event logger and a SavedStateHandle. The instance keeps the
 * Providers. On each get it pulls one value from every Provider and hands them to newInstance,
 * which calls the view-model constructor. The static create only wraps the Providers, while
 * newInstance serves callers that already hold the values.
 */
package com.norrino.consumer.projectsredesignpros.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.myprojects.repository.v3.MyProjectsRepository;
import com.norrino.library.logging.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProjectMatchedProsViewModel_Factory implements Factory<ProjectMatchedProsViewModel> {
  /**
   * The factory stores Providers rather than values, so building it resolves nothing until get
   * runs.
   */
  private final Provider<MyProjectsRepository> projectsRepositoryProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ProjectMatchedProsViewModel_Factory(Provider<MyProjectsRepository> projectsRepositoryProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<EventLogger> eventLoggerProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    this.projectsRepositoryProvider = projectsRepositoryProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ProjectMatchedProsViewModel get() {
    // Every call resolves all four Providers left to right and builds a new view model. Whether
    // the dependencies are shared or fresh depends on their own bindings.
    return newInstance(projectsRepositoryProvider.get(), authenticationRepositoryProvider.get(), eventLoggerProvider.get(), savedStateHandleProvider.get());
  }

  public static ProjectMatchedProsViewModel_Factory create(
      Provider<MyProjectsRepository> projectsRepositoryProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<EventLogger> eventLoggerProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ProjectMatchedProsViewModel_Factory(projectsRepositoryProvider, authenticationRepositoryProvider, eventLoggerProvider, savedStateHandleProvider);
  }

  /**
   * Values pass straight to the constructor in the same order, with no checks here.
   */
  public static ProjectMatchedProsViewModel newInstance(MyProjectsRepository projectsRepository,
      AuthenticationRepository authenticationRepository, EventLogger eventLogger,
      SavedStateHandle savedStateHandle) {
    return new ProjectMatchedProsViewModel(projectsRepository, authenticationRepository, eventLogger, savedStateHandle);
  }
}
