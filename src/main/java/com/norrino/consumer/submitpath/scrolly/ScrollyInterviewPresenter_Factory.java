/*
 * Creates ScrollyInterviewPresenter objects for Dagger from twelve dependency providers. The
 * constructor and create store the providers unchanged. get() resolves all twelve in declaration
 * order and hands them to newInstance, which calls the presenter constructor with the same twelve
 * arguments in the same order. Each get() yields a new presenter; whether the dependencies inside
 * are shared depends on how each provider is scoped.
 */
package com.norrino.consumer.submitpath.scrolly;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.abtesting.ABTestManager;
import com.norrino.consumer.entity.DirectToBookNowManager;
import com.norrino.consumer.entity.NewProjectManager;
import com.norrino.consumer.logging.SRInterviewCardLogger;
import com.norrino.consumer.membership.MembershipRepository;
import com.norrino.consumer.savedprojects.SavedProjectRepository;
import com.norrino.consumer.submitpath.manager.BestMatchManager;
import com.norrino.consumer.submitpath.manager.InterviewManager;
import com.norrino.library.appproperty.AppPropertyManager;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Factory, so Dagger can call get() wherever a ScrollyInterviewPresenter is needed; the
 * factory itself keeps no presenter.
 */
public final class ScrollyInterviewPresenter_Factory implements Factory<ScrollyInterviewPresenter> {
  private final Provider<NewProjectManager> newProjectManagerProvider;

  /**
   * The general EventLogger; SRInterviewCardLogger below is a separate type with its own provider
   * and constructor slot.
   */
  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<SavedProjectRepository> savedProjectRepositoryProvider;

  /**
   * Holds a javax.inject.Provider of SchedulerProvider, so schedulerProvider.get() yields the
   * SchedulerProvider itself.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Typed for BestMatchManager, which is what Dagger binds here; the value reaches the presenter
   * as its sixth argument, presubmitBronzeManager.
   */
  private final Provider<BestMatchManager> presubmitBronzeManagerProvider;

  private final Provider<ABTestManager> abTestManagerProvider;

  private final Provider<InterviewManager> interviewManagerProvider;

  private final Provider<MembershipRepository> membershipRepositoryProvider;

  private final Provider<DirectToBookNowManager> directToBookNowManagerProvider;

  /**
   * Feeds the eleventh constructor argument; like every field here, it is final and set once by
   * the constructor.
   */
  private final Provider<SRInterviewCardLogger> srInterviewCardLoggerProvider;

  private final Provider<AppPropertyManager> appPropertyManagerProvider;

  /**
   * Only stores the twelve providers; nothing is resolved until get(), so building the factory
   * asks nothing of its dependencies.
   */
  public ScrollyInterviewPresenter_Factory(Provider<NewProjectManager> newProjectManagerProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<SavedProjectRepository> savedProjectRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<BestMatchManager> presubmitBronzeManagerProvider,
      Provider<ABTestManager> abTestManagerProvider,
      Provider<InterviewManager> interviewManagerProvider,
      Provider<MembershipRepository> membershipRepositoryProvider,
      Provider<DirectToBookNowManager> directToBookNowManagerProvider,
      Provider<SRInterviewCardLogger> srInterviewCardLoggerProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider) {
    this.newProjectManagerProvider = newProjectManagerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.savedProjectRepositoryProvider = savedProjectRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.presubmitBronzeManagerProvider = presubmitBronzeManagerProvider;
    this.abTestManagerProvider = abTestManagerProvider;
    this.interviewManagerProvider = interviewManagerProvider;
    this.membershipRepositoryProvider = membershipRepositoryProvider;
    this.directToBookNowManagerProvider = directToBookNowManagerProvider;
    this.srInterviewCardLoggerProvider = srInterviewCardLoggerProvider;
    this.appPropertyManagerProvider = appPropertyManagerProvider;
  }

  @Override
  public ScrollyInterviewPresenter get() {
    // Resolves every provider on each call; an exception from any provider stops creation and no
    // presenter is returned.
    return newInstance(newProjectManagerProvider.get(), eventLoggerProvider.get(), authenticationRepositoryProvider.get(), savedProjectRepositoryProvider.get(), schedulerProvider.get(), presubmitBronzeManagerProvider.get(), abTestManagerProvider.get(), interviewManagerProvider.get(), membershipRepositoryProvider.get(), directToBookNowManagerProvider.get(), srInterviewCardLoggerProvider.get(), appPropertyManagerProvider.get());
  }

  /**
   * Equivalent to the constructor; each call returns a new factory, so separately made factories
   * share nothing beyond the providers passed in.
   */
  public static ScrollyInterviewPresenter_Factory create(
      Provider<NewProjectManager> newProjectManagerProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<SavedProjectRepository> savedProjectRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<BestMatchManager> presubmitBronzeManagerProvider,
      Provider<ABTestManager> abTestManagerProvider,
      Provider<InterviewManager> interviewManagerProvider,
      Provider<MembershipRepository> membershipRepositoryProvider,
      Provider<DirectToBookNowManager> directToBookNowManagerProvider,
      Provider<SRInterviewCardLogger> srInterviewCardLoggerProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider) {
    return new ScrollyInterviewPresenter_Factory(newProjectManagerProvider, eventLoggerProvider, authenticationRepositoryProvider, savedProjectRepositoryProvider, schedulerProvider, presubmitBronzeManagerProvider, abTestManagerProvider, interviewManagerProvider, membershipRepositoryProvider, directToBookNowManagerProvider, srInterviewCardLoggerProvider, appPropertyManagerProvider);
  }

  /**
   * Builds a presenter from ready objects with no providers involved; the arguments go to the
   * constructor in the order received, and none is checked for null here.
   */
  public static ScrollyInterviewPresenter newInstance(NewProjectManager newProjectManager,
      EventLogger eventLogger, AuthenticationRepository authenticationRepository,
      SavedProjectRepository savedProjectRepository, SchedulerProvider schedulerProvider,
      BestMatchManager presubmitBronzeManager, ABTestManager abTestManager,
      InterviewManager interviewManager, MembershipRepository membershipRepository,
      DirectToBookNowManager directToBookNowManager, SRInterviewCardLogger srInterviewCardLogger,
      AppPropertyManager appPropertyManager) {
    return new ScrollyInterviewPresenter(newProjectManager, eventLogger, authenticationRepository, savedProjectRepository, schedulerProvider, presubmitBronzeManager, abTestManager, interviewManager, membershipRepository, directToBookNowManager, srInterviewCardLogger, appPropertyManager);
  }
}
