/*
 * Builds InterviewViewModel instances for Dagger from twelve dependency providers. The constructor
 * only stores the providers, and nothing is resolved until get() runs. get() then asks each
 * provider for a value in a fixed order and hands the results to newInstance, which calls the view
 * model's constructor. create is a static equivalent of the constructor, and newInstance can also
 * be called directly with ready-made dependencies. Each of the twelve parameters has a distinct
 * type, so the argument order in get, create and newInstance must match the view model's
 * constructor or the code stops compiling.
 */
package com.norrino.consumer.submitpath.fragments;

import com.norrino.consumer.abtesting.ABTestManager;
import com.norrino.consumer.abtesting.ABTestManagerV2;
import com.norrino.consumer.entity.NewProjectManager;
import com.norrino.consumer.logging.SRInterviewCardLogger;
import com.norrino.consumer.membership.MembershipRepository;
import com.norrino.consumer.savedprojects.SavedProjectRepository;
import com.norrino.consumer.submitpath.manager.InterviewManager;
import com.norrino.consumer.webservice.srpath.repository.ServiceRequestInterviewRepository;
import com.norrino.consumer.webservice.task.TaskManager;
import com.norrino.library.appproperty.AppPropertyManager;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() call builds a new view model, and the factory keeps no instance between calls.
 */
public final class InterviewViewModel_Factory implements Factory<InterviewViewModel> {
  /**
   * The providers are held unresolved, so each view model receives whatever its provider returns
   * at the moment get() runs.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<ServiceRequestInterviewRepository> srInterviewRepositoryProvider;

  private final Provider<SavedProjectRepository> savedProjectRepositoryProvider;

  private final Provider<NewProjectManager> newProjectManagerProvider;

  private final Provider<TaskManager> taskManagerProvider;

  private final Provider<InterviewManager> interviewManagerProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<ABTestManager> abTestManagerProvider;

  private final Provider<MembershipRepository> membershipRepositoryProvider;

  private final Provider<SRInterviewCardLogger> srInterviewCardLoggerProvider;

  private final Provider<AppPropertyManager> appPropertyManagerProvider;

  private final Provider<ABTestManagerV2> abTestManagerV2Provider;

  public InterviewViewModel_Factory(Provider<SchedulerProvider> schedulerProvider,
      Provider<ServiceRequestInterviewRepository> srInterviewRepositoryProvider,
      Provider<SavedProjectRepository> savedProjectRepositoryProvider,
      Provider<NewProjectManager> newProjectManagerProvider,
      Provider<TaskManager> taskManagerProvider,
      Provider<InterviewManager> interviewManagerProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<ABTestManager> abTestManagerProvider,
      Provider<MembershipRepository> membershipRepositoryProvider,
      Provider<SRInterviewCardLogger> srInterviewCardLoggerProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<ABTestManagerV2> abTestManagerV2Provider) {
    this.schedulerProvider = schedulerProvider;
    this.srInterviewRepositoryProvider = srInterviewRepositoryProvider;
    this.savedProjectRepositoryProvider = savedProjectRepositoryProvider;
    this.newProjectManagerProvider = newProjectManagerProvider;
    this.taskManagerProvider = taskManagerProvider;
    this.interviewManagerProvider = interviewManagerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.abTestManagerProvider = abTestManagerProvider;
    this.membershipRepositoryProvider = membershipRepositoryProvider;
    this.srInterviewCardLoggerProvider = srInterviewCardLoggerProvider;
    this.appPropertyManagerProvider = appPropertyManagerProvider;
    this.abTestManagerV2Provider = abTestManagerV2Provider;
  }

  @Override
  public InterviewViewModel get() {
    // Calls get() on all twelve providers, in parameter order, on every invocation; if any
    // provider throws, the exception propagates and no view model is built.
    return newInstance(schedulerProvider.get(), srInterviewRepositoryProvider.get(), savedProjectRepositoryProvider.get(), newProjectManagerProvider.get(), taskManagerProvider.get(), interviewManagerProvider.get(), eventLoggerProvider.get(), abTestManagerProvider.get(), membershipRepositoryProvider.get(), srInterviewCardLoggerProvider.get(), appPropertyManagerProvider.get(), abTestManagerV2Provider.get());
  }

  /**
   * Only forwards to the constructor and does no checks, so a null provider fails later, when
   * get() dereferences it.
   */
  public static InterviewViewModel_Factory create(Provider<SchedulerProvider> schedulerProvider,
      Provider<ServiceRequestInterviewRepository> srInterviewRepositoryProvider,
      Provider<SavedProjectRepository> savedProjectRepositoryProvider,
      Provider<NewProjectManager> newProjectManagerProvider,
      Provider<TaskManager> taskManagerProvider,
      Provider<InterviewManager> interviewManagerProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<ABTestManager> abTestManagerProvider,
      Provider<MembershipRepository> membershipRepositoryProvider,
      Provider<SRInterviewCardLogger> srInterviewCardLoggerProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<ABTestManagerV2> abTestManagerV2Provider) {
    return new InterviewViewModel_Factory(schedulerProvider, srInterviewRepositoryProvider, savedProjectRepositoryProvider, newProjectManagerProvider, taskManagerProvider, interviewManagerProvider, eventLoggerProvider, abTestManagerProvider, membershipRepositoryProvider, srInterviewCardLoggerProvider, appPropertyManagerProvider, abTestManagerV2Provider);
  }

  /**
   * Skips the providers entirely and adds nothing beyond forwarding the given dependencies to the
   * constructor.
   */
  public static InterviewViewModel newInstance(SchedulerProvider schedulerProvider,
      ServiceRequestInterviewRepository srInterviewRepository,
      SavedProjectRepository savedProjectRepository, NewProjectManager newProjectManager,
      TaskManager taskManager, InterviewManager interviewManager, EventLogger eventLogger,
      ABTestManager abTestManager, MembershipRepository membershipRepository,
      SRInterviewCardLogger srInterviewCardLogger, AppPropertyManager appPropertyManager,
      ABTestManagerV2 abTestManagerV2) {
    return new InterviewViewModel(schedulerProvider, srInterviewRepository, savedProjectRepository, newProjectManager, taskManager, interviewManager, eventLogger, abTestManager, membershipRepository, srInterviewCardLogger, appPropertyManager, abTestManagerV2);
  }
}
