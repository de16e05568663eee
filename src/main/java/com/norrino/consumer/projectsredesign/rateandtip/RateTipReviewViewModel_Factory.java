/*
 * Creates RateTipReviewViewModel objects for Dagger from eleven providers. They cover app
 * properties, two A/B test managers, project, rate-and-tip and pro managers, a bookings
 * repository, resources, an event logger, a RateThisUtility and a RateAndTipTracker. The
 * constructor and create only store these providers, and nothing is resolved until get pulls one
 * value from every provider and forwards them to newInstance. newInstance calls the view model
 * constructor directly, so code outside Dagger can build the view model with chosen dependencies.
 */
package com.norrino.consumer.projectsredesign.rateandtip;

import com.norrino.consumer.abtesting.ABTestManager;
import com.norrino.consumer.abtesting.ABTestManagerV2;
import com.norrino.consumer.appproperty.ConsumerAppPropertyManager;
import com.norrino.consumer.handy.model.HandyBookingsRepository;
import com.norrino.consumer.projectsredesign.view.ProManager;
import com.norrino.consumer.projectsredesign.view.ProjectManager;
import com.norrino.consumer.projectsredesign.view.RateAndTipManager;
import com.norrino.consumer.projectsredesign.view.RateAndTipTracker;
import com.norrino.consumer.utility.ResourceProvider;
import com.norrino.library.logging.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RateTipReviewViewModel_Factory implements Factory<RateTipReviewViewModel> {
  /**
   * Each field holds a Provider rather than the dependency itself, so building the factory does
   * not require any of the eleven dependencies to exist yet.
   */
  private final Provider<ConsumerAppPropertyManager> consumerAppPropertyManagerProvider;

  /**
   * ABTestManager and ABTestManagerV2 are separate dependencies with separate providers, and the
   * view model receives both, second and eleventh.
   */
  private final Provider<ABTestManager> abTestManagerProvider;

  private final Provider<ProjectManager> projectManagerProvider;

  private final Provider<RateAndTipManager> rateAndTipManagerProvider;

  private final Provider<HandyBookingsRepository> handyBookingsRepositoryProvider;

  /**
   * Holds a Provider whose get yields the ResourceProvider passed as the sixth constructor
   * argument.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  /**
   * RateThisUtility is in this same package, which is why it has no import.
   */
  private final Provider<RateThisUtility> rateThisUtilityProvider;

  private final Provider<RateAndTipTracker> rateAndTipTrackerProvider;

  private final Provider<ProManager> proManagerProvider;

  private final Provider<ABTestManagerV2> abTestManagerV2Provider;

  /**
   * Stores the providers in parameter order without calling them or checking them for null; a null
   * provider surfaces only later, as a NullPointerException inside get.
   */
  public RateTipReviewViewModel_Factory(
      Provider<ConsumerAppPropertyManager> consumerAppPropertyManagerProvider,
      Provider<ABTestManager> abTestManagerProvider,
      Provider<ProjectManager> projectManagerProvider,
      Provider<RateAndTipManager> rateAndTipManagerProvider,
      Provider<HandyBookingsRepository> handyBookingsRepositoryProvider,
      Provider<ResourceProvider> resourceProvider, Provider<EventLogger> eventLoggerProvider,
      Provider<RateThisUtility> rateThisUtilityProvider,
      Provider<RateAndTipTracker> rateAndTipTrackerProvider, Provider<ProManager> proManagerProvider,
      Provider<ABTestManagerV2> abTestManagerV2Provider) {
    this.consumerAppPropertyManagerProvider = consumerAppPropertyManagerProvider;
    this.abTestManagerProvider = abTestManagerProvider;
    this.projectManagerProvider = projectManagerProvider;
    this.rateAndTipManagerProvider = rateAndTipManagerProvider;
    this.handyBookingsRepositoryProvider = handyBookingsRepositoryProvider;
    this.resourceProvider = resourceProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.rateThisUtilityProvider = rateThisUtilityProvider;
    this.rateAndTipTrackerProvider = rateAndTipTrackerProvider;
    this.proManagerProvider = proManagerProvider;
    this.abTestManagerV2Provider = abTestManagerV2Provider;
  }

  @Override
  public RateTipReviewViewModel get() {
    // Resolves the eleven providers left to right in constructor order and builds a new view model
    // on each call. Whether two view models share a dependency depends on that dependency's
    // binding scope.
    return newInstance(consumerAppPropertyManagerProvider.get(), abTestManagerProvider.get(), projectManagerProvider.get(), rateAndTipManagerProvider.get(), handyBookingsRepositoryProvider.get(), resourceProvider.get(), eventLoggerProvider.get(), rateThisUtilityProvider.get(), rateAndTipTrackerProvider.get(), proManagerProvider.get(), abTestManagerV2Provider.get());
  }

  /**
   * Equivalent to the public constructor, taking the same eleven providers in the same order.
   */
  public static RateTipReviewViewModel_Factory create(
      Provider<ConsumerAppPropertyManager> consumerAppPropertyManagerProvider,
      Provider<ABTestManager> abTestManagerProvider,
      Provider<ProjectManager> projectManagerProvider,
      Provider<RateAndTipManager> rateAndTipManagerProvider,
      Provider<HandyBookingsRepository> handyBookingsRepositoryProvider,
      Provider<ResourceProvider> resourceProvider, Provider<EventLogger> eventLoggerProvider,
      Provider<RateThisUtility> rateThisUtilityProvider,
      Provider<RateAndTipTracker> rateAndTipTrackerProvider, Provider<ProManager> proManagerProvider,
      Provider<ABTestManagerV2> abTestManagerV2Provider) {
    return new RateTipReviewViewModel_Factory(consumerAppPropertyManagerProvider, abTestManagerProvider, projectManagerProvider, rateAndTipManagerProvider, handyBookingsRepositoryProvider, resourceProvider, eventLoggerProvider, rateThisUtilityProvider, rateAndTipTrackerProvider, proManagerProvider, abTestManagerV2Provider);
  }

  /**
   * Arguments pass to the constructor by position. For example, the EventLogger is seventh here,
   * seventh in get and seventh in the constructor call. Adding or reordering a constructor
   * parameter therefore needs matching changes here, in get, in create, in the constructor and in
   * the fields.
   */
  public static RateTipReviewViewModel newInstance(
      ConsumerAppPropertyManager consumerAppPropertyManager, ABTestManager abTestManager,
      ProjectManager projectManager, RateAndTipManager rateAndTipManager,
      HandyBookingsRepository handyBookingsRepository, ResourceProvider resourceProvider,
      EventLogger eventLogger, RateThisUtility rateThisUtility,
      RateAndTipTracker rateAndTipTracker, ProManager proManager,
      ABTestManagerV2 abTestManagerV2) {
    return new RateTipReviewViewModel(consumerAppPropertyManager, abTestManager, projectManager, rateAndTipManager, handyBookingsRepository, resourceProvider, eventLogger, rateThisUtility, rateAndTipTracker, proManager, abTestManagerV2);
  }
}
