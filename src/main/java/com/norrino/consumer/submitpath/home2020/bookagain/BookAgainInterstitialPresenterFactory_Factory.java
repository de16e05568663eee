/*
 * Builds BookAgainInterstitialPresenterFactory instances for Dagger from five providers. The
 * constructor and create only store the providers. get resolves one value from each and hands them
 * to newInstance, the only place in this class that calls the factory's constructor. The product
 * is itself a factory object, which the activity receives through its injected factory field.
 */
package com.norrino.consumer.submitpath.home2020.bookagain;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.entity.NewProjectManager;
import com.norrino.consumer.submitpath.manager.InterviewManager;
import com.norrino.consumer.webservice.srpath.repository.ServiceRequestInterviewRepository;
import com.norrino.library.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookAgainInterstitialPresenterFactory_Factory implements Factory<BookAgainInterstitialPresenterFactory> {
  private final Provider<NewProjectManager> newProjectManagerProvider;

  private final Provider<ServiceRequestInterviewRepository> srInterviewRepositoryProvider;

  private final Provider<InterviewManager> interviewManagerProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public BookAgainInterstitialPresenterFactory_Factory(
      Provider<NewProjectManager> newProjectManagerProvider,
      Provider<ServiceRequestInterviewRepository> srInterviewRepositoryProvider,
      Provider<InterviewManager> interviewManagerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.newProjectManagerProvider = newProjectManagerProvider;
    this.srInterviewRepositoryProvider = srInterviewRepositoryProvider;
    this.interviewManagerProvider = interviewManagerProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public BookAgainInterstitialPresenterFactory get() {
    // Resolves the five providers on every call, new project manager first and scheduler last.
    // Whether repeated calls share those dependencies is decided by their bindings, not here. A
    // provider that throws aborts the call before construction.
    return newInstance(newProjectManagerProvider.get(), srInterviewRepositoryProvider.get(), interviewManagerProvider.get(), authenticationRepositoryProvider.get(), schedulerProvider.get());
  }

  public static BookAgainInterstitialPresenterFactory_Factory create(
      Provider<NewProjectManager> newProjectManagerProvider,
      Provider<ServiceRequestInterviewRepository> srInterviewRepositoryProvider,
      Provider<InterviewManager> interviewManagerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // Equivalent to the public constructor, taking the same five providers in the same order.
    return new BookAgainInterstitialPresenterFactory_Factory(newProjectManagerProvider, srInterviewRepositoryProvider, interviewManagerProvider, authenticationRepositoryProvider, schedulerProvider);
  }

  public static BookAgainInterstitialPresenterFactory newInstance(NewProjectManager newProjectManager,
      ServiceRequestInterviewRepository srInterviewRepository, InterviewManager interviewManager,
      AuthenticationRepository authenticationRepository, SchedulerProvider schedulerProvider) {
    // Arguments follow the BookAgainInterstitialPresenterFactory constructor's order, so changing
    // that constructor means updating this call together with get and create.
    return new BookAgainInterstitialPresenterFactory(newProjectManager, srInterviewRepository, interviewManager, authenticationRepository, schedulerProvider);
  }
}
