/*
 * Builds MhcCompanyInfoViewPresenter instances for Dagger from three providers: a company-info
 * repository, a scheduler provider and an event logger. The constructor or create stores the
 * providers once. Each get() call pulls a current value from every provider and passes them to
 * newInstance, which calls the presenter constructor in that fixed order. Whether instances are
 * shared depends on the providers handed in, not on this class.
 */
package com.norrino.consumer.proprofile.mhc;

import com.norrino.consumer.proprofile.repository.ProCompanyInfoRepository;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MhcCompanyInfoViewPresenter_Factory implements Factory<MhcCompanyInfoViewPresenter> {
  private final Provider<ProCompanyInfoRepository> companyInfoRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  public MhcCompanyInfoViewPresenter_Factory(
      Provider<ProCompanyInfoRepository> companyInfoRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<EventLogger> eventLoggerProvider) {
    this.companyInfoRepositoryProvider = companyInfoRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public MhcCompanyInfoViewPresenter get() {
    // A new presenter is built on every call; no instance is cached here.
    return newInstance(companyInfoRepositoryProvider.get(), schedulerProvider.get(), eventLoggerProvider.get());
  }

  public static MhcCompanyInfoViewPresenter_Factory create(
      Provider<ProCompanyInfoRepository> companyInfoRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<EventLogger> eventLoggerProvider) {
    return new MhcCompanyInfoViewPresenter_Factory(companyInfoRepositoryProvider, schedulerProvider, eventLoggerProvider);
  }

  public static MhcCompanyInfoViewPresenter newInstance(
      ProCompanyInfoRepository companyInfoRepository, SchedulerProvider schedulerProvider,
      EventLogger eventLogger) {
    return new MhcCompanyInfoViewPresenter(companyInfoRepository, schedulerProvider, eventLogger);
  }
}
