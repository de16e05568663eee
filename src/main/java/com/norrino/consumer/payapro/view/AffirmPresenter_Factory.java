/*
 * Creates AffirmPresenter objects for dependency injection from six providers. get resolves every
 * provider on each call and hands the values, in constructor order, to the static newInstance,
 * which calls the AffirmPresenter constructor. create is the static way to wrap the providers in a
 * factory, and newInstance can be used on its own when the dependencies are already resolved.
 * Whether dependencies are shared between presenters depends on how each provider is scoped.
 */
package com.norrino.consumer.payapro.view;

import android.app.Application;

import com.norrino.consumer.affirm.AffirmRepository;
import com.norrino.consumer.utility.ResourceProvider;
import com.norrino.library.appproperty.AppPropertyManager;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AffirmPresenter_Factory implements Factory<AffirmPresenter> {
  // The providers are held unresolved, so no dependency is created until get runs.
  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<AffirmRepository> affirmRepositoryProvider;

  private final Provider<Application> applicationProvider;

  // Although named stringProvider, this supplies the ResourceProvider that fills the fifth
  // constructor slot.
  private final Provider<ResourceProvider> stringProvider;

  private final Provider<AppPropertyManager> appPropertyManagerProvider;

  public AffirmPresenter_Factory(Provider<EventLogger> eventLoggerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<AffirmRepository> affirmRepositoryProvider, Provider<Application> applicationProvider,
      Provider<ResourceProvider> stringProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
    this.schedulerProvider = schedulerProvider;
    this.affirmRepositoryProvider = affirmRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.stringProvider = stringProvider;
    this.appPropertyManagerProvider = appPropertyManagerProvider;
  }

  @Override
  public AffirmPresenter get() {
    // Each call resolves all six providers again and returns a new AffirmPresenter.
    return newInstance(eventLoggerProvider.get(), schedulerProvider.get(), affirmRepositoryProvider.get(), applicationProvider.get(), stringProvider.get(), appPropertyManagerProvider.get());
  }

  public static AffirmPresenter_Factory create(Provider<EventLogger> eventLoggerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<AffirmRepository> affirmRepositoryProvider, Provider<Application> applicationProvider,
      Provider<ResourceProvider> stringProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider) {
    // Only forwards the providers to the constructor; no provider is resolved here.
    return new AffirmPresenter_Factory(eventLoggerProvider, schedulerProvider, affirmRepositoryProvider, applicationProvider, stringProvider, appPropertyManagerProvider);
  }

  public static AffirmPresenter newInstance(EventLogger eventLogger,
      SchedulerProvider schedulerProvider, AffirmRepository affirmRepository, Application application,
      ResourceProvider stringProvider, AppPropertyManager appPropertyManager) {
    // The argument order must match the AffirmPresenter constructor: logger, schedulers,
    // repository, application, resources, app properties.
    return new AffirmPresenter(eventLogger, schedulerProvider, affirmRepository, application, stringProvider, appPropertyManager);
  }
}
