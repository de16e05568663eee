/*
 * Builds DefaultIcSurveyViewPresenter instances for Dagger from six providers held as fields. The
 * constructor and the static create only store the providers without calling them. get() asks each
 * provider for a value and hands the six values to newInstance, which calls the presenter
 * constructor with the arguments in the same order. newInstance can also be called directly with
 * ready-made objects, which skips the providers entirely.
 */
package com.norrino.consumer.ic.view;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.entity.NewProjectManager;
import com.norrino.consumer.ic.manager.IcManager;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each provider field is read only inside get(), so the values come from the providers at the
 * moment a presenter is built, not when the factory is built.
 */
public final class DefaultIcSurveyViewPresenter_Factory implements Factory<DefaultIcSurveyViewPresenter> {
  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<NewProjectManager> newProjectManagerProvider;

  private final Provider<IcManager> managerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<ICBestDecisionResultCache> cacheProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  public DefaultIcSurveyViewPresenter_Factory(Provider<EventLogger> eventLoggerProvider,
      Provider<NewProjectManager> newProjectManagerProvider, Provider<IcManager> managerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ICBestDecisionResultCache> cacheProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
    this.newProjectManagerProvider = newProjectManagerProvider;
    this.managerProvider = managerProvider;
    this.schedulerProvider = schedulerProvider;
    this.cacheProvider = cacheProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
  }

  @Override
  public DefaultIcSurveyViewPresenter get() {
    // Every call resolves all six providers once, in declaration order, and builds a new
    // presenter. Whether the dependencies themselves are shared depends on what each provider
    // returns.
    return newInstance(eventLoggerProvider.get(), newProjectManagerProvider.get(),
        managerProvider.get(), schedulerProvider.get(), cacheProvider.get(), authenticationRepositoryProvider.get());
  }

  public static DefaultIcSurveyViewPresenter_Factory create(Provider<EventLogger> eventLoggerProvider,
      Provider<NewProjectManager> newProjectManagerProvider, Provider<IcManager> managerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ICBestDecisionResultCache> cacheProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    return new DefaultIcSurveyViewPresenter_Factory(eventLoggerProvider, newProjectManagerProvider, managerProvider, schedulerProvider, cacheProvider, authenticationRepositoryProvider);
  }

  /**
   * The parameters map one-to-one and in order onto the presenter constructor, and no value is
   * checked or transformed here.
   */
  public static DefaultIcSurveyViewPresenter newInstance(EventLogger eventLogger,
      NewProjectManager newProjectManager, IcManager manager, SchedulerProvider scheduler, ICBestDecisionResultCache cache, AuthenticationRepository authenticationRepository) {
    return new DefaultIcSurveyViewPresenter(eventLogger, newProjectManager, manager, scheduler, cache, authenticationRepository);
  }
}
