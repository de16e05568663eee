/*
 * Builds PaymentsHistoryPresenter instances for Dagger from seven providers kept as final fields.
 * get() pulls one value from each provider and passes them to newInstance, which calls the
 * presenter's constructor. create() only wraps the providers in a new factory. The argument order
 * in get(), create(), the constructor and newInstance must match the presenter constructor's
 * parameter list position by position, since each slot is bound by type.
 */
package com.norrino.consumer.payment.history;

import android.content.SharedPreferences;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.abtesting.ABTestManager;
import com.norrino.consumer.payapro.model.PayProRepository;
import com.norrino.library.appproperty.AppPropertyManager;
import com.norrino.library.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentsHistoryPresenter_Factory implements Factory<PaymentsHistoryPresenter> {
  private final Provider<PayProRepository> payRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<ABTestManager> abTestManagerProvider;

  private final Provider<AppPropertyManager> appPropertyManagerProvider;

  private final Provider<SharedPreferences> sharedPrefsProvider;

  private final Provider<PaymentHistoryAnalytics> analyticsProvider;

  public PaymentsHistoryPresenter_Factory(
      Provider<PayProRepository> payRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<ABTestManager> abTestManagerProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<SharedPreferences> sharedPrefsProvider,
      Provider<PaymentHistoryAnalytics> analyticsProvider) {
    this.payRepositoryProvider = payRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.abTestManagerProvider = abTestManagerProvider;
    this.appPropertyManagerProvider = appPropertyManagerProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PaymentsHistoryPresenter get() {
    // Each call reads every provider again, so whether two presenters share a repository,
    // scheduler or preferences object depends on how those providers are scoped, not on this
    // factory.
    return newInstance(payRepositoryProvider.get(), schedulerProvider.get(), authenticationRepositoryProvider.get(), abTestManagerProvider.get(), appPropertyManagerProvider.get(), sharedPrefsProvider.get(), analyticsProvider.get());
  }

  /**
   * Used when the graph is wired: it only stores the providers and calls none of them, so no
   * dependency is built until get() runs.
   */
  public static PaymentsHistoryPresenter_Factory create(
      Provider<PayProRepository> payRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<ABTestManager> abTestManagerProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<SharedPreferences> sharedPrefsProvider,
      Provider<PaymentHistoryAnalytics> analyticsProvider) {
    return new PaymentsHistoryPresenter_Factory(payRepositoryProvider, schedulerProvider, authenticationRepositoryProvider, abTestManagerProvider, appPropertyManagerProvider, sharedPrefsProvider, analyticsProvider);
  }

  /**
   * Lets a caller that already holds all seven dependencies build a presenter without providers;
   * no argument is checked for null here.
   */
  public static PaymentsHistoryPresenter newInstance(PayProRepository payRepository,
      SchedulerProvider schedulerProvider, AuthenticationRepository authenticationRepository,
      ABTestManager abTestManager, AppPropertyManager appPropertyManager,
      SharedPreferences sharedPrefs, PaymentHistoryAnalytics analytics) {
    return new PaymentsHistoryPresenter(payRepository, schedulerProvider, authenticationRepository, abTestManager, appPropertyManager, sharedPrefs, analytics);
  }
}
