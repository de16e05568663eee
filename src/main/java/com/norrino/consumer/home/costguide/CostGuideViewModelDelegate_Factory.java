/*
 * Creates CostGuideViewModelDelegate objects for Dagger from four providers: the huge fixed-price
 * zip code use case, the A/B test manager, the cost guide manager and the event logger. The get
 * method resolves them in that order and passes them to newInstance, which calls the constructor.
 * The create method builds the factory from providers. Holding providers instead of objects delays
 * resolving each dependency until a delegate is actually requested.
 */
package com.norrino.consumer.home.costguide;

import com.norrino.consumer.abtesting.ABTestManager;
import com.norrino.consumer.costguide.manager.CostGuideManager;
import com.norrino.consumer.home.GetHugeFixedPriceZipCodeUseCase;
import com.norrino.library.logging.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CostGuideViewModelDelegate_Factory implements Factory<CostGuideViewModelDelegate> {
  private final Provider<GetHugeFixedPriceZipCodeUseCase> getHugeFixedPriceZipCodeUseCaseProvider;

  private final Provider<ABTestManager> abTestManagerProvider;

  private final Provider<CostGuideManager> costGuideManagerProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  public CostGuideViewModelDelegate_Factory(
      Provider<GetHugeFixedPriceZipCodeUseCase> getHugeFixedPriceZipCodeUseCaseProvider,
      Provider<ABTestManager> abTestManagerProvider,
      Provider<CostGuideManager> costGuideManagerProvider,
      Provider<EventLogger> eventLoggerProvider) {
    this.getHugeFixedPriceZipCodeUseCaseProvider = getHugeFixedPriceZipCodeUseCaseProvider;
    this.abTestManagerProvider = abTestManagerProvider;
    this.costGuideManagerProvider = costGuideManagerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  /**
   * Each call builds a new delegate and fetches every dependency from its provider again. The
   * providers' scoping decides whether those dependencies are shared between delegates.
   */
  @Override
  public CostGuideViewModelDelegate get() {
    return newInstance(getHugeFixedPriceZipCodeUseCaseProvider.get(), abTestManagerProvider.get(), costGuideManagerProvider.get(), eventLoggerProvider.get());
  }

  public static CostGuideViewModelDelegate_Factory create(
      Provider<GetHugeFixedPriceZipCodeUseCase> getHugeFixedPriceZipCodeUseCaseProvider,
      Provider<ABTestManager> abTestManagerProvider,
      Provider<CostGuideManager> costGuideManagerProvider,
      Provider<EventLogger> eventLoggerProvider) {
    return new CostGuideViewModelDelegate_Factory(getHugeFixedPriceZipCodeUseCaseProvider, abTestManagerProvider, costGuideManagerProvider, eventLoggerProvider);
  }

  /**
   * The parameter order matches both the constructor and the provider fields. Keep all three in
   * step when a dependency is added or removed, since the values are passed by position.
   */
  public static CostGuideViewModelDelegate newInstance(
      GetHugeFixedPriceZipCodeUseCase getHugeFixedPriceZipCodeUseCase, ABTestManager abTestManager,
      CostGuideManager costGuideManager, EventLogger eventLogger) {
    return new CostGuideViewModelDelegate(getHugeFixedPriceZipCodeUseCase, abTestManager, costGuideManager, eventLogger);
  }
}
