/*
 * Builds an IBSchedulingViewModel from five providers: event logger, authentication repository,
 * instant booking web service, resource provider and a SavedStateHandle. get() resolves each one
 * on every call and passes them positionally to newInstance, so each call returns a new view
 * model. create only wraps the providers, and newInstance constructs from values already in hand.
 */
package com.norrino.consumer.submitpath.ccbooking.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.utility.ResourceProvider;
import com.norrino.consumer.webservice.instantbooking.InstantBookingFlowWebservice;
import com.norrino.library.logging.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IBSchedulingViewModel_Factory implements Factory<IBSchedulingViewModel> {
  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<InstantBookingFlowWebservice> instantBookingFlowWebserviceProvider;

  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Resolved last in get(), as the view model constructor's final argument.
   */
  private final Provider<SavedStateHandle> stateProvider;

  /**
   * Only stores providers; nothing is created until get() runs.
   */
  public IBSchedulingViewModel_Factory(Provider<EventLogger> eventLoggerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<InstantBookingFlowWebservice> instantBookingFlowWebserviceProvider,
      Provider<ResourceProvider> resourceProvider, Provider<SavedStateHandle> stateProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.instantBookingFlowWebserviceProvider = instantBookingFlowWebserviceProvider;
    this.resourceProvider = resourceProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public IBSchedulingViewModel get() {
    // Arguments are positional. Since all five types differ, a wrong order fails to compile rather
    // than passing the wrong value.
    return newInstance(eventLoggerProvider.get(), authenticationRepositoryProvider.get(), instantBookingFlowWebserviceProvider.get(), resourceProvider.get(), stateProvider.get());
  }

  public static IBSchedulingViewModel_Factory create(Provider<EventLogger> eventLoggerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<InstantBookingFlowWebservice> instantBookingFlowWebserviceProvider,
      Provider<ResourceProvider> resourceProvider, Provider<SavedStateHandle> stateProvider) {
    // Returns a new factory on each call; nothing is cached.
    return new IBSchedulingViewModel_Factory(eventLoggerProvider, authenticationRepositoryProvider, instantBookingFlowWebserviceProvider, resourceProvider, stateProvider);
  }

  /**
   * Builds the view model from ready values without touching any provider. Its parameters mirror
   * the view model constructor's.
   */
  public static IBSchedulingViewModel newInstance(EventLogger eventLogger,
      AuthenticationRepository authenticationRepository,
      InstantBookingFlowWebservice instantBookingFlowWebservice,
      ResourceProvider resourceProvider, SavedStateHandle state) {
    return new IBSchedulingViewModel(eventLogger, authenticationRepository, instantBookingFlowWebservice, resourceProvider, state);
  }
}
