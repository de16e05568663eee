/*
 * Builds PaymentInfoViewModel instances for Dagger from nineteen dependencies, each held as its
 * own Provider. create() and the public constructor only store the providers, and nothing is
 * resolved until get() runs. get() reads every provider once, in the fixed order of the view
 * model's constructor parameters, and passes the values to newInstance. newInstance is the single
 * place that calls the constructor, so adding, removing or reordering a constructor parameter
 * means changing the fields, both provider parameter lists, the get() call and the newInstance
 * call together.
 */
package com.norrino.consumer.fixedpricepath.payment;

import androidx.lifecycle.SavedStateHandle;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.abtesting.ABTestManager;
import com.norrino.consumer.abtesting.ABTestManagerV2;
import com.norrino.consumer.consumermanager.model.RxConsumerManagerInterface;
import com.norrino.consumer.fixedpricepath.repository.FPPServiceRequestRepository;
import com.norrino.consumer.fixedpricepath.verifyotp.VerifyOtpTracker;
import com.norrino.consumer.handy.model.HandyBookingsRepository;
import com.norrino.consumer.logging.SRInterviewCardLogger;
import com.norrino.consumer.membership.MembershipCachingRepository;
import com.norrino.consumer.membership.MembershipRepository;
import com.norrino.consumer.payapro.model.PayProRepository;
import com.norrino.consumer.referralsandcredits.ReferralRepository;
import com.norrino.consumer.servicerequest.manager.ServiceRequestResultsManager;
import com.norrino.consumer.utility.LoadTimeLogger;
import com.norrino.consumer.utility.ResourceProvider;
import com.norrino.library.appproperty.AppPropertyManager;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.utils.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentInfoViewModel_Factory implements Factory<PaymentInfoViewModel> {
  /**
   * Supplies the first constructor argument; because get() reads it on each call, every view model
   * built here receives whatever handle this provider returns at that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<MembershipRepository> membershipRepositoryProvider;

  private final Provider<HandyBookingsRepository> handyBookingsRepositoryProvider;

  private final Provider<LoadTimeLogger> loadTimeLoggerProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  /**
   * ABTestManager and ABTestManagerV2 are separate types with separate providers, filling the
   * seventh and eighteenth constructor parameters.
   */
  private final Provider<ABTestManager> abTestManagerProvider;

  private final Provider<AppPropertyManager> appPropertyManagerProvider;

  private final Provider<FPPServiceRequestRepository> fppServiceRequestRepositoryProvider;

  /**
   * Typed for PayProRepository though named payAProRepositoryProvider; it fills the tenth
   * constructor parameter.
   */
  private final Provider<PayProRepository> payAProRepositoryProvider;

  /**
   * MembershipCachingRepository is a different type from MembershipRepository, so the two are
   * supplied independently as the eleventh and third arguments.
   */
  private final Provider<MembershipCachingRepository> membershipCachingRepositoryProvider;

  /**
   * The field is a Provider of ResourceProvider, so get() must be called on it to obtain the
   * ResourceProvider passed as the twelfth argument.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<ServiceRequestResultsManager> serviceRequestResultsManagerProvider;

  /**
   * Same pattern as resourceProvider: a Provider wrapping a DispatcherProvider, unwrapped in get()
   * for the fourteenth argument.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<ReferralRepository> referralRepositoryProvider;

  /**
   * Declared against the interface RxConsumerManagerInterface, so the implementation passed as the
   * sixteenth argument depends on the binding supplied to this factory.
   */
  private final Provider<RxConsumerManagerInterface> rxConsumerManagerProvider;

  private final Provider<SRInterviewCardLogger> srInterviewCardLoggerProvider;

  private final Provider<ABTestManagerV2> abTestManagerV2Provider;

  /**
   * Last of the nineteen providers; its value becomes the final constructor argument.
   */
  private final Provider<VerifyOtpTracker> verifyOtpTrackerProvider;

  /**
   * Accepts the providers in constructor-parameter order and keeps them without calling get(), so
   * creating the factory triggers no dependency construction.
   */
  public PaymentInfoViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<MembershipRepository> membershipRepositoryProvider,
      Provider<HandyBookingsRepository> handyBookingsRepositoryProvider,
      Provider<LoadTimeLogger> loadTimeLoggerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<ABTestManager> abTestManagerProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<FPPServiceRequestRepository> fppServiceRequestRepositoryProvider,
      Provider<PayProRepository> payAProRepositoryProvider,
      Provider<MembershipCachingRepository> membershipCachingRepositoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ServiceRequestResultsManager> serviceRequestResultsManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ReferralRepository> referralRepositoryProvider,
      Provider<RxConsumerManagerInterface> rxConsumerManagerProvider,
      Provider<SRInterviewCardLogger> srInterviewCardLoggerProvider,
      Provider<ABTestManagerV2> abTestManagerV2Provider,
      Provider<VerifyOtpTracker> verifyOtpTrackerProvider) {
    // Every field is final, so the set of providers is fixed for the factory's lifetime once these
    // assignments run.
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.membershipRepositoryProvider = membershipRepositoryProvider;
    this.handyBookingsRepositoryProvider = handyBookingsRepositoryProvider;
    this.loadTimeLoggerProvider = loadTimeLoggerProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.abTestManagerProvider = abTestManagerProvider;
    this.appPropertyManagerProvider = appPropertyManagerProvider;
    this.fppServiceRequestRepositoryProvider = fppServiceRequestRepositoryProvider;
    this.payAProRepositoryProvider = payAProRepositoryProvider;
    this.membershipCachingRepositoryProvider = membershipCachingRepositoryProvider;
    this.resourceProvider = resourceProvider;
    this.serviceRequestResultsManagerProvider = serviceRequestResultsManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.referralRepositoryProvider = referralRepositoryProvider;
    this.rxConsumerManagerProvider = rxConsumerManagerProvider;
    this.srInterviewCardLoggerProvider = srInterviewCardLoggerProvider;
    this.abTestManagerV2Provider = abTestManagerV2Provider;
    this.verifyOtpTrackerProvider = verifyOtpTrackerProvider;
  }

  @Override
  public PaymentInfoViewModel get() {
    // Resolves all nineteen providers left to right and builds one view model. No values are
    // cached in the factory, so two get() calls produce two view models and query each provider
    // twice. Whether they share dependency instances depends on how each provider is scoped. If
    // any provider's get() throws, no view model is created.
    return newInstance(savedStateHandleProvider.get(), eventLoggerProvider.get(), membershipRepositoryProvider.get(), handyBookingsRepositoryProvider.get(), loadTimeLoggerProvider.get(), authenticationRepositoryProvider.get(), abTestManagerProvider.get(), appPropertyManagerProvider.get(), fppServiceRequestRepositoryProvider.get(), payAProRepositoryProvider.get(), membershipCachingRepositoryProvider.get(), resourceProvider.get(), serviceRequestResultsManagerProvider.get(), dispatcherProvider.get(), referralRepositoryProvider.get(), rxConsumerManagerProvider.get(), srInterviewCardLoggerProvider.get(), abTestManagerV2Provider.get(), verifyOtpTrackerProvider.get());
  }

  /**
   * Static entry point that wraps the given providers in a new factory; it takes the same
   * parameter order as the constructor and performs no lookups.
   */
  public static PaymentInfoViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<MembershipRepository> membershipRepositoryProvider,
      Provider<HandyBookingsRepository> handyBookingsRepositoryProvider,
      Provider<LoadTimeLogger> loadTimeLoggerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<ABTestManager> abTestManagerProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<FPPServiceRequestRepository> fppServiceRequestRepositoryProvider,
      Provider<PayProRepository> payAProRepositoryProvider,
      Provider<MembershipCachingRepository> membershipCachingRepositoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ServiceRequestResultsManager> serviceRequestResultsManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ReferralRepository> referralRepositoryProvider,
      Provider<RxConsumerManagerInterface> rxConsumerManagerProvider,
      Provider<SRInterviewCardLogger> srInterviewCardLoggerProvider,
      Provider<ABTestManagerV2> abTestManagerV2Provider,
      Provider<VerifyOtpTracker> verifyOtpTrackerProvider) {
    return new PaymentInfoViewModel_Factory(savedStateHandleProvider, eventLoggerProvider, membershipRepositoryProvider, handyBookingsRepositoryProvider, loadTimeLoggerProvider, authenticationRepositoryProvider, abTestManagerProvider, appPropertyManagerProvider, fppServiceRequestRepositoryProvider, payAProRepositoryProvider, membershipCachingRepositoryProvider, resourceProvider, serviceRequestResultsManagerProvider, dispatcherProvider, referralRepositoryProvider, rxConsumerManagerProvider, srInterviewCardLoggerProvider, abTestManagerV2Provider, verifyOtpTrackerProvider);
  }

  /**
   * Takes already-resolved dependencies, so a caller holding concrete objects rather than
   * providers can build the view model without any factory instance.
   */
  public static PaymentInfoViewModel newInstance(SavedStateHandle savedStateHandle,
      EventLogger eventLogger, MembershipRepository membershipRepository,
      HandyBookingsRepository handyBookingsRepository, LoadTimeLogger loadTimeLogger,
      AuthenticationRepository authenticationRepository, ABTestManager abTestManager,
      AppPropertyManager appPropertyManager,
      FPPServiceRequestRepository fppServiceRequestRepository, PayProRepository payAProRepository,
      MembershipCachingRepository membershipCachingRepository, ResourceProvider resourceProvider,
      ServiceRequestResultsManager serviceRequestResultsManager,
      DispatcherProvider dispatcherProvider, ReferralRepository referralRepository,
      RxConsumerManagerInterface rxConsumerManager, SRInterviewCardLogger srInterviewCardLogger,
      ABTestManagerV2 abTestManagerV2, VerifyOtpTracker verifyOtpTracker) {
    // Every parameter has a distinct type, so a swapped pair fails to compile rather than routing
    // a dependency into the wrong slot.
    return new PaymentInfoViewModel(savedStateHandle, eventLogger, membershipRepository, handyBookingsRepository, loadTimeLogger, authenticationRepository, abTestManager, appPropertyManager, fppServiceRequestRepository, payAProRepository, membershipCachingRepository, resourceProvider, serviceRequestResultsManager, dispatcherProvider, referralRepository, rxConsumerManager, srInterviewCardLogger, abTestManagerV2, verifyOtpTracker);
  }
}
