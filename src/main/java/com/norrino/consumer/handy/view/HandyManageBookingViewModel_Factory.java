/*
 * Builds HandyManageBookingViewModel instances for Dagger. The constructor stores ten providers.
 * Each get() call resolves one value from every provider and passes them, in constructor order, to
 * newInstance, which calls the view model constructor. create is a static route to the
 * constructor. newInstance lets a caller supply ready-made dependencies. The factory keeps no
 * instance, so each get() yields a new view model. Whether the managers, loggers and trackers it
 * receives are shared depends on each provider's binding scope.
 */
package com.norrino.consumer.handy.view;

import com.norrino.consumer.abtesting.ABTestManagerV2;
import com.norrino.consumer.consumermanager.model.ConsumerManager;
import com.norrino.consumer.projectsredesign.cancellationreasons.CancellationReasonsManager;
import com.norrino.consumer.projectsredesign.unassign.pro.UnassignProManager;
import com.norrino.consumer.projectsredesign.unassign.pro.UnassignProTracker;
import com.norrino.consumer.projectsredesign.view.ProjectManager;
import com.norrino.consumer.utility.LoadTimeLogger;
import com.norrino.consumer.utility.ResourceProvider;
import com.norrino.library.logging.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HandyManageBookingViewModel_Factory implements Factory<HandyManageBookingViewModel> {
  /**
   * One of two UnassignProManager providers; the view model takes this type as both its first and
   * its fifth parameter.
   */
  private final Provider<UnassignProManager> unassignProProvider;

  /**
   * Holds the ResourceProvider passed as the second constructor argument.
   */
  private final Provider<ResourceProvider> stringProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<LoadTimeLogger> loadTimeLoggerProvider;

  /**
   * Same type as unassignProProvider. Both may resolve to the same binding, and whether that
   * yields one shared object or two separate objects depends on the binding's scope.
   */
  private final Provider<UnassignProManager> unassignProManagerProvider;

  private final Provider<UnassignProTracker> trackerProvider;

  private final Provider<ProjectManager> projectManagerProvider;

  private final Provider<ConsumerManager> consumerManagerProvider;

  private final Provider<CancellationReasonsManager> cancellationReasonsManagerProvider;

  private final Provider<ABTestManagerV2> abTestManagerV2Provider;

  /**
   * The parameter order defines the argument order for get() and newInstance; it must stay aligned
   * with the view model constructor.
   */
  public HandyManageBookingViewModel_Factory(Provider<UnassignProManager> unassignProProvider,
      Provider<ResourceProvider> stringProvider, Provider<EventLogger> eventLoggerProvider,
      Provider<LoadTimeLogger> loadTimeLoggerProvider,
      Provider<UnassignProManager> unassignProManagerProvider,
      Provider<UnassignProTracker> trackerProvider, Provider<ProjectManager> projectManagerProvider,
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<CancellationReasonsManager> cancellationReasonsManagerProvider,
      Provider<ABTestManagerV2> abTestManagerV2Provider) {
    this.unassignProProvider = unassignProProvider;
    this.stringProvider = stringProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.loadTimeLoggerProvider = loadTimeLoggerProvider;
    this.unassignProManagerProvider = unassignProManagerProvider;
    this.trackerProvider = trackerProvider;
    this.projectManagerProvider = projectManagerProvider;
    this.consumerManagerProvider = consumerManagerProvider;
    this.cancellationReasonsManagerProvider = cancellationReasonsManagerProvider;
    this.abTestManagerV2Provider = abTestManagerV2Provider;
  }

  @Override
  public HandyManageBookingViewModel get() {
    // Resolves all ten dependencies each time, in the constructor's parameter order. A failing
    // provider aborts construction before any view model exists.
    return newInstance(unassignProProvider.get(), stringProvider.get(), eventLoggerProvider.get(), loadTimeLoggerProvider.get(), unassignProManagerProvider.get(), trackerProvider.get(), projectManagerProvider.get(), consumerManagerProvider.get(), cancellationReasonsManagerProvider.get(), abTestManagerV2Provider.get());
  }

  public static HandyManageBookingViewModel_Factory create(
      Provider<UnassignProManager> unassignProProvider, Provider<ResourceProvider> stringProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<LoadTimeLogger> loadTimeLoggerProvider,
      Provider<UnassignProManager> unassignProManagerProvider,
      Provider<UnassignProTracker> trackerProvider,
      Provider<ProjectManager> projectManagerProvider,
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<CancellationReasonsManager> cancellationReasonsManagerProvider,
      Provider<ABTestManagerV2> abTestManagerV2Provider) {
    return new HandyManageBookingViewModel_Factory(unassignProProvider, stringProvider, eventLoggerProvider, loadTimeLoggerProvider, unassignProManagerProvider, trackerProvider, projectManagerProvider, consumerManagerProvider, cancellationReasonsManagerProvider, abTestManagerV2Provider);
  }

  /**
   * Two parameters share the UnassignProManager type, so swapping unassignPro and
   * unassignProManager would still compile while passing the values into the wrong constructor
   * slots.
   */
  public static HandyManageBookingViewModel newInstance(UnassignProManager unassignPro,
      ResourceProvider stringProvider, EventLogger eventLogger,
      LoadTimeLogger loadTimeLogger, UnassignProManager unassignProManager,
      UnassignProTracker tracker, ProjectManager projectManager,
      ConsumerManager consumerManager,
      CancellationReasonsManager cancellationReasonsManager,
      ABTestManagerV2 abTestManagerV2) {
    // Pure pass-through: no dependency is checked or transformed before construction.
    return new HandyManageBookingViewModel(unassignPro, stringProvider, eventLogger, loadTimeLogger, unassignProManager, tracker, projectManager, consumerManager, cancellationReasonsManager, abTestManagerV2);
  }
}
