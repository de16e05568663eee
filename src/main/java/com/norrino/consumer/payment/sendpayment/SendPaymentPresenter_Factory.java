/*
 * Builds SendPaymentPresenter instances for Dagger from four Providers: a MobileBFFRepository, a
 * PayProRepository, a SchedulerProvider and the SendPaymentAnalytics. The providers are stored at
 * construction and are read only in get(). get() pulls one value from each provider and passes
 * them to newInstance, which is the one place that calls the presenter constructor.
 */
package com.norrino.consumer.payment.sendpayment;

import com.norrino.consumer.payapro.model.PayProRepository;
import com.norrino.consumer.webservice.bff.MobileBFFRepository;
import com.norrino.library.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendPaymentPresenter_Factory implements Factory<SendPaymentPresenter> {
  private final Provider<MobileBFFRepository> mobileBFFRepositoryProvider;

  private final Provider<PayProRepository> payProRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<SendPaymentAnalytics> analyticsProvider;

  public SendPaymentPresenter_Factory(Provider<MobileBFFRepository> mobileBFFRepositoryProvider,
      Provider<PayProRepository> payProRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<SendPaymentAnalytics> analyticsProvider) {
    this.mobileBFFRepositoryProvider = mobileBFFRepositoryProvider;
    this.payProRepositoryProvider = payProRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SendPaymentPresenter get() {
    // Nothing is cached here: every get() resolves all four providers and returns a new presenter,
    // so any sharing is left to the providers and to whatever scoping wraps this factory.
    return newInstance(mobileBFFRepositoryProvider.get(), payProRepositoryProvider.get(), schedulerProvider.get(), analyticsProvider.get());
  }

  public static SendPaymentPresenter_Factory create(
      Provider<MobileBFFRepository> mobileBFFRepositoryProvider,
      Provider<PayProRepository> payProRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<SendPaymentAnalytics> analyticsProvider) {
    return new SendPaymentPresenter_Factory(mobileBFFRepositoryProvider, payProRepositoryProvider, schedulerProvider, analyticsProvider);
  }

  /**
   * The argument order must match the SendPaymentPresenter constructor, since the values are
   * passed straight through.
   */
  public static SendPaymentPresenter newInstance(MobileBFFRepository mobileBFFRepository,
      PayProRepository payProRepository, SchedulerProvider schedulerProvider,
      SendPaymentAnalytics analytics) {
    return new SendPaymentPresenter(mobileBFFRepository, payProRepository, schedulerProvider, analytics);
  }
}
