/*
 * Supplies RatingReviewViewModelDelegate to Dagger from twelve providers, more than any other
 * factory here. The providers are stored untouched at construction. Each get() reads all twelve
 * once, in constructor order, and passes them through newInstance to the delegate's constructor.
 * So each get() creates a new delegate, while its dependencies are shared only as far as their
 * bindings are scoped. newInstance lets callers build a delegate from values they already hold.
 */
package com.norrino.consumer.home.ratingReview;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.consumermanager.model.ConsumerManager;
import com.norrino.consumer.handy.model.HandyBookingsRepository;
import com.norrino.consumer.myprojects.repository.MyProjectsRepository;
import com.norrino.consumer.payapro.model.PayProRepository;
import com.norrino.consumer.persistence.HAConsumerDatabase;
import com.norrino.consumer.projectsredesign.view.ProjectManager;
import com.norrino.consumer.projectsredesign.view.RateAndTipTracker;
import com.norrino.consumer.servicerequest.manager.ServiceRequestResultsManager;
import com.norrino.library.appproperty.AppPropertyManager;
import com.norrino.library.utils.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RatingReviewViewModelDelegate_Factory implements Factory<RatingReviewViewModelDelegate> {
  private final Provider<ConsumerManager> consumerManagerProvider;

  private final Provider<AppPropertyManager> appPropertyManagerProvider;

  private final Provider<HAConsumerDatabase> haConsumerDatabaseProvider;

  private final Provider<PayProRepository> payProRepositoryProvider;

  private final Provider<MyProjectsRepository> myProjectsRepositoryProvider;

  /**
   * Two MyProjectsRepository types from different packages are injected side by side. This one is
   * from the v3 package and is written fully qualified, because the short name already means the
   * imported one.
   */
  private final Provider<com.norrino.consumer.myprojects.repository.v3.MyProjectsRepository> myProjectsRepositoryV3Provider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<HandyBookingsRepository> handyBookingsRepositoryProvider;

  private final Provider<ServiceRequestResultsManager> serviceRequestResultsManagerProvider;

  /**
   * The outer Provider is the injection wrapper and the inner DispatcherProvider is the dependency
   * itself, hence the doubled name.
   */
  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  private final Provider<ProjectManager> projectManagerProvider;

  private final Provider<RateAndTipTracker> rateAndTipTrackerProvider;

  public RatingReviewViewModelDelegate_Factory(Provider<ConsumerManager> consumerManagerProvider, Provider<AppPropertyManager> appPropertyManagerProvider, Provider<HAConsumerDatabase> haConsumerDatabaseProvider, Provider<PayProRepository> payProRepositoryProvider, Provider<MyProjectsRepository> myProjectsRepositoryProvider, Provider<com.norrino.consumer.myprojects.repository.v3.MyProjectsRepository> myProjectsRepositoryV3Provider, Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<HandyBookingsRepository> handyBookingsRepositoryProvider, Provider<ServiceRequestResultsManager> serviceRequestResultsManagerProvider, Provider<DispatcherProvider> dispatcherProviderProvider, Provider<ProjectManager> projectManagerProvider, Provider<RateAndTipTracker> rateAndTipTrackerProvider) {
    this.consumerManagerProvider = consumerManagerProvider;
    this.appPropertyManagerProvider = appPropertyManagerProvider;
    this.haConsumerDatabaseProvider = haConsumerDatabaseProvider;
    this.payProRepositoryProvider = payProRepositoryProvider;
    this.myProjectsRepositoryProvider = myProjectsRepositoryProvider;
    // The v3 repository goes in sixth, right after the other one. They are distinct types, so
    // swapping them fails to compile instead of crossing them.
    this.myProjectsRepositoryV3Provider = myProjectsRepositoryV3Provider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.handyBookingsRepositoryProvider = handyBookingsRepositoryProvider;
    this.serviceRequestResultsManagerProvider = serviceRequestResultsManagerProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.projectManagerProvider = projectManagerProvider;
    this.rateAndTipTrackerProvider = rateAndTipTrackerProvider;
  }

  @Override
  public RatingReviewViewModelDelegate get() {
    // All twelve providers are read on every call because the delegate's constructor takes
    // concrete values rather than providers. Any costly binding is therefore resolved when the
    // delegate is built.
    return newInstance(consumerManagerProvider.get(), appPropertyManagerProvider.get(), haConsumerDatabaseProvider.get(), payProRepositoryProvider.get(), myProjectsRepositoryProvider.get(), myProjectsRepositoryV3Provider.get(), authenticationRepositoryProvider.get(), handyBookingsRepositoryProvider.get(), serviceRequestResultsManagerProvider.get(), dispatcherProviderProvider.get(), projectManagerProvider.get(), rateAndTipTrackerProvider.get());
  }

  /**
   * Equivalent to the constructor, with the same twelve parameters in the same order.
   */
  public static RatingReviewViewModelDelegate_Factory create(Provider<ConsumerManager> consumerManagerProvider, Provider<AppPropertyManager> appPropertyManagerProvider, Provider<HAConsumerDatabase> haConsumerDatabaseProvider, Provider<PayProRepository> payProRepositoryProvider, Provider<MyProjectsRepository> myProjectsRepositoryProvider, Provider<com.norrino.consumer.myprojects.repository.v3.MyProjectsRepository> myProjectsRepositoryV3Provider, Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<HandyBookingsRepository> handyBookingsRepositoryProvider, Provider<ServiceRequestResultsManager> serviceRequestResultsManagerProvider, Provider<DispatcherProvider> dispatcherProviderProvider, Provider<ProjectManager> projectManagerProvider, Provider<RateAndTipTracker> rateAndTipTrackerProvider) {
    return new RatingReviewViewModelDelegate_Factory(consumerManagerProvider, appPropertyManagerProvider, haConsumerDatabaseProvider, payProRepositoryProvider, myProjectsRepositoryProvider, myProjectsRepositoryV3Provider, authenticationRepositoryProvider, handyBookingsRepositoryProvider, serviceRequestResultsManagerProvider, dispatcherProviderProvider, projectManagerProvider, rateAndTipTrackerProvider);
  }

  public static RatingReviewViewModelDelegate newInstance(ConsumerManager consumerManager, AppPropertyManager appPropertyManager, HAConsumerDatabase haConsumerDatabase, PayProRepository payProRepository, MyProjectsRepository myProjectsRepository, com.norrino.consumer.myprojects.repository.v3.MyProjectsRepository myProjectsRepositoryV3, AuthenticationRepository authenticationRepository, HandyBookingsRepository handyBookingsRepository, ServiceRequestResultsManager serviceRequestResultsManager, DispatcherProvider dispatcherProvider, ProjectManager projectManager, RateAndTipTracker rateAndTipTracker) {
    // Passes the values in declaration order with no checks; the v3 repository is the sixth
    // argument and the DispatcherProvider the tenth.
    return new RatingReviewViewModelDelegate(consumerManager, appPropertyManager, haConsumerDatabase, payProRepository, myProjectsRepository, myProjectsRepositoryV3, authenticationRepository, handyBookingsRepository, serviceRequestResultsManager, dispatcherProvider, projectManager, rateAndTipTracker);
  }
}
