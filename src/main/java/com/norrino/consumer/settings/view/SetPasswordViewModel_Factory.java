/*
 * Creates SetPasswordViewModel objects for Dagger from six providers. They supply the Android
 * Application, the authentication repository, a scheduler provider, the Rx and plain consumer
 * managers, and the event logger. get resolves every provider on each call and forwards the values
 * to newInstance, which calls the view model constructor. create wraps the constructor for callers
 * that hold only providers.
 */
package com.norrino.consumer.settings.view;

import android.app.Application;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.consumermanager.model.ConsumerManager;
import com.norrino.consumer.consumermanager.model.RxConsumerManagerInterface;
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
public final class SetPasswordViewModel_Factory implements Factory<SetPasswordViewModel> {
  // The Application is supplied through a provider like any other dependency, giving the view
  // model the app-wide context rather than an activity.
  private final Provider<Application> applicationProvider;

  private final Provider<AuthenticationRepository> authRepoProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  // Two separate bindings are held, one typed as RxConsumerManagerInterface and one as
  // ConsumerManager. Whether they resolve to the same object is decided by the bindings, not by
  // this class.
  private final Provider<RxConsumerManagerInterface> rxConsumerManagerProvider;

  private final Provider<ConsumerManager> consumerManagerProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  public SetPasswordViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AuthenticationRepository> authRepoProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<RxConsumerManagerInterface> rxConsumerManagerProvider,
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<EventLogger> eventLoggerProvider) {
    this.applicationProvider = applicationProvider;
    this.authRepoProvider = authRepoProvider;
    this.schedulerProvider = schedulerProvider;
    this.rxConsumerManagerProvider = rxConsumerManagerProvider;
    this.consumerManagerProvider = consumerManagerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public SetPasswordViewModel get() {
    // Each call performs fresh provider lookups and builds a new view model, so the lifetime of
    // the view model is up to whoever calls get.
    return newInstance(applicationProvider.get(), authRepoProvider.get(), schedulerProvider.get(), rxConsumerManagerProvider.get(), consumerManagerProvider.get(), eventLoggerProvider.get());
  }

  public static SetPasswordViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AuthenticationRepository> authRepoProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<RxConsumerManagerInterface> rxConsumerManagerProvider,
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<EventLogger> eventLoggerProvider) {
    return new SetPasswordViewModel_Factory(applicationProvider, authRepoProvider, schedulerProvider, rxConsumerManagerProvider, consumerManagerProvider, eventLoggerProvider);
  }

  // Parameter order mirrors the SetPasswordViewModel constructor and is the order in which get
  // resolves the providers.
  public static SetPasswordViewModel newInstance(Application application,
      AuthenticationRepository authRepo, SchedulerProvider schedulerProvider,
      RxConsumerManagerInterface rxConsumerManager, ConsumerManager consumerManager,
      EventLogger eventLogger) {
    return new SetPasswordViewModel(application, authRepo, schedulerProvider, rxConsumerManager, consumerManager, eventLogger);
  }
}
