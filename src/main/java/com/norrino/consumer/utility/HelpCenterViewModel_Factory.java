/*
 * Builds HelpCenterViewModel objects for Dagger from four providers: an EventLogger, a
 * ResourceProvider, a ConsumerAppPropertyManager and a SavedStateHandle. create stores them, get
 * pulls one value from each and passes them to newInstance in constructor order, and newInstance
 * calls the constructor, so each get yields a new view model.
 */
package com.norrino.consumer.utility;

import androidx.lifecycle.SavedStateHandle;

import com.norrino.consumer.appproperty.ConsumerAppPropertyManager;
import com.norrino.library.logging.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpCenterViewModel_Factory implements Factory<HelpCenterViewModel> {
  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<ConsumerAppPropertyManager> consumerAppPropertyManagerProvider;

  /**
   * Supplies the SavedStateHandle; because get asks it on every call, each new view model receives
   * whatever handle the provider returns at that moment.
   */
  private final Provider<SavedStateHandle> stateProvider;

  public HelpCenterViewModel_Factory(Provider<EventLogger> eventLoggerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ConsumerAppPropertyManager> consumerAppPropertyManagerProvider,
      Provider<SavedStateHandle> stateProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
    this.resourceProvider = resourceProvider;
    this.consumerAppPropertyManagerProvider = consumerAppPropertyManagerProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public HelpCenterViewModel get() {
    return newInstance(eventLoggerProvider.get(), resourceProvider.get(), consumerAppPropertyManagerProvider.get(), stateProvider.get());
  }

  public static HelpCenterViewModel_Factory create(Provider<EventLogger> eventLoggerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ConsumerAppPropertyManager> consumerAppPropertyManagerProvider,
      Provider<SavedStateHandle> stateProvider) {
    return new HelpCenterViewModel_Factory(eventLoggerProvider, resourceProvider, consumerAppPropertyManagerProvider, stateProvider);
  }

  /**
   * The argument order must match the constructor: logger, resources, property manager, then saved
   * state.
   */
  public static HelpCenterViewModel newInstance(EventLogger eventLogger,
      ResourceProvider resourceProvider, ConsumerAppPropertyManager consumerAppPropertyManager,
      SavedStateHandle state) {
    return new HelpCenterViewModel(eventLogger, resourceProvider, consumerAppPropertyManager, state);
  }
}
