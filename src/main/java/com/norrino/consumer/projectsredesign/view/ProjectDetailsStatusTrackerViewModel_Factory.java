/*
 * Builds ProjectDetailsStatusTrackerViewModel objects from four dependencies. The constructor or
 * create stores one Provider for each dependency. Each get call asks every provider for a value,
 * in constructor order, and passes the four values to newInstance, which calls the view model's
 * constructor. Nothing is cached, so each get returns a new view model.
 */
package com.norrino.consumer.projectsredesign.view;

import com.norrino.consumer.abtesting.ABTestManager;
import com.norrino.consumer.appproperty.ConsumerAppPropertyManager;
import com.norrino.consumer.utility.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProjectDetailsStatusTrackerViewModel_Factory implements Factory<ProjectDetailsStatusTrackerViewModel> {
  /**
   * Providers are kept instead of values, so nothing is resolved until get runs. Whether two get
   * calls share one ProjectManager depends on the binding behind this provider, not on this class.
   */
  private final Provider<ProjectManager> pmProvider;

  private final Provider<ABTestManager> abTestManagerProvider;

  private final Provider<ConsumerAppPropertyManager> consumerAppPropertyManagerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public ProjectDetailsStatusTrackerViewModel_Factory(Provider<ProjectManager> pmProvider,
      Provider<ABTestManager> abTestManagerProvider,
      Provider<ConsumerAppPropertyManager> consumerAppPropertyManagerProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.pmProvider = pmProvider;
    this.abTestManagerProvider = abTestManagerProvider;
    this.consumerAppPropertyManagerProvider = consumerAppPropertyManagerProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public ProjectDetailsStatusTrackerViewModel get() {
    // The arguments are positional and must stay in the same order as newInstance's parameters.
    return newInstance(pmProvider.get(), abTestManagerProvider.get(), consumerAppPropertyManagerProvider.get(), resourceProvider.get());
  }

  public static ProjectDetailsStatusTrackerViewModel_Factory create(
      Provider<ProjectManager> pmProvider, Provider<ABTestManager> abTestManagerProvider,
      Provider<ConsumerAppPropertyManager> consumerAppPropertyManagerProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new ProjectDetailsStatusTrackerViewModel_Factory(pmProvider, abTestManagerProvider, consumerAppPropertyManagerProvider, resourceProvider);
  }

  public static ProjectDetailsStatusTrackerViewModel newInstance(ProjectManager pm,
      ABTestManager abTestManager, ConsumerAppPropertyManager consumerAppPropertyManager,
      ResourceProvider resourceProvider) {
    return new ProjectDetailsStatusTrackerViewModel(pm, abTestManager, consumerAppPropertyManager, resourceProvider);
  }
}
