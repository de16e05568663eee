/*
 * Builds a CMBookingOverlayPresenter from five injected providers: the same four the CC presenter
 * factory takes, plus a CombinedMatchRepository. get() resolves every provider on each call and
 * passes the results positionally to newInstance, so each call returns a new presenter. create
 * wraps providers without resolving them, and newInstance builds from ready values.
 */
package com.norrino.consumer.submitpath.ccbooking.presenter;

import com.norrino.consumer.submitpath.ccbooking.manager.CCBookingOverlayManager;
import com.norrino.consumer.submitpath.manager.ComprehensiveLeadCreationManager;
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.repository.CombinedMatchRepository;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CMBookingOverlayPresenter_Factory implements Factory<CMBookingOverlayPresenter> {
  private final Provider<CCBookingOverlayManager> managerProvider;

  private final Provider<ComprehensiveLeadCreationManager> compManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  /**
   * Resolved last in get(), matching the presenter constructor's final parameter.
   */
  private final Provider<CombinedMatchRepository> combinedMatchRepositoryProvider;

  /**
   * Stores the five providers; nothing is resolved until get() is called.
   */
  public CMBookingOverlayPresenter_Factory(Provider<CCBookingOverlayManager> managerProvider,
      Provider<ComprehensiveLeadCreationManager> compManagerProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<EventLogger> eventLoggerProvider,
      Provider<CombinedMatchRepository> combinedMatchRepositoryProvider) {
    this.managerProvider = managerProvider;
    this.compManagerProvider = compManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.combinedMatchRepositoryProvider = combinedMatchRepositoryProvider;
  }

  @Override
  public CMBookingOverlayPresenter get() {
    // Each provider's get() runs in argument order, so any provider with side effects on creation
    // fires in that order.
    return newInstance(managerProvider.get(), compManagerProvider.get(), schedulerProvider.get(), eventLoggerProvider.get(), combinedMatchRepositoryProvider.get());
  }

  public static CMBookingOverlayPresenter_Factory create(
      Provider<CCBookingOverlayManager> managerProvider,
      Provider<ComprehensiveLeadCreationManager> compManagerProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<EventLogger> eventLoggerProvider,
      Provider<CombinedMatchRepository> combinedMatchRepositoryProvider) {
    // Returns a fresh factory each time; no instance is cached here.
    return new CMBookingOverlayPresenter_Factory(managerProvider, compManagerProvider, schedulerProvider, eventLoggerProvider, combinedMatchRepositoryProvider);
  }

  /**
   * Direct construction path that bypasses the providers. Its signature has to change with the
   * presenter constructor's parameters, or the call will not compile.
   */
  public static CMBookingOverlayPresenter newInstance(CCBookingOverlayManager manager,
      ComprehensiveLeadCreationManager compManager, SchedulerProvider schedulerProvider,
      EventLogger eventLogger, CombinedMatchRepository combinedMatchRepository) {
    return new CMBookingOverlayPresenter(manager, compManager, schedulerProvider, eventLogger, combinedMatchRepository);
  }
}
