/*
 * Builds ProjectDetailsPresenter instances that depend only on an EventLogger. get resolves the
 * logger from the stored provider and passes it to newInstance, which calls the constructor. Every
 * get therefore produces a separate presenter.
 */
package com.norrino.consumer.payapro.view;

import com.norrino.library.logging.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProjectDetailsPresenter_Factory implements Factory<ProjectDetailsPresenter> {
  private final Provider<EventLogger> eventLoggerProvider;

  public ProjectDetailsPresenter_Factory(Provider<EventLogger> eventLoggerProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public ProjectDetailsPresenter get() {
    return newInstance(eventLoggerProvider.get());
  }

  public static ProjectDetailsPresenter_Factory create(Provider<EventLogger> eventLoggerProvider) {
    return new ProjectDetailsPresenter_Factory(eventLoggerProvider);
  }

  public static ProjectDetailsPresenter newInstance(EventLogger eventLogger) {
    return new ProjectDetailsPresenter(eventLogger);
  }
}
