/*
 * Builds FixedPriceNavigationViewModel instances for Dagger from nineteen dependency providers.
 * The constructor only stores the providers, and nothing is resolved until get() is called. get()
 * asks every provider for an object and passes them all to newInstance, which calls the view model
 * constructor, so each get() returns a fresh view model. The static create and newInstance let
 * callers either wrap their own providers or skip providers and pass already resolved objects.
 * Because this is a Factory, the view model binding in the HiltModules class of this package can
 * be built on demand through it.
 */
package com.norrino.consumer.fixedpricepath.view;

import com.norrino.consumer.abtesting.ABTestManager;
import com.norrino.consumer.consumermanager.model.ConsumerManager;
import com.norrino.consumer.entity.DirectToBookNowManager;
import com.norrino.consumer.entity.NewProjectManager;
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.DynamicInterviewMapper;
import com.norrino.consumer.fixedpricepath.dynamicinterview.repository.InterviewRepository;
import com.norrino.consumer.fixedpricepath.repository.FPPServiceRequestRepository;
import com.norrino.consumer.fixedpricepath.repository.HandyRatingReviewRepository;
import com.norrino.consumer.handy.model.HandyBookingsRepository;
import com.norrino.consumer.membership.MembershipRepository;
import com.norrino.consumer.payapro.model.PayProRepository;
import com.norrino.consumer.savedprojects.SavedProjectRepository;
import com.norrino.consumer.servicerequest.manager.ServiceRequestSubmitManager;
import com.norrino.consumer.submitpath.manager.InterviewManager;
import com.norrino.consumer.utility.ResourceProvider;
import com.norrino.consumer.webservice.srpath.repository.ServiceRequestInterviewRepository;
import com.norrino.consumer.webservice.task.TaskManager;
import com.norrino.library.appproperty.AppPropertyManager;
import com.norrino.library.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FixedPriceNavigationViewModel_Factory implements Factory<FixedPriceNavigationViewModel> {
  /**
   * Providers are held rather than the objects themselves, so building this factory does not
   * require any dependency to exist yet; the fields below follow the same pattern in the view
   * model's constructor order.
   */
  private final Provider<TaskManager> taskManagerProvider;

  /**
   * Holds a Provider of the SchedulerProvider type; the field name lacks the usual Provider
   * suffix, and resourceProvider below is named the same way.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<HandyRatingReviewRepository> handyRatingReviewRepositoryProvider;

  private final Provider<InterviewManager> interviewManagerProvider;

  private final Provider<NewProjectManager> newProjectManagerProvider;

  private final Provider<HandyBookingsRepository> handyBookingsRepositoryProvider;

  private final Provider<MembershipRepository> membershipRepositoryProvider;

  private final Provider<ServiceRequestInterviewRepository> srInterviewRepositoryProvider;

  private final Provider<DirectToBookNowManager> directToBookNowManagerProvider;

  private final Provider<ServiceRequestSubmitManager> serviceRequestSubmitManagerProvider;

  private final Provider<SavedProjectRepository> savedProjectRepositoryProvider;

  private final Provider<AppPropertyManager> appPropertyManagerProvider;

  private final Provider<ConsumerManager> consumerManagerProvider;

  private final Provider<ABTestManager> abTestManagerProvider;

  private final Provider<DynamicInterviewMapper> dynamicInterviewMapperProvider;

  /**
   * Distinct from interviewManagerProvider and srInterviewRepositoryProvider; the three have
   * separate types and fill separate constructor slots.
   */
  private final Provider<InterviewRepository> interviewRepositoryProvider;

  private final Provider<PayProRepository> payAProRepositoryProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<FPPServiceRequestRepository> fppServiceRequestRepositoryProvider;

  /**
   * Stores the providers without calling them; a null provider is not checked here and would only
   * fail with a NullPointerException once get() reaches it.
   */
  public FixedPriceNavigationViewModel_Factory(Provider<TaskManager> taskManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<HandyRatingReviewRepository> handyRatingReviewRepositoryProvider,
      Provider<InterviewManager> interviewManagerProvider,
      Provider<NewProjectManager> newProjectManagerProvider,
      Provider<HandyBookingsRepository> handyBookingsRepositoryProvider,
      Provider<MembershipRepository> membershipRepositoryProvider,
      Provider<ServiceRequestInterviewRepository> srInterviewRepositoryProvider,
      Provider<DirectToBookNowManager> directToBookNowManagerProvider,
      Provider<ServiceRequestSubmitManager> serviceRequestSubmitManagerProvider,
      Provider<SavedProjectRepository> savedProjectRepositoryProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<ABTestManager> abTestManagerProvider,
      Provider<DynamicInterviewMapper> dynamicInterviewMapperProvider,
      Provider<InterviewRepository> interviewRepositoryProvider,
      Provider<PayProRepository> payAProRepositoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<FPPServiceRequestRepository> fppServiceRequestRepositoryProvider) {
    // Assignment order here has no effect; only the argument order in get() and newInstance
    // matters.
    this.taskManagerProvider = taskManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.handyRatingReviewRepositoryProvider = handyRatingReviewRepositoryProvider;
    this.interviewManagerProvider = interviewManagerProvider;
    this.newProjectManagerProvider = newProjectManagerProvider;
    this.handyBookingsRepositoryProvider = handyBookingsRepositoryProvider;
    this.membershipRepositoryProvider = membershipRepositoryProvider;
    this.srInterviewRepositoryProvider = srInterviewRepositoryProvider;
    this.directToBookNowManagerProvider = directToBookNowManagerProvider;
    this.serviceRequestSubmitManagerProvider = serviceRequestSubmitManagerProvider;
    this.savedProjectRepositoryProvider = savedProjectRepositoryProvider;
    this.appPropertyManagerProvider = appPropertyManagerProvider;
    this.consumerManagerProvider = consumerManagerProvider;
    this.abTestManagerProvider = abTestManagerProvider;
    this.dynamicInterviewMapperProvider = dynamicInterviewMapperProvider;
    this.interviewRepositoryProvider = interviewRepositoryProvider;
    this.payAProRepositoryProvider = payAProRepositoryProvider;
    this.resourceProvider = resourceProvider;
    this.fppServiceRequestRepositoryProvider = fppServiceRequestRepositoryProvider;
  }

  /**
   * Called whenever a FixedPriceNavigationViewModel is requested from this factory; no caching
   * happens here, so any reuse of one instance is up to the caller.
   */
  @Override
  public FixedPriceNavigationViewModel get() {
    // Java evaluates these arguments left to right, so taskManagerProvider is resolved first and
    // fppServiceRequestRepositoryProvider last. If, say, the tenth provider
    // (serviceRequestSubmitManagerProvider) throws, the first nine have already been resolved and
    // no view model is built. The argument order must match newInstance's parameter list, which in
    // turn mirrors the view model constructor.
    return newInstance(taskManagerProvider.get(), schedulerProvider.get(), handyRatingReviewRepositoryProvider.get(), interviewManagerProvider.get(), newProjectManagerProvider.get(), handyBookingsRepositoryProvider.get(), membershipRepositoryProvider.get(), srInterviewRepositoryProvider.get(), directToBookNowManagerProvider.get(), serviceRequestSubmitManagerProvider.get(), savedProjectRepositoryProvider.get(), appPropertyManagerProvider.get(), consumerManagerProvider.get(), abTestManagerProvider.get(), dynamicInterviewMapperProvider.get(), interviewRepositoryProvider.get(), payAProRepositoryProvider.get(), resourceProvider.get(), fppServiceRequestRepositoryProvider.get());
  }

  /**
   * Equivalent to the constructor; it only wraps the given providers and resolves none of them.
   */
  public static FixedPriceNavigationViewModel_Factory create(
      Provider<TaskManager> taskManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<HandyRatingReviewRepository> handyRatingReviewRepositoryProvider,
      Provider<InterviewManager> interviewManagerProvider,
      Provider<NewProjectManager> newProjectManagerProvider,
      Provider<HandyBookingsRepository> handyBookingsRepositoryProvider,
      Provider<MembershipRepository> membershipRepositoryProvider,
      Provider<ServiceRequestInterviewRepository> srInterviewRepositoryProvider,
      Provider<DirectToBookNowManager> directToBookNowManagerProvider,
      Provider<ServiceRequestSubmitManager> serviceRequestSubmitManagerProvider,
      Provider<SavedProjectRepository> savedProjectRepositoryProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<ABTestManager> abTestManagerProvider,
      Provider<DynamicInterviewMapper> dynamicInterviewMapperProvider,
      Provider<InterviewRepository> interviewRepositoryProvider,
      Provider<PayProRepository> payAProRepositoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<FPPServiceRequestRepository> fppServiceRequestRepositoryProvider) {
    return new FixedPriceNavigationViewModel_Factory(taskManagerProvider, schedulerProvider, handyRatingReviewRepositoryProvider, interviewManagerProvider, newProjectManagerProvider, handyBookingsRepositoryProvider, membershipRepositoryProvider, srInterviewRepositoryProvider, directToBookNowManagerProvider, serviceRequestSubmitManagerProvider, savedProjectRepositoryProvider, appPropertyManagerProvider, consumerManagerProvider, abTestManagerProvider, dynamicInterviewMapperProvider, interviewRepositoryProvider, payAProRepositoryProvider, resourceProvider, fppServiceRequestRepositoryProvider);
  }

  /**
   * Builds a view model from objects the caller has already resolved, bypassing the providers;
   * every call creates a new FixedPriceNavigationViewModel and passes the nineteen arguments
   * through unchanged and in the same order.
   */
  public static FixedPriceNavigationViewModel newInstance(TaskManager taskManager,
      SchedulerProvider schedulerProvider,
      HandyRatingReviewRepository handyRatingReviewRepository, InterviewManager interviewManager,
      NewProjectManager newProjectManager, HandyBookingsRepository handyBookingsRepository,
      MembershipRepository membershipRepository,
      ServiceRequestInterviewRepository srInterviewRepository,
      DirectToBookNowManager directToBookNowManager,
      ServiceRequestSubmitManager serviceRequestSubmitManager,
      SavedProjectRepository savedProjectRepository, AppPropertyManager appPropertyManager,
      ConsumerManager consumerManager, ABTestManager abTestManager,
      DynamicInterviewMapper dynamicInterviewMapper, InterviewRepository interviewRepository,
      PayProRepository payAProRepository, ResourceProvider resourceProvider,
      FPPServiceRequestRepository fppServiceRequestRepository) {
    // Any change to the view model's constructor signature has to be mirrored here, in
    // newInstance's parameters, in get(), in create, in the constructor and in the fields.
    return new FixedPriceNavigationViewModel(taskManager, schedulerProvider, handyRatingReviewRepository, interviewManager, newProjectManager, handyBookingsRepository, membershipRepository, srInterviewRepository, directToBookNowManager, serviceRequestSubmitManager, savedProjectRepository, appPropertyManager, consumerManager, abTestManager, dynamicInterviewMapper, interviewRepository, payAProRepository, resourceProvider, fppServiceRequestRepository);
  }
}
