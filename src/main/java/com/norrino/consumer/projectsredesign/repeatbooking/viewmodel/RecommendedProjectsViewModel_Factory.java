/*
 * Builds RecommendedProjectsViewModel instances for Dagger from seven providers, one per
 * constructor argument. The constructor, or the static create method, stores the providers without
 * reading them. Each get call pulls a value from every provider and passes them to newInstance,
 * which calls the view model constructor directly. Nothing is cached here, so every get returns a
 * new view model. Whether the dependencies inside it are shared between calls is decided by each
 * provider, not by this class.
 */
package com.norrino.consumer.projectsredesign.repeatbooking.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.norrino.consumer.handy.model.HandyBookingsRepository;
import com.norrino.consumer.projectsredesign.repository.ImminentServiceRequestRepository;
import com.norrino.consumer.projectsredesign.view.ProjectManager;
import com.norrino.consumer.projectsredesign.view.RateAndTipManager;
import com.norrino.library.logging.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecommendedProjectsViewModel_Factory implements Factory<RecommendedProjectsViewModel> {
  /**
   * Providers are held instead of resolved values, so dependencies are obtained only when get
   * runs, not when the factory is built.
   */
  private final Provider<EventLogger> eventLoggerProvider;

  /**
   * The SavedStateHandle comes from its provider like the other arguments, so each view model
   * receives whatever handle that provider returns at the moment get is called.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ImminentServiceRequestRepository> imminentServiceRequestRepositoryProvider;

  private final Provider<HandyBookingsRepository> handyBookingsRepositoryProvider;

  private final Provider<ProjectManager> projectManagerProvider;

  private final Provider<RateAndTipManager> rateAndTipManagerProvider;

  /**
   * The tracker is a dependency of its own; RepeatAndRecommendedTracker_Factory can supply it, and
   * RepeatBookingViewModel_Factory takes the same kind of provider.
   */
  private final Provider<RepeatAndRecommendedTracker> repeatAndRecommendedTrackerProvider;

  public RecommendedProjectsViewModel_Factory(Provider<EventLogger> eventLoggerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ImminentServiceRequestRepository> imminentServiceRequestRepositoryProvider,
      Provider<HandyBookingsRepository> handyBookingsRepositoryProvider,
      Provider<ProjectManager> projectManagerProvider,
      Provider<RateAndTipManager> rateAndTipManagerProvider,
      Provider<RepeatAndRecommendedTracker> repeatAndRecommendedTrackerProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.imminentServiceRequestRepositoryProvider = imminentServiceRequestRepositoryProvider;
    this.handyBookingsRepositoryProvider = handyBookingsRepositoryProvider;
    this.projectManagerProvider = projectManagerProvider;
    this.rateAndTipManagerProvider = rateAndTipManagerProvider;
    this.repeatAndRecommendedTrackerProvider = repeatAndRecommendedTrackerProvider;
  }

  @Override
  public RecommendedProjectsViewModel get() {
    return newInstance(eventLoggerProvider.get(), savedStateHandleProvider.get(), imminentServiceRequestRepositoryProvider.get(), handyBookingsRepositoryProvider.get(), projectManagerProvider.get(), rateAndTipManagerProvider.get(), repeatAndRecommendedTrackerProvider.get());
  }

  /**
   * Equivalent to calling the constructor. Each call returns a new factory, and the providers are
   * stored exactly as given.
   */
  public static RecommendedProjectsViewModel_Factory create(Provider<EventLogger> eventLoggerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ImminentServiceRequestRepository> imminentServiceRequestRepositoryProvider,
      Provider<HandyBookingsRepository> handyBookingsRepositoryProvider,
      Provider<ProjectManager> projectManagerProvider,
      Provider<RateAndTipManager> rateAndTipManagerProvider,
      Provider<RepeatAndRecommendedTracker> repeatAndRecommendedTrackerProvider) {
    return new RecommendedProjectsViewModel_Factory(eventLoggerProvider, savedStateHandleProvider, imminentServiceRequestRepositoryProvider, handyBookingsRepositoryProvider, projectManagerProvider, rateAndTipManagerProvider, repeatAndRecommendedTrackerProvider);
  }

  /**
   * Lets a caller that already holds all seven dependencies build the view model without
   * providers. Because get also routes through here, both paths construct the view model the same
   * way.
   */
  public static RecommendedProjectsViewModel newInstance(EventLogger eventLogger,
      SavedStateHandle savedStateHandle,
      ImminentServiceRequestRepository imminentServiceRequestRepository,
      HandyBookingsRepository handyBookingsRepository, ProjectManager projectManager,
      RateAndTipManager rateAndTipManager, RepeatAndRecommendedTracker repeatAndRecommendedTracker) {
    return new RecommendedProjectsViewModel(eventLogger, savedStateHandle, imminentServiceRequestRepository, handyBookingsRepository, projectManager, rateAndTipManager, repeatAndRecommendedTracker);
  }
}
