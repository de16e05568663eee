/*
 * Builds WriteReviewWebViewModel instances from eight dependency providers. The constructor only
 * stores the providers. Each get() call asks every provider for a value in a fixed order and
 * passes the values to newInstance, which calls the view model's constructor. The two create
 * overloads build a factory from either Dagger or javax.inject providers, and the javax.inject
 * ones are wrapped through Providers.asDaggerProvider. The factory caches nothing, so two get()
 * calls yield two separate view models. Whether they share dependencies depends on the providers
 * passed in.
 */
package com.norrino.consumer.ratingandreview.viewmodel.writereview;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.lifecycle.SavedStateHandle;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.myprojects.repository.v3.MyProjectsRepository;
import com.norrino.consumer.webservice.task.TaskManager;
import com.norrino.library.env.EnvUtils;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Each field holds one provider, and get() reads all eight in their declaration order.
 */
public final class WriteReviewWebViewModel_Factory implements Factory<WriteReviewWebViewModel> {
  private final Provider<EnvUtils> environmentUtilsProvider;

  private final Provider<MyProjectsRepository> projectsRepositoryProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<TaskManager> taskManagerProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  /**
   * The preferences DataStore goes to the view model unchanged, and this factory neither reads it
   * nor writes it.
   */
  private final Provider<DataStore<Preferences>> datastoreProvider;

  /**
   * SavedStateHandle arrives through a provider like the other dependencies, so its value is
   * whatever the injecting component supplies.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get() runs.
   */
  public WriteReviewWebViewModel_Factory(Provider<EnvUtils> environmentUtilsProvider,
      Provider<MyProjectsRepository> projectsRepositoryProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<TaskManager> taskManagerProvider, Provider<DispatcherProvider> dispatcherProvider,
      Provider<EventLogger> eventLoggerProvider, Provider<DataStore<Preferences>> datastoreProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.environmentUtilsProvider = environmentUtilsProvider;
    this.projectsRepositoryProvider = projectsRepositoryProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.taskManagerProvider = taskManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.datastoreProvider = datastoreProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * Resolves all eight dependencies on every call, in the same order as newInstance's parameters,
   * and returns a new view model each time.
   */
  @Override
  public WriteReviewWebViewModel get() {
    return newInstance(environmentUtilsProvider.get(), projectsRepositoryProvider.get(), authenticationRepositoryProvider.get(), taskManagerProvider.get(), dispatcherProvider.get(), eventLoggerProvider.get(), datastoreProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider so the factory keeps a single
   * Dagger provider type internally.
   */
  public static WriteReviewWebViewModel_Factory create(
      javax.inject.Provider<EnvUtils> environmentUtilsProvider,
      javax.inject.Provider<MyProjectsRepository> projectsRepositoryProvider,
      javax.inject.Provider<AuthenticationRepository> authenticationRepositoryProvider,
      javax.inject.Provider<TaskManager> taskManagerProvider,
      javax.inject.Provider<DispatcherProvider> dispatcherProvider,
      javax.inject.Provider<EventLogger> eventLoggerProvider,
      javax.inject.Provider<DataStore<Preferences>> datastoreProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    return new WriteReviewWebViewModel_Factory(Providers.asDaggerProvider(environmentUtilsProvider), Providers.asDaggerProvider(projectsRepositoryProvider), Providers.asDaggerProvider(authenticationRepositoryProvider), Providers.asDaggerProvider(taskManagerProvider), Providers.asDaggerProvider(dispatcherProvider), Providers.asDaggerProvider(eventLoggerProvider), Providers.asDaggerProvider(datastoreProvider), Providers.asDaggerProvider(savedStateHandleProvider));
  }

  /**
   * Takes providers that already have Dagger's type and passes them to the constructor unchanged.
   */
  public static WriteReviewWebViewModel_Factory create(
      Provider<EnvUtils> environmentUtilsProvider,
      Provider<MyProjectsRepository> projectsRepositoryProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<TaskManager> taskManagerProvider, Provider<DispatcherProvider> dispatcherProvider,
      Provider<EventLogger> eventLoggerProvider, Provider<DataStore<Preferences>> datastoreProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new WriteReviewWebViewModel_Factory(environmentUtilsProvider, projectsRepositoryProvider, authenticationRepositoryProvider, taskManagerProvider, dispatcherProvider, eventLoggerProvider, datastoreProvider, savedStateHandleProvider);
  }

  /**
   * Builds the view model from values that are already resolved and bypasses the providers, so a
   * caller that holds the dependencies can use it without a factory.
   */
  public static WriteReviewWebViewModel newInstance(EnvUtils environmentUtils,
      MyProjectsRepository projectsRepository, AuthenticationRepository authenticationRepository,
      TaskManager taskManager, DispatcherProvider dispatcherProvider, EventLogger eventLogger,
      DataStore<Preferences> datastore, SavedStateHandle savedStateHandle) {
    return new WriteReviewWebViewModel(environmentUtils, projectsRepository, authenticationRepository, taskManager, dispatcherProvider, eventLogger, datastore, savedStateHandle);
  }
}
