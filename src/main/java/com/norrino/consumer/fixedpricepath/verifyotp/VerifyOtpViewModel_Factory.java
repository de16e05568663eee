/*
 * Builds VerifyOtpViewModel instances for Dagger from nine providers, covering saved state,
 * bookings, verification, resources, tracking, membership, logging and project dependencies. The
 * constructor or create stores the providers. get then reads one value from each provider and
 * passes all nine to newInstance, which calls the VerifyOtpViewModel constructor. VerifyOtpTracker
 * arrives through a provider, so a VerifyOtpTracker_Factory can stand behind
 * verifyOtpTrackerProvider and supply each view model with its own tracker.
 */
package com.norrino.consumer.fixedpricepath.verifyotp;

import androidx.lifecycle.SavedStateHandle;

import com.norrino.consumer.entity.NewProjectManager;
import com.norrino.consumer.handy.model.HandyBookingsRepository;
import com.norrino.consumer.membership.MembershipCachingRepository;
import com.norrino.consumer.membership.MembershipRepository;
import com.norrino.consumer.utility.ResourceProvider;
import com.norrino.library.logging.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VerifyOtpViewModel_Factory implements Factory<VerifyOtpViewModel> {
  // Each field holds a provider, not a value, so dependencies are resolved when get runs rather
  // than when the factory is built.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<HandyBookingsRepository> handyBookingsRepositoryProvider;

  private final Provider<TwilioVerifyRepository> twilioVerifyRepositoryProvider;

  // Named after the constructor parameter resources; it supplies ResourceProvider instances.
  private final Provider<ResourceProvider> resourcesProvider;

  private final Provider<VerifyOtpTracker> verifyOtpTrackerProvider;

  private final Provider<MembershipRepository> membershipRepositoryProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<MembershipCachingRepository> membershipCachingRepositoryProvider;

  private final Provider<NewProjectManager> newProjectManagerProvider;

  // Parameter order here, in create and in newInstance must stay aligned; the nine provider types
  // are all distinct, so swapping two provider arguments fails to compile.
  public VerifyOtpViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<HandyBookingsRepository> handyBookingsRepositoryProvider,
      Provider<TwilioVerifyRepository> twilioVerifyRepositoryProvider,
      Provider<ResourceProvider> resourcesProvider,
      Provider<VerifyOtpTracker> verifyOtpTrackerProvider,
      Provider<MembershipRepository> membershipRepositoryProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<MembershipCachingRepository> membershipCachingRepositoryProvider,
      Provider<NewProjectManager> newProjectManagerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.handyBookingsRepositoryProvider = handyBookingsRepositoryProvider;
    this.twilioVerifyRepositoryProvider = twilioVerifyRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.verifyOtpTrackerProvider = verifyOtpTrackerProvider;
    this.membershipRepositoryProvider = membershipRepositoryProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.membershipCachingRepositoryProvider = membershipCachingRepositoryProvider;
    this.newProjectManagerProvider = newProjectManagerProvider;
  }

  @Override
  public VerifyOtpViewModel get() {
    // Each provider is asked once per call, left to right in constructor order; a provider that
    // throws aborts the call before the view model is built.
    return newInstance(savedStateHandleProvider.get(), handyBookingsRepositoryProvider.get(), twilioVerifyRepositoryProvider.get(), resourcesProvider.get(), verifyOtpTrackerProvider.get(), membershipRepositoryProvider.get(), eventLoggerProvider.get(), membershipCachingRepositoryProvider.get(), newProjectManagerProvider.get());
  }

  // Static alternative to the constructor, taking the same nine providers in the same order.
  public static VerifyOtpViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<HandyBookingsRepository> handyBookingsRepositoryProvider,
      Provider<TwilioVerifyRepository> twilioVerifyRepositoryProvider,
      Provider<ResourceProvider> resourcesProvider,
      Provider<VerifyOtpTracker> verifyOtpTrackerProvider,
      Provider<MembershipRepository> membershipRepositoryProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<MembershipCachingRepository> membershipCachingRepositoryProvider,
      Provider<NewProjectManager> newProjectManagerProvider) {
    return new VerifyOtpViewModel_Factory(savedStateHandleProvider, handyBookingsRepositoryProvider, twilioVerifyRepositoryProvider, resourcesProvider, verifyOtpTrackerProvider, membershipRepositoryProvider, eventLoggerProvider, membershipCachingRepositoryProvider, newProjectManagerProvider);
  }

  // Builds the view model straight from resolved values, skipping the providers; get funnels
  // through here, so construction lives in one place.
  public static VerifyOtpViewModel newInstance(SavedStateHandle savedStateHandle,
      HandyBookingsRepository handyBookingsRepository,
      TwilioVerifyRepository twilioVerifyRepository, ResourceProvider resources,
      VerifyOtpTracker verifyOtpTracker, MembershipRepository membershipRepository,
      EventLogger eventLogger, MembershipCachingRepository membershipCachingRepository,
      NewProjectManager newProjectManager) {
    return new VerifyOtpViewModel(savedStateHandle, handyBookingsRepository, twilioVerifyRepository, resources, verifyOtpTracker, membershipRepository, eventLogger, membershipCachingRepository, newProjectManager);
  }
}
