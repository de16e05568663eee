/*
 * Builds the directory search results presenter from six dependencies. They cover location
 * references, event logging, authentication, new projects, scheduling and the search repository.
 * The factory holds one provider per dependency. get resolves all six on each call and hands them
 * to newInstance, which calls the constructor with the arguments in a fixed order. Callers that
 * already hold the dependencies can use newInstance directly and skip the providers.
 */
package com.norrino.consumer.directory;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.entity.NewProjectManager;
import com.norrino.consumer.georef.manager.GeoRefManager;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DirectorySearchResultsPresenter_Factory implements Factory<DirectorySearchResultsPresenter> {
  private final Provider<GeoRefManager> geoRefManagerProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<NewProjectManager> newProjectManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<DirectorySearchRepository> repositoryProvider;

  // Stores the providers as given without resolving them, so no dependency is built until get is
  // called.
  public DirectorySearchResultsPresenter_Factory(Provider<GeoRefManager> geoRefManagerProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<NewProjectManager> newProjectManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<DirectorySearchRepository> repositoryProvider) {
    this.geoRefManagerProvider = geoRefManagerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.newProjectManagerProvider = newProjectManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DirectorySearchResultsPresenter get() {
    // Each call resolves every provider in the listed order and returns a new presenter; a failure
    // in any provider stops the build.
    return newInstance(geoRefManagerProvider.get(), eventLoggerProvider.get(), authenticationRepositoryProvider.get(), newProjectManagerProvider.get(), schedulerProvider.get(), repositoryProvider.get());
  }

  // Static entry point that only wraps the six providers in a new factory.
  public static DirectorySearchResultsPresenter_Factory create(
      Provider<GeoRefManager> geoRefManagerProvider, Provider<EventLogger> eventLoggerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<NewProjectManager> newProjectManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<DirectorySearchRepository> repositoryProvider) {
    return new DirectorySearchResultsPresenter_Factory(geoRefManagerProvider, eventLoggerProvider, authenticationRepositoryProvider, newProjectManagerProvider, schedulerProvider, repositoryProvider);
  }

  public static DirectorySearchResultsPresenter newInstance(GeoRefManager geoRefManager,
      EventLogger eventLogger, AuthenticationRepository authenticationRepository,
      NewProjectManager newProjectManager, SchedulerProvider schedulerProvider,
      DirectorySearchRepository repository) {
    // The argument order must match the presenter constructor, which takes the geo reference
    // manager first and the repository last.
    return new DirectorySearchResultsPresenter(geoRefManager, eventLogger, authenticationRepository, newProjectManager, schedulerProvider, repository);
  }
}
