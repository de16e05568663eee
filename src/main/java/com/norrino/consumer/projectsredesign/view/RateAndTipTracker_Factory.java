/*
 * Assembles RateAndTipTracker objects from an EventLogger, a ProjectManager and a
 * RateAndTipManager. The constructor or create stores the three providers. Each get resolves all
 * three, in that order, and passes them to newInstance and then to the tracker's constructor.
 * ProjectManager_Factory and RateAndTipManager_Factory in this package create the ProjectManager
 * and RateAndTipManager types used here.
 */
package com.norrino.consumer.projectsredesign.view;

import com.norrino.library.logging.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RateAndTipTracker_Factory implements Factory<RateAndTipTracker> {
  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<ProjectManager> projectManagerProvider;

  private final Provider<RateAndTipManager> rateAndTipManagerProvider;

  public RateAndTipTracker_Factory(Provider<EventLogger> eventLoggerProvider,
      Provider<ProjectManager> projectManagerProvider,
      Provider<RateAndTipManager> rateAndTipManagerProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
    this.projectManagerProvider = projectManagerProvider;
    this.rateAndTipManagerProvider = rateAndTipManagerProvider;
  }

  @Override
  public RateAndTipTracker get() {
    // No tracker is cached, so every call builds a new one.
    return newInstance(eventLoggerProvider.get(), projectManagerProvider.get(), rateAndTipManagerProvider.get());
  }

  public static RateAndTipTracker_Factory create(Provider<EventLogger> eventLoggerProvider,
      Provider<ProjectManager> projectManagerProvider,
      Provider<RateAndTipManager> rateAndTipManagerProvider) {
    return new RateAndTipTracker_Factory(eventLoggerProvider, projectManagerProvider, rateAndTipManagerProvider);
  }

  public static RateAndTipTracker newInstance(EventLogger eventLogger,
      ProjectManager projectManager, RateAndTipManager rateAndTipManager) {
    return new RateAndTipTracker(eventLogger, projectManager, rateAndTipManager);
  }
}
