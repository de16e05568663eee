/*
 * Dagger factory that builds ReviewConfirmationViewModel from four dependencies. It keeps one
 * Provider for each of the scheduler, app property manager, payment repository and event logger,
 * and resolves none of them at construction. Every get() pulls a value from each provider and
 * passes them to newInstance, which calls the view model's constructor. The static create builds
 * the factory from providers, and newInstance allows direct construction when the dependencies are
 * already at hand.
 */
package com.norrino.consumer.ratingandreview.viewmodel.writereview;

import com.norrino.consumer.payapro.model.PayProRepository;
import com.norrino.library.appproperty.AppPropertyManager;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReviewConfirmationViewModel_Factory implements Factory<ReviewConfirmationViewModel> {
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<AppPropertyManager> appPropertyManagerProvider;

  private final Provider<PayProRepository> payProRepositoryProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  public ReviewConfirmationViewModel_Factory(Provider<SchedulerProvider> schedulerProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<PayProRepository> payProRepositoryProvider,
      Provider<EventLogger> eventLoggerProvider) {
    // Only references are stored here; no provider is called until get().
    this.schedulerProvider = schedulerProvider;
    this.appPropertyManagerProvider = appPropertyManagerProvider;
    this.payProRepositoryProvider = payProRepositoryProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public ReviewConfirmationViewModel get() {
    // Each call resolves all four providers again and returns a new view model, in the
    // constructor's argument order.
    return newInstance(schedulerProvider.get(), appPropertyManagerProvider.get(), payProRepositoryProvider.get(), eventLoggerProvider.get());
  }

  public static ReviewConfirmationViewModel_Factory create(
      Provider<SchedulerProvider> schedulerProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<PayProRepository> payProRepositoryProvider,
      Provider<EventLogger> eventLoggerProvider) {
    return new ReviewConfirmationViewModel_Factory(schedulerProvider, appPropertyManagerProvider, payProRepositoryProvider, eventLoggerProvider);
  }

  // The argument order has to follow the view model's constructor; changing one means changing the
  // other.
  public static ReviewConfirmationViewModel newInstance(SchedulerProvider schedulerProvider,
      AppPropertyManager appPropertyManager, PayProRepository payProRepository,
      EventLogger eventLogger) {
    return new ReviewConfirmationViewModel(schedulerProvider, appPropertyManager, payProRepository, eventLogger);
  }
}
