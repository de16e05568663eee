/*
 * Builds NewProjectNavigationActivityViewPresenterImpl instances for Dagger from ten javax.inject
 * Providers, one per constructor dependency. The static create method wraps the providers in a
 * factory. Each call to get pulls one value from every provider and passes them to newInstance,
 * which calls the presenter constructor directly. newInstance can also be called on its own with
 * dependencies already in hand, skipping the providers. The factory holds no state besides the
 * providers, so whether two presenters share a dependency depends only on how each provider is
 * scoped.
 */
package com.norrino.consumer.submitpath.newproject;

import com.norrino.consumer.entity.DirectToBookNowManager;
import com.norrino.consumer.entity.NewProjectManager;
import com.norrino.consumer.logging.SRInterviewCardLogger;
import com.norrino.consumer.membership.MembershipRepository;
import com.norrino.consumer.notification.local.AbandonedCartNotificationManager;
import com.norrino.consumer.savedprojects.SavedProjectRepository;
import com.norrino.consumer.submitpath.manager.InterviewManager;
import com.norrino.library.appproperty.AppPropertyManager;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so a component can use it wherever a Provider of the presenter is
 * expected; nothing is resolved until get runs.
 */
public final class NewProjectNavigationActivityViewPresenterImpl_Factory implements Factory<NewProjectNavigationActivityViewPresenterImpl> {
  private final Provider<NewProjectManager> newProjectManagerProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<AbandonedCartNotificationManager> abandonedCartNotificationManagerProvider;

  private final Provider<SavedProjectRepository> savedProjectRepositoryProvider;

  private final Provider<MembershipRepository> membershipRepositoryProvider;

  private final Provider<DirectToBookNowManager> directToBookNowManagerProvider;

  private final Provider<AppPropertyManager> appPropertyManagerProvider;

  private final Provider<SRInterviewCardLogger> srInterviewCardLoggerProvider;

  private final Provider<InterviewManager> interviewManagerProvider;

  /**
   * Wraps the SchedulerProvider dependency itself; the field drops the usual Provider suffix, so
   * in newInstance the same name means the resolved SchedulerProvider, not this wrapper.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Only stores the providers and never calls them, so building the factory creates none of the
   * dependencies.
   */
  public NewProjectNavigationActivityViewPresenterImpl_Factory(
      Provider<NewProjectManager> newProjectManagerProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<AbandonedCartNotificationManager> abandonedCartNotificationManagerProvider,
      Provider<SavedProjectRepository> savedProjectRepositoryProvider,
      Provider<MembershipRepository> membershipRepositoryProvider,
      Provider<DirectToBookNowManager> directToBookNowManagerProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<SRInterviewCardLogger> srInterviewCardLoggerProvider,
      Provider<InterviewManager> interviewManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.newProjectManagerProvider = newProjectManagerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.abandonedCartNotificationManagerProvider = abandonedCartNotificationManagerProvider;
    this.savedProjectRepositoryProvider = savedProjectRepositoryProvider;
    this.membershipRepositoryProvider = membershipRepositoryProvider;
    this.directToBookNowManagerProvider = directToBookNowManagerProvider;
    this.appPropertyManagerProvider = appPropertyManagerProvider;
    this.srInterviewCardLoggerProvider = srInterviewCardLoggerProvider;
    this.interviewManagerProvider = interviewManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Resolves all ten providers on every call, so each get returns a new presenter; if any provider
   * throws, no presenter is built.
   */
  @Override
  public NewProjectNavigationActivityViewPresenterImpl get() {
    return newInstance(newProjectManagerProvider.get(), eventLoggerProvider.get(), abandonedCartNotificationManagerProvider.get(), savedProjectRepositoryProvider.get(), membershipRepositoryProvider.get(), directToBookNowManagerProvider.get(), appPropertyManagerProvider.get(), srInterviewCardLoggerProvider.get(), interviewManagerProvider.get(), schedulerProvider.get());
  }

  /**
   * Only forwards to the constructor, so callers can get a factory without naming the constructor.
   */
  public static NewProjectNavigationActivityViewPresenterImpl_Factory create(
      Provider<NewProjectManager> newProjectManagerProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<AbandonedCartNotificationManager> abandonedCartNotificationManagerProvider,
      Provider<SavedProjectRepository> savedProjectRepositoryProvider,
      Provider<MembershipRepository> membershipRepositoryProvider,
      Provider<DirectToBookNowManager> directToBookNowManagerProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<SRInterviewCardLogger> srInterviewCardLoggerProvider,
      Provider<InterviewManager> interviewManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new NewProjectNavigationActivityViewPresenterImpl_Factory(newProjectManagerProvider, eventLoggerProvider, abandonedCartNotificationManagerProvider, savedProjectRepositoryProvider, membershipRepositoryProvider, directToBookNowManagerProvider, appPropertyManagerProvider, srInterviewCardLoggerProvider, interviewManagerProvider, schedulerProvider);
  }

  /**
   * Builds the presenter from resolved dependencies with no checks, so null arguments reach the
   * presenter constructor unchanged; all ten parameter types differ, so putting arguments in the
   * wrong order fails to compile instead of wiring the wrong dependency.
   */
  public static NewProjectNavigationActivityViewPresenterImpl newInstance(
      NewProjectManager newProjectManager, EventLogger eventLogger,
      AbandonedCartNotificationManager abandonedCartNotificationManager,
      SavedProjectRepository savedProjectRepository, MembershipRepository membershipRepository,
      DirectToBookNowManager directToBookNowManager, AppPropertyManager appPropertyManager,
      SRInterviewCardLogger srInterviewCardLogger, InterviewManager interviewManager,
      SchedulerProvider schedulerProvider) {
    return new NewProjectNavigationActivityViewPresenterImpl(newProjectManager, eventLogger, abandonedCartNotificationManager, savedProjectRepository, membershipRepository, directToBookNowManager, appPropertyManager, srInterviewCardLogger, interviewManager, schedulerProvider);
  }
}
