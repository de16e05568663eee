/*
 * Creates ShareMoreReviewViewModel objects for Dagger from six providers: the rate-and-tip manager
 * and tracker, the project manager, resources, a bookings repository and app properties. The
 * providers are stored unresolved. get resolves each one and passes the results to newInstance,
 * which calls the constructor, so every get returns a new view model. Unlike
 * RateTipReviewViewModel_Factory, this factory takes no A/B test managers, no event logger, no
 * RateThisUtility and no pro manager.
 */
package com.norrino.consumer.projectsredesign.rateandtip;

import com.norrino.consumer.appproperty.ConsumerAppPropertyManager;
import com.norrino.consumer.handy.model.HandyBookingsRepository;
import com.norrino.consumer.projectsredesign.view.ProjectManager;
import com.norrino.consumer.projectsredesign.view.RateAndTipManager;
import com.norrino.consumer.projectsredesign.view.RateAndTipTracker;
import com.norrino.consumer.utility.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareMoreReviewViewModel_Factory implements Factory<ShareMoreReviewViewModel> {
  private final Provider<RateAndTipManager> rateAndTipManagerProvider;

  private final Provider<RateAndTipTracker> rateAndTipTrackerProvider;

  private final Provider<ProjectManager> projectManagerProvider;

  /**
   * Yields the ResourceProvider passed as the fourth constructor argument, which newInstance names
   * resources.
   */
  private final Provider<ResourceProvider> resourcesProvider;

  /**
   * Yields the HandyBookingsRepository passed as the fifth constructor argument, which newInstance
   * names repo.
   */
  private final Provider<HandyBookingsRepository> repoProvider;

  private final Provider<ConsumerAppPropertyManager> consumerAppPropertyManagerProvider;

  /**
   * Only keeps the providers, so no dependency is created until get runs. A null provider is not
   * caught here and fails as a NullPointerException inside get.
   */
  public ShareMoreReviewViewModel_Factory(Provider<RateAndTipManager> rateAndTipManagerProvider,
      Provider<RateAndTipTracker> rateAndTipTrackerProvider,
      Provider<ProjectManager> projectManagerProvider,
      Provider<ResourceProvider> resourcesProvider,
      Provider<HandyBookingsRepository> repoProvider,
      Provider<ConsumerAppPropertyManager> consumerAppPropertyManagerProvider) {
    this.rateAndTipManagerProvider = rateAndTipManagerProvider;
    this.rateAndTipTrackerProvider = rateAndTipTrackerProvider;
    this.projectManagerProvider = projectManagerProvider;
    this.resourcesProvider = resourcesProvider;
    this.repoProvider = repoProvider;
    this.consumerAppPropertyManagerProvider = consumerAppPropertyManagerProvider;
  }

  @Override
  public ShareMoreReviewViewModel get() {
    // Resolution follows constructor order: manager, tracker, project manager, resources,
    // repository, then app properties. Each call resolves all six providers again.
    return newInstance(rateAndTipManagerProvider.get(), rateAndTipTrackerProvider.get(), projectManagerProvider.get(), resourcesProvider.get(), repoProvider.get(), consumerAppPropertyManagerProvider.get());
  }

  /**
   * Equivalent to the public constructor, taking the same six providers in the same order.
   */
  public static ShareMoreReviewViewModel_Factory create(
      Provider<RateAndTipManager> rateAndTipManagerProvider,
      Provider<RateAndTipTracker> rateAndTipTrackerProvider,
      Provider<ProjectManager> projectManagerProvider,
      Provider<ResourceProvider> resourcesProvider,
      Provider<HandyBookingsRepository> repoProvider,
      Provider<ConsumerAppPropertyManager> consumerAppPropertyManagerProvider) {
    return new ShareMoreReviewViewModel_Factory(rateAndTipManagerProvider, rateAndTipTrackerProvider, projectManagerProvider, resourcesProvider, repoProvider, consumerAppPropertyManagerProvider);
  }

  /**
   * get, create and the constructor call all rely on these positions, so a new dependency must be
   * added at the same index in each of them.
   */
  public static ShareMoreReviewViewModel newInstance(RateAndTipManager rateAndTipManager,
      RateAndTipTracker rateAndTipTracker, ProjectManager projectManager,
      ResourceProvider resources, HandyBookingsRepository repo,
      ConsumerAppPropertyManager consumerAppPropertyManager) {
    return new ShareMoreReviewViewModel(rateAndTipManager, rateAndTipTracker, projectManager, resources, repo, consumerAppPropertyManager);
  }
}
