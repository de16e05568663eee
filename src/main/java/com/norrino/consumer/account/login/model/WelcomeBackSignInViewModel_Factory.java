/*
 * Builds WelcomeBackSignInViewModel instances for Dagger. The constructor stores six providers and
 * resolves none of them. get resolves each provider in the order the view model's constructor
 * takes them and passes the results to newInstance, which calls that constructor. create is the
 * static way to wrap the same six providers. newInstance can also be called directly with
 * dependencies that are already resolved, which skips the providers.
 */
package com.norrino.consumer.account.login.model;

import android.app.Application;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.consumermanager.model.ConsumerManager;
import com.norrino.consumer.consumermanager.model.RxConsumerManagerInterface;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WelcomeBackSignInViewModel_Factory implements Factory<WelcomeBackSignInViewModel> {
  /**
   * Each dependency is kept as a provider rather than a value, so nothing is resolved when the
   * factory is built. Every get call asks each binding again, which respects whatever scope that
   * binding has.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<RxConsumerManagerInterface> rxConsumerManagerProvider;

  private final Provider<ConsumerManager> consumerManagerProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  public WelcomeBackSignInViewModel_Factory(Provider<SchedulerProvider> schedulerProvider,
      Provider<EventLogger> eventLoggerProvider, Provider<Application> applicationProvider,
      Provider<RxConsumerManagerInterface> rxConsumerManagerProvider,
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.applicationProvider = applicationProvider;
    this.rxConsumerManagerProvider = rxConsumerManagerProvider;
    this.consumerManagerProvider = consumerManagerProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
  }

  @Override
  public WelcomeBackSignInViewModel get() {
    // Each call performs six provider lookups. An unscoped binding yields a fresh object each
    // time, and a scoped one returns its shared instance. All six parameter types differ, so
    // passing them in the wrong order is a compile error rather than a silent swap. If any
    // provider throws, no view model is built and the exception leaves get.
    return newInstance(schedulerProvider.get(), eventLoggerProvider.get(), applicationProvider.get(), rxConsumerManagerProvider.get(), consumerManagerProvider.get(), authenticationRepositoryProvider.get());
  }

  public static WelcomeBackSignInViewModel_Factory create(
      Provider<SchedulerProvider> schedulerProvider, Provider<EventLogger> eventLoggerProvider,
      Provider<Application> applicationProvider,
      Provider<RxConsumerManagerInterface> rxConsumerManagerProvider,
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    return new WelcomeBackSignInViewModel_Factory(schedulerProvider, eventLoggerProvider, applicationProvider, rxConsumerManagerProvider, consumerManagerProvider, authenticationRepositoryProvider);
  }

  /**
   * It takes resolved values, so a view model can be built with chosen dependencies, such as stubs
   * in a test, without any provider.
   */
  public static WelcomeBackSignInViewModel newInstance(SchedulerProvider schedulerProvider,
      EventLogger eventLogger, Application application,
      RxConsumerManagerInterface rxConsumerManager, ConsumerManager consumerManager,
      AuthenticationRepository authenticationRepository) {
    return new WelcomeBackSignInViewModel(schedulerProvider, eventLogger, application, rxConsumerManager, consumerManager, authenticationRepository);
  }
}
