/*
 * Builds PaymentMethodViewModel instances for Dagger from six providers kept as final fields.
 * get() takes one value from each provider and passes them to newInstance, which calls the view
 * model constructor in the same order. create() only wraps the providers, so no dependency is
 * built until get() runs. The view model is then reachable by its class-name key through the map
 * binding in PaymentMethodViewModel_HiltModules.
 */
package com.norrino.consumer.payment.paymentmethod.viewmodel;

import com.norrino.consumer.payapro.model.PayProRepository;
import com.norrino.consumer.payments.StripeRepository;
import com.norrino.consumer.utility.crashlytics.CrashlyticsLogger;
import com.norrino.library.appproperty.AppPropertyManager;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.utils.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentMethodViewModel_Factory implements Factory<PaymentMethodViewModel> {
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<PayProRepository> payAProRepositoryProvider;

  private final Provider<StripeRepository> stripeRepositoryProvider;

  private final Provider<CrashlyticsLogger> crashlyticsLoggerProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<AppPropertyManager> appPropertyManagerProvider;

  public PaymentMethodViewModel_Factory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<PayProRepository> payAProRepositoryProvider,
      Provider<StripeRepository> stripeRepositoryProvider,
      Provider<CrashlyticsLogger> crashlyticsLoggerProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.payAProRepositoryProvider = payAProRepositoryProvider;
    this.stripeRepositoryProvider = stripeRepositoryProvider;
    this.crashlyticsLoggerProvider = crashlyticsLoggerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.appPropertyManagerProvider = appPropertyManagerProvider;
  }

  @Override
  public PaymentMethodViewModel get() {
    // Every call reads all six providers, so each view model gets whatever instances those
    // providers hand out at that moment; sharing depends only on their scopes.
    return newInstance(dispatcherProvider.get(), payAProRepositoryProvider.get(), stripeRepositoryProvider.get(), crashlyticsLoggerProvider.get(), eventLoggerProvider.get(), appPropertyManagerProvider.get());
  }

  /**
   * Static entry point for wiring; it stores the providers and calls none of them.
   */
  public static PaymentMethodViewModel_Factory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<PayProRepository> payAProRepositoryProvider,
      Provider<StripeRepository> stripeRepositoryProvider,
      Provider<CrashlyticsLogger> crashlyticsLoggerProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider) {
    return new PaymentMethodViewModel_Factory(dispatcherProvider, payAProRepositoryProvider, stripeRepositoryProvider, crashlyticsLoggerProvider, eventLoggerProvider, appPropertyManagerProvider);
  }

  /**
   * Builds a view model straight from ready dependencies without providers; no argument is checked
   * for null.
   */
  public static PaymentMethodViewModel newInstance(DispatcherProvider dispatcherProvider,
      PayProRepository payAProRepository, StripeRepository stripeRepository,
      CrashlyticsLogger crashlyticsLogger, EventLogger eventLogger,
      AppPropertyManager appPropertyManager) {
    return new PaymentMethodViewModel(dispatcherProvider, payAProRepository, stripeRepository, crashlyticsLogger, eventLogger, appPropertyManager);
  }
}
