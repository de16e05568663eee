/*
 * Creates PIRViewModel objects for Dagger from four providers: resources, the project manager, a
 * booking web service and a PIRTracker. The factory keeps only the providers, so nothing is
 * resolved until get runs. get then resolves each provider and passes the results to newInstance,
 * which calls the view model constructor in the same order.
 */
package com.norrino.consumer.projectsredesign.proinitiatedRescheduling;

import com.norrino.consumer.handy.model.HandyBookingWebService;
import com.norrino.consumer.projectsredesign.view.ProjectManager;
import com.norrino.consumer.utility.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PIRViewModel_Factory implements Factory<PIRViewModel> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<ProjectManager> projectManagerProvider;

  /**
   * Yields the HandyBookingWebService that becomes the constructor's third argument, named api in
   * newInstance.
   */
  private final Provider<HandyBookingWebService> apiProvider;

  private final Provider<PIRTracker> pirTrackerProvider;

  public PIRViewModel_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<ProjectManager> projectManagerProvider,
      Provider<HandyBookingWebService> apiProvider, Provider<PIRTracker> pirTrackerProvider) {
    this.resourceProvider = resourceProvider;
    this.projectManagerProvider = projectManagerProvider;
    this.apiProvider = apiProvider;
    // Stores providers without calling them or checking them for null; a null provider only fails
    // with a NullPointerException once get calls it.
    this.pirTrackerProvider = pirTrackerProvider;
  }

  @Override
  public PIRViewModel get() {
    // All four providers are resolved on every call. A scoped binding hands each new view model
    // the same shared object, while an unscoped one creates a fresh object per view model.
    return newInstance(resourceProvider.get(), projectManagerProvider.get(), apiProvider.get(), pirTrackerProvider.get());
  }

  public static PIRViewModel_Factory create(Provider<ResourceProvider> resourceProvider,
      Provider<ProjectManager> projectManagerProvider,
      Provider<HandyBookingWebService> apiProvider, Provider<PIRTracker> pirTrackerProvider) {
    return new PIRViewModel_Factory(resourceProvider, projectManagerProvider, apiProvider, pirTrackerProvider);
  }

  /**
   * Arguments pass to the constructor by position: resources first, project manager second, api
   * third, tracker fourth. Adding a constructor parameter means updating this list, get, create
   * and the fields to match.
   */
  public static PIRViewModel newInstance(ResourceProvider resourceProvider,
      ProjectManager projectManager, HandyBookingWebService api, PIRTracker pirTracker) {
    return new PIRViewModel(resourceProvider, projectManager, api, pirTracker);
  }
}
