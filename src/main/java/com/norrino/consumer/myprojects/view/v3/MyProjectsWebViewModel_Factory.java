/*
 * Builds MyProjectsWebViewModel instances for Dagger from seven providers: authentication,
 * projects repository, A/B test manager, environment utilities, event logger, dispatcher and a
 * preferences DataStore. A create overload stores the providers. Each get() call pulls one value
 * from every provider and passes them to newInstance, which calls the view model constructor.
 * Whether a dependency is shared depends on its provider, but the view model itself is newly
 * constructed on each get().
 */
package com.norrino.consumer.myprojects.view.v3;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.abtesting.ABTestManagerV2;
import com.norrino.consumer.myprojects.repository.v3.MyProjectsRepository;
import com.norrino.library.env.EnvUtils;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MyProjectsWebViewModel_Factory implements Factory<MyProjectsWebViewModel> {
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<MyProjectsRepository> projectsRepositoryProvider;

  private final Provider<ABTestManagerV2> abTestManagerProvider;

  private final Provider<EnvUtils> environmentUtilsProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Last constructor argument. Field order mirrors the view model constructor's parameter order.
   */
  private final Provider<DataStore<Preferences>> datastoreProvider;

  public MyProjectsWebViewModel_Factory(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<MyProjectsRepository> projectsRepositoryProvider,
      Provider<ABTestManagerV2> abTestManagerProvider, Provider<EnvUtils> environmentUtilsProvider,
      Provider<EventLogger> eventLoggerProvider, Provider<DispatcherProvider> dispatcherProvider,
      Provider<DataStore<Preferences>> datastoreProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.projectsRepositoryProvider = projectsRepositoryProvider;
    this.abTestManagerProvider = abTestManagerProvider;
    this.environmentUtilsProvider = environmentUtilsProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.datastoreProvider = datastoreProvider;
  }

  @Override
  public MyProjectsWebViewModel get() {
    // All seven parameter types differ, so a reordered argument here fails to compile rather than
    // passing a wrong value.
    return newInstance(authenticationRepositoryProvider.get(), projectsRepositoryProvider.get(), abTestManagerProvider.get(), environmentUtilsProvider.get(), eventLoggerProvider.get(), dispatcherProvider.get(), datastoreProvider.get());
  }

  /**
   * Overload for javax.inject providers. Each is adapted through Providers.asDaggerProvider before
   * construction, so the fields always hold Dagger Provider objects.
   */
  public static MyProjectsWebViewModel_Factory create(
      javax.inject.Provider<AuthenticationRepository> authenticationRepositoryProvider,
      javax.inject.Provider<MyProjectsRepository> projectsRepositoryProvider,
      javax.inject.Provider<ABTestManagerV2> abTestManagerProvider,
      javax.inject.Provider<EnvUtils> environmentUtilsProvider,
      javax.inject.Provider<EventLogger> eventLoggerProvider,
      javax.inject.Provider<DispatcherProvider> dispatcherProvider,
      javax.inject.Provider<DataStore<Preferences>> datastoreProvider) {
    return new MyProjectsWebViewModel_Factory(Providers.asDaggerProvider(authenticationRepositoryProvider), Providers.asDaggerProvider(projectsRepositoryProvider), Providers.asDaggerProvider(abTestManagerProvider), Providers.asDaggerProvider(environmentUtilsProvider), Providers.asDaggerProvider(eventLoggerProvider), Providers.asDaggerProvider(dispatcherProvider), Providers.asDaggerProvider(datastoreProvider));
  }

  /**
   * Overload for providers already of Dagger's Provider type. They are stored as given, without
   * wrapping.
   */
  public static MyProjectsWebViewModel_Factory create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<MyProjectsRepository> projectsRepositoryProvider,
      Provider<ABTestManagerV2> abTestManagerProvider, Provider<EnvUtils> environmentUtilsProvider,
      Provider<EventLogger> eventLoggerProvider, Provider<DispatcherProvider> dispatcherProvider,
      Provider<DataStore<Preferences>> datastoreProvider) {
    return new MyProjectsWebViewModel_Factory(authenticationRepositoryProvider, projectsRepositoryProvider, abTestManagerProvider, environmentUtilsProvider, eventLoggerProvider, dispatcherProvider, datastoreProvider);
  }

  /**
   * Constructs the view model from already resolved values. get() funnels through here, so
   * construction happens in one place and the argument order is fixed once.
   */
  public static MyProjectsWebViewModel newInstance(
      AuthenticationRepository authenticationRepository,
      MyProjectsRepository projectsRepository, ABTestManagerV2 abTestManager,
      EnvUtils environmentUtils, EventLogger eventLogger, DispatcherProvider dispatcherProvider,
      DataStore<Preferences> datastore) {
    return new MyProjectsWebViewModel(authenticationRepository, projectsRepository, abTestManager, environmentUtils, eventLogger, dispatcherProvider, datastore);
  }
}
