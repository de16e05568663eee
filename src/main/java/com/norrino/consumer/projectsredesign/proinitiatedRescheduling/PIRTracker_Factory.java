/*
 * Creates PIRTracker objects for Dagger from two stored providers, an EventLogger and a
 * ProjectManager. create and the constructor only keep the providers; get resolves both and
 * forwards them to newInstance. newInstance calls the PIRTracker constructor directly, so code
 * outside Dagger can also build a tracker from chosen dependencies.
 */
package com.norrino.consumer.projectsredesign.proinitiatedRescheduling;

import com.norrino.consumer.projectsredesign.view.ProjectManager;
import com.norrino.library.logging.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PIRTracker_Factory implements Factory<PIRTracker> {
  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<ProjectManager> projectManagerProvider;

  public PIRTracker_Factory(Provider<EventLogger> eventLoggerProvider,
      Provider<ProjectManager> projectManagerProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
    this.projectManagerProvider = projectManagerProvider;
  }

  @Override
  public PIRTracker get() {
    // The logger is resolved before the project manager, matching the constructor's parameter
    // order, and each call builds a new PIRTracker.
    return newInstance(eventLoggerProvider.get(), projectManagerProvider.get());
  }

  public static PIRTracker_Factory create(Provider<EventLogger> eventLoggerProvider,
      Provider<ProjectManager> projectManagerProvider) {
    return new PIRTracker_Factory(eventLoggerProvider, projectManagerProvider);
  }

  public static PIRTracker newInstance(EventLogger eventLogger, ProjectManager projectManager) {
    return new PIRTracker(eventLogger, projectManager);
  }
}
