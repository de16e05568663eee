/*
 * Builds ViewPriceViewModel instances for dependency injection from eleven providers, one per
 * constructor argument. The providers are only stored at construction. Each get() asks every
 * provider for a value in constructor order and hands the values to newInstance, which calls the
 * ViewPriceViewModel constructor directly. create is the static entry point that wraps a set of
 * providers in a new factory.
 */
package com.norrino.consumer.fixedpricepath.viewprice;

import androidx.lifecycle.SavedStateHandle;

import com.norrino.consumer.abtesting.ABTestManager;
import com.norrino.consumer.entity.DirectToBookNowManager;
import com.norrino.consumer.entity.NewProjectManager;
import com.norrino.consumer.handy.model.HandyBookingsRepository;
import com.norrino.consumer.ic.manager.IcManager;
import com.norrino.consumer.membership.MembershipRepository;
import com.norrino.consumer.servicerequest.manager.ServiceRequestSubmitManager;
import com.norrino.consumer.utility.LoadTimeLogger;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.session.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory so the graph can request a view model by calling get(). Nothing is
 * cached here, so each get() constructs a new ViewPriceViewModel.
 */
public final class ViewPriceViewModel_Factory implements Factory<ViewPriceViewModel> {
  /**
   * Supplies the SavedStateHandle passed first to the view model; it is read only inside get(),
   * never at construction.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<DirectToBookNowManager> directToBookNowManagerProvider;

  private final Provider<NewProjectManager> newProjectManagerProvider;

  private final Provider<HandyBookingsRepository> handyBookingsRepositoryProvider;

  private final Provider<ServiceRequestSubmitManager> srSubmitManagerProvider;

  private final Provider<IcManager> icManagerProvider;

  private final Provider<LoadTimeLogger> loadTimeLoggerProvider;

  private final Provider<ABTestManager> abTestManagerProvider;

  private final Provider<MembershipRepository> membershipRepositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Only stores the providers and calls none of them, so their values are resolved afresh on each
   * get().
   */
  public ViewPriceViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<DirectToBookNowManager> directToBookNowManagerProvider,
      Provider<NewProjectManager> newProjectManagerProvider,
      Provider<HandyBookingsRepository> handyBookingsRepositoryProvider,
      Provider<ServiceRequestSubmitManager> srSubmitManagerProvider,
      Provider<IcManager> icManagerProvider, Provider<LoadTimeLogger> loadTimeLoggerProvider,
      Provider<ABTestManager> abTestManagerProvider,
      Provider<MembershipRepository> membershipRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.directToBookNowManagerProvider = directToBookNowManagerProvider;
    this.newProjectManagerProvider = newProjectManagerProvider;
    this.handyBookingsRepositoryProvider = handyBookingsRepositoryProvider;
    this.srSubmitManagerProvider = srSubmitManagerProvider;
    this.icManagerProvider = icManagerProvider;
    this.loadTimeLoggerProvider = loadTimeLoggerProvider;
    this.abTestManagerProvider = abTestManagerProvider;
    this.membershipRepositoryProvider = membershipRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public ViewPriceViewModel get() {
    // Every provider is queried on each call, in the same order as the constructor's parameters.
    // All eleven parameter types differ, so a mismatch in order fails to compile rather than
    // silently misassigning a dependency.
    return newInstance(savedStateHandleProvider.get(), eventLoggerProvider.get(), directToBookNowManagerProvider.get(), newProjectManagerProvider.get(), handyBookingsRepositoryProvider.get(), srSubmitManagerProvider.get(), icManagerProvider.get(), loadTimeLoggerProvider.get(), abTestManagerProvider.get(), membershipRepositoryProvider.get(), sessionManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same providers in the same order.
   */
  public static ViewPriceViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<DirectToBookNowManager> directToBookNowManagerProvider,
      Provider<NewProjectManager> newProjectManagerProvider,
      Provider<HandyBookingsRepository> handyBookingsRepositoryProvider,
      Provider<ServiceRequestSubmitManager> srSubmitManagerProvider,
      Provider<IcManager> icManagerProvider, Provider<LoadTimeLogger> loadTimeLoggerProvider,
      Provider<ABTestManager> abTestManagerProvider,
      Provider<MembershipRepository> membershipRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new ViewPriceViewModel_Factory(savedStateHandleProvider, eventLoggerProvider, directToBookNowManagerProvider, newProjectManagerProvider, handyBookingsRepositoryProvider, srSubmitManagerProvider, icManagerProvider, loadTimeLoggerProvider, abTestManagerProvider, membershipRepositoryProvider, sessionManagerProvider);
  }

  /**
   * Builds a view model from dependencies that are already resolved, so a caller holding concrete
   * instances can bypass the providers entirely.
   */
  public static ViewPriceViewModel newInstance(SavedStateHandle savedStateHandle,
      EventLogger eventLogger, DirectToBookNowManager directToBookNowManager,
      NewProjectManager newProjectManager, HandyBookingsRepository handyBookingsRepository,
      ServiceRequestSubmitManager srSubmitManager, IcManager icManager,
      LoadTimeLogger loadTimeLogger, ABTestManager abTestManager,
      MembershipRepository membershipRepository, SessionManager sessionManager) {
    return new ViewPriceViewModel(savedStateHandle, eventLogger, directToBookNowManager, newProjectManager, handyBookingsRepository, srSubmitManager, icManager, loadTimeLogger, abTestManager, membershipRepository, sessionManager);
  }
}
