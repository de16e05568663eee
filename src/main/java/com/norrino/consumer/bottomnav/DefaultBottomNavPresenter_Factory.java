/*
 * Builds DefaultBottomNavPresenter from seven dependencies, each kept as an unresolved Provider.
 * create() and the constructor only store the providers. get() resolves all seven on every call
 * and hands them to newInstance, which calls the presenter's constructor with the same argument
 * order. newInstance can also be called directly with ready values, bypassing the providers
 * entirely.
 */
package com.norrino.consumer.bottomnav;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.abtesting.ABTestManager;
import com.norrino.consumer.consumermanager.model.ConsumerManager;
import com.norrino.consumer.entity.NewProjectManager;
import com.norrino.library.appproperty.AppPropertyManager;
import com.norrino.library.logging.EventLogger;
import com.norrino.notificationcenter.NotificationCenterRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultBottomNavPresenter_Factory implements Factory<DefaultBottomNavPresenter> {
  /**
   * Providers rather than values are kept so dependencies are obtained when a presenter is built,
   * not when the factory is created.
   */
  private final Provider<ABTestManager> abTestManagerProvider;

  private final Provider<NotificationCenterRepository> notificationCenterRepositoryProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<AppPropertyManager> appPropertyManagerProvider;

  private final Provider<NewProjectManager> newProjectManagerProvider;

  private final Provider<ConsumerManager> consumerManagerProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  public DefaultBottomNavPresenter_Factory(Provider<ABTestManager> abTestManagerProvider,
      Provider<NotificationCenterRepository> notificationCenterRepositoryProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<NewProjectManager> newProjectManagerProvider,
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    this.abTestManagerProvider = abTestManagerProvider;
    this.notificationCenterRepositoryProvider = notificationCenterRepositoryProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.appPropertyManagerProvider = appPropertyManagerProvider;
    this.newProjectManagerProvider = newProjectManagerProvider;
    this.consumerManagerProvider = consumerManagerProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
  }

  @Override
  public DefaultBottomNavPresenter get() {
    // Resolves the providers left to right in constructor order, so each call yields a new
    // presenter; the dependencies it receives are shared only if their providers return shared
    // objects.
    return newInstance(abTestManagerProvider.get(), notificationCenterRepositoryProvider.get(), eventLoggerProvider.get(), appPropertyManagerProvider.get(), newProjectManagerProvider.get(), consumerManagerProvider.get(), authenticationRepositoryProvider.get());
  }

  public static DefaultBottomNavPresenter_Factory create(
      Provider<ABTestManager> abTestManagerProvider,
      Provider<NotificationCenterRepository> notificationCenterRepositoryProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<NewProjectManager> newProjectManagerProvider,
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    // Adding or removing a presenter dependency means changing the fields, both constructors,
    // create and newInstance together, keeping one order throughout.
    return new DefaultBottomNavPresenter_Factory(abTestManagerProvider, notificationCenterRepositoryProvider, eventLoggerProvider, appPropertyManagerProvider, newProjectManagerProvider, consumerManagerProvider, authenticationRepositoryProvider);
  }

  public static DefaultBottomNavPresenter newInstance(ABTestManager abTestManager,
      NotificationCenterRepository notificationCenterRepository, EventLogger eventLogger,
      AppPropertyManager appPropertyManager, NewProjectManager newProjectManager,
      ConsumerManager consumerManager, AuthenticationRepository authenticationRepository) {
    // Values are passed straight through, with no null checks in this class.
    return new DefaultBottomNavPresenter(abTestManager, notificationCenterRepository, eventLogger, appPropertyManager, newProjectManager, consumerManager, authenticationRepository);
  }
}
