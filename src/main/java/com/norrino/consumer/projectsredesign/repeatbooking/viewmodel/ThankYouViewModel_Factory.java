/*
 * Builds ThankYouViewModel instances for Dagger from four providers: a project manager, a
 * rate-and-tip manager, an app property manager and a rate-and-tip tracker. The providers are
 * stored at construction, and every get call reads all four and passes them to newInstance.
 * Nothing is cached, so each get returns a new view model.
 */
package com.norrino.consumer.projectsredesign.repeatbooking.viewmodel;

import com.norrino.consumer.appproperty.ConsumerAppPropertyManager;
import com.norrino.consumer.projectsredesign.view.ProjectManager;
import com.norrino.consumer.projectsredesign.view.RateAndTipManager;
import com.norrino.consumer.projectsredesign.view.RateAndTipTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThankYouViewModel_Factory implements Factory<ThankYouViewModel> {
  /**
   * Providers are kept unread until get runs, so dependencies are resolved per view model.
   */
  private final Provider<ProjectManager> projectManagerProvider;

  private final Provider<RateAndTipManager> rateAndTipManagerProvider;

  /**
   * Of the three view model factories here, only this one receives a ConsumerAppPropertyManager,
   * which is passed as the third constructor argument.
   */
  private final Provider<ConsumerAppPropertyManager> consumerAppPropertyManagerProvider;

  private final Provider<RateAndTipTracker> rateAndTipTrackerProvider;

  public ThankYouViewModel_Factory(Provider<ProjectManager> projectManagerProvider,
      Provider<RateAndTipManager> rateAndTipManagerProvider,
      Provider<ConsumerAppPropertyManager> consumerAppPropertyManagerProvider,
      Provider<RateAndTipTracker> rateAndTipTrackerProvider) {
    this.projectManagerProvider = projectManagerProvider;
    this.rateAndTipManagerProvider = rateAndTipManagerProvider;
    this.consumerAppPropertyManagerProvider = consumerAppPropertyManagerProvider;
    this.rateAndTipTrackerProvider = rateAndTipTrackerProvider;
  }

  @Override
  public ThankYouViewModel get() {
    // Reads the providers in parameter order. The four types are distinct, so reordering them
    // would not compile.
    return newInstance(projectManagerProvider.get(), rateAndTipManagerProvider.get(), consumerAppPropertyManagerProvider.get(), rateAndTipTrackerProvider.get());
  }

  /**
   * Equivalent to the constructor. Each call returns a new factory.
   */
  public static ThankYouViewModel_Factory create(Provider<ProjectManager> projectManagerProvider,
      Provider<RateAndTipManager> rateAndTipManagerProvider,
      Provider<ConsumerAppPropertyManager> consumerAppPropertyManagerProvider,
      Provider<RateAndTipTracker> rateAndTipTrackerProvider) {
    return new ThankYouViewModel_Factory(projectManagerProvider, rateAndTipManagerProvider, consumerAppPropertyManagerProvider, rateAndTipTrackerProvider);
  }

  /**
   * Builds the view model from dependencies already in hand. Get uses this same path.
   */
  public static ThankYouViewModel newInstance(ProjectManager projectManager,
      RateAndTipManager rateAndTipManager,
      ConsumerAppPropertyManager consumerAppPropertyManager,
      RateAndTipTracker rateAndTipTracker) {
    return new ThankYouViewModel(projectManager, rateAndTipManager, consumerAppPropertyManager, rateAndTipTracker);
  }
}
