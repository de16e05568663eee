/*
 * Builds RepeatBookingViewModel instances for Dagger from seven providers, one per constructor
 * argument. The constructor, or the static create method, only stores the providers. Each get call
 * reads every provider and forwards the values to newInstance, which calls the view model
 * constructor. Nothing is cached, so every get returns a new view model. The argument order
 * differs from RecommendedProjectsViewModel_Factory: the project manager comes first and the event
 * logger fourth, and a RateAndTipTracker takes the place of a SavedStateHandle.
 */
package com.norrino.consumer.projectsredesign.repeatbooking.viewmodel;

import com.norrino.consumer.handy.model.HandyBookingsRepository;
import com.norrino.consumer.projectsredesign.repository.ImminentServiceRequestRepository;
import com.norrino.consumer.projectsredesign.view.ProjectManager;
import com.norrino.consumer.projectsredesign.view.RateAndTipManager;
import com.norrino.consumer.projectsredesign.view.RateAndTipTracker;
import com.norrino.library.logging.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepeatBookingViewModel_Factory implements Factory<RepeatBookingViewModel> {
  /**
   * Providers are stored unread; their values are fetched only when get runs.
   */
  private final Provider<ProjectManager> projectManagerProvider;

  private final Provider<RateAndTipManager> rateAndTipManagerProvider;

  /**
   * This provider's value is handed to the view model's third constructor parameter.
   */
  private final Provider<RateAndTipTracker> rateAndTipTrackerProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<ImminentServiceRequestRepository> imminentServiceRequestRepositoryProvider;

  private final Provider<HandyBookingsRepository> handyBookingsRepositoryProvider;

  /**
   * The same tracker type that RecommendedProjectsViewModel_Factory receives, supplied by whatever
   * provider the caller passes in.
   */
  private final Provider<RepeatAndRecommendedTracker> repeatAndRecommendedTrackerProvider;

  public RepeatBookingViewModel_Factory(Provider<ProjectManager> projectManagerProvider,
      Provider<RateAndTipManager> rateAndTipManagerProvider,
      Provider<RateAndTipTracker> rateAndTipTrackerProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<ImminentServiceRequestRepository> imminentServiceRequestRepositoryProvider,
      Provider<HandyBookingsRepository> handyBookingsRepositoryProvider,
      Provider<RepeatAndRecommendedTracker> repeatAndRecommendedTrackerProvider) {
    this.projectManagerProvider = projectManagerProvider;
    this.rateAndTipManagerProvider = rateAndTipManagerProvider;
    this.rateAndTipTrackerProvider = rateAndTipTrackerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.imminentServiceRequestRepositoryProvider = imminentServiceRequestRepositoryProvider;
    this.handyBookingsRepositoryProvider = handyBookingsRepositoryProvider;
    this.repeatAndRecommendedTrackerProvider = repeatAndRecommendedTrackerProvider;
  }

  @Override
  public RepeatBookingViewModel get() {
    // Providers are read in constructor-parameter order, from the project manager through to the
    // tracker. All seven types differ, so a misplaced argument is a compile error, not a swapped
    // value.
    return newInstance(projectManagerProvider.get(), rateAndTipManagerProvider.get(), rateAndTipTrackerProvider.get(), eventLoggerProvider.get(), imminentServiceRequestRepositoryProvider.get(), handyBookingsRepositoryProvider.get(), repeatAndRecommendedTrackerProvider.get());
  }

  /**
   * Equivalent to calling the constructor. Each call returns a new factory holding the given
   * providers.
   */
  public static RepeatBookingViewModel_Factory create(
      Provider<ProjectManager> projectManagerProvider,
      Provider<RateAndTipManager> rateAndTipManagerProvider,
      Provider<RateAndTipTracker> rateAndTipTrackerProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<ImminentServiceRequestRepository> imminentServiceRequestRepositoryProvider,
      Provider<HandyBookingsRepository> handyBookingsRepositoryProvider,
      Provider<RepeatAndRecommendedTracker> repeatAndRecommendedTrackerProvider) {
    return new RepeatBookingViewModel_Factory(projectManagerProvider, rateAndTipManagerProvider, rateAndTipTrackerProvider, eventLoggerProvider, imminentServiceRequestRepositoryProvider, handyBookingsRepositoryProvider, repeatAndRecommendedTrackerProvider);
  }

  /**
   * Constructs the view model directly from ready dependencies. Get also goes through here, so
   * both paths build the view model identically.
   */
  public static RepeatBookingViewModel newInstance(ProjectManager projectManager,
      RateAndTipManager rateAndTipManager, RateAndTipTracker rateAndTipTracker,
      EventLogger eventLogger,
      ImminentServiceRequestRepository imminentServiceRequestRepository,
      HandyBookingsRepository handyBookingsRepository,
      RepeatAndRecommendedTracker repeatAndRecommendedTracker) {
    return new RepeatBookingViewModel(projectManager, rateAndTipManager, rateAndTipTracker, eventLogger, imminentServiceRequestRepository, handyBookingsRepository, repeatAndRecommendedTracker);
  }
}
