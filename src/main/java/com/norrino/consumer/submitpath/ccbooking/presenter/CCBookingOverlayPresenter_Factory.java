/*
 * Builds a CCBookingOverlayPresenter from four injected providers. get() resolves each provider
 * once per call and passes the values in a fixed order to newInstance, so every call constructs a
 * new presenter. Whether its dependencies are shared depends on the providers' own scopes.
 */
package com.norrino.consumer.submitpath.ccbooking.presenter;

import com.norrino.consumer.submitpath.ccbooking.manager.CCBookingOverlayManager;
import com.norrino.consumer.submitpath.manager.ComprehensiveLeadCreationManager;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CCBookingOverlayPresenter_Factory implements Factory<CCBookingOverlayPresenter> {
  private final Provider<CCBookingOverlayManager> managerProvider;

  private final Provider<ComprehensiveLeadCreationManager> compManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  /**
   * Only stores the providers; nothing is resolved until get() runs.
   */
  public CCBookingOverlayPresenter_Factory(Provider<CCBookingOverlayManager> managerProvider,
      Provider<ComprehensiveLeadCreationManager> compManagerProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<EventLogger> eventLoggerProvider) {
    this.managerProvider = managerProvider;
    this.compManagerProvider = compManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public CCBookingOverlayPresenter get() {
    // Arguments are positional, so the manager, comprehensive manager, scheduler and logger must
    // stay in this order.
    return newInstance(managerProvider.get(), compManagerProvider.get(), schedulerProvider.get(), eventLoggerProvider.get());
  }

  /**
   * Wraps the providers in a new factory without resolving any of them.
   */
  public static CCBookingOverlayPresenter_Factory create(
      Provider<CCBookingOverlayManager> managerProvider,
      Provider<ComprehensiveLeadCreationManager> compManagerProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<EventLogger> eventLoggerProvider) {
    return new CCBookingOverlayPresenter_Factory(managerProvider, compManagerProvider, schedulerProvider, eventLoggerProvider);
  }

  /**
   * Lets callers that already hold concrete dependencies build a presenter directly, skipping the
   * providers. The argument order must match the presenter's constructor.
   */
  public static CCBookingOverlayPresenter newInstance(CCBookingOverlayManager manager,
      ComprehensiveLeadCreationManager compManager, SchedulerProvider schedulerProvider,
      EventLogger eventLogger) {
    return new CCBookingOverlayPresenter(manager, compManager, schedulerProvider, eventLogger);
  }
}
