/*
 * Builds ProCompanyInfoPresenter instances for Dagger. The factory holds one javax.inject Provider
 * for each constructor dependency. On each get(), it pulls a value from every provider and hands
 * them to newInstance, which calls the presenter constructor. create() builds the factory from
 * providers, while newInstance() lets a caller that already holds the dependencies construct a
 * presenter directly.
 */
package com.norrino.consumer.proprofile.info;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.proprofile.ProProfilePerformanceLogger;
import com.norrino.consumer.proprofile.repository.ProCompanyInfoRepository;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Beyond the five final providers the factory keeps no state, so one instance can serve many get()
 * calls, and each call builds a new presenter.
 */
public final class ProCompanyInfoPresenter_Factory implements Factory<ProCompanyInfoPresenter> {
  private final Provider<ProCompanyInfoRepository> proCompanyInfoRepositoryProvider;

  private final Provider<EventLogger> loggerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<ProProfilePerformanceLogger> profilePerformanceLoggerProvider;

  public ProCompanyInfoPresenter_Factory(
      Provider<ProCompanyInfoRepository> proCompanyInfoRepositoryProvider,
      Provider<EventLogger> loggerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<ProProfilePerformanceLogger> profilePerformanceLoggerProvider) {
    this.proCompanyInfoRepositoryProvider = proCompanyInfoRepositoryProvider;
    this.loggerProvider = loggerProvider;
    this.schedulerProvider = schedulerProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.profilePerformanceLoggerProvider = profilePerformanceLoggerProvider;
  }

  @Override
  public ProCompanyInfoPresenter get() {
    // Every provider's get() is invoked again on each call, so whether two presenters share a
    // dependency depends on how that provider is bound.
    return newInstance(
        proCompanyInfoRepositoryProvider.get(),
        loggerProvider.get(),
        schedulerProvider.get(),
        authenticationRepositoryProvider.get(),
        profilePerformanceLoggerProvider.get());
  }

  public static ProCompanyInfoPresenter_Factory create(
      Provider<ProCompanyInfoRepository> proCompanyInfoRepositoryProvider,
      Provider<EventLogger> loggerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<ProProfilePerformanceLogger> profilePerformanceLoggerProvider) {
    return new ProCompanyInfoPresenter_Factory(
        proCompanyInfoRepositoryProvider,
        loggerProvider,
        schedulerProvider,
        authenticationRepositoryProvider,
        profilePerformanceLoggerProvider);
  }

  /**
   * The argument order must match the ProCompanyInfoPresenter constructor exactly; reordering the
   * constructor requires the same change here and in get().
   */
  public static ProCompanyInfoPresenter newInstance(
      ProCompanyInfoRepository proCompanyInfoRepository,
      EventLogger logger,
      SchedulerProvider schedulerProvider,
      AuthenticationRepository authenticationRepository,
      ProProfilePerformanceLogger profilePerformanceLogger) {
    return new ProCompanyInfoPresenter(
        proCompanyInfoRepository,
        logger,
        schedulerProvider,
        authenticationRepository,
        profilePerformanceLogger);
  }
}
