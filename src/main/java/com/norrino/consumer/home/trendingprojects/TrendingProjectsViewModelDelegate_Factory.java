/*
 * Supplies TrendingProjectsViewModelDelegate to Dagger from three providers: a zip code use case,
 * the event logger and the new-project manager. Each get() reads all three once and passes them
 * through newInstance to the constructor, so every call returns a new delegate.
 */
package com.norrino.consumer.home.trendingprojects;

import com.norrino.consumer.entity.NewProjectManager;
import com.norrino.consumer.home.GetHugeFixedPriceZipCodeUseCase;
import com.norrino.library.logging.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrendingProjectsViewModelDelegate_Factory implements Factory<TrendingProjectsViewModelDelegate> {
  /**
   * The provider yields the use case object, so the delegate gets the use case itself rather than
   * a zip code already looked up.
   */
  private final Provider<GetHugeFixedPriceZipCodeUseCase> getHugeFixedPriceZipCodeUseCaseProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<NewProjectManager> newProjectManagerProvider;

  public TrendingProjectsViewModelDelegate_Factory(Provider<GetHugeFixedPriceZipCodeUseCase> getHugeFixedPriceZipCodeUseCaseProvider, Provider<EventLogger> eventLoggerProvider, Provider<NewProjectManager> newProjectManagerProvider) {
    this.getHugeFixedPriceZipCodeUseCaseProvider = getHugeFixedPriceZipCodeUseCaseProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.newProjectManagerProvider = newProjectManagerProvider;
  }

  @Override
  public TrendingProjectsViewModelDelegate get() {
    // The order follows the constructor: use case, then logger, then project manager.
    return newInstance(getHugeFixedPriceZipCodeUseCaseProvider.get(), eventLoggerProvider.get(), newProjectManagerProvider.get());
  }

  public static TrendingProjectsViewModelDelegate_Factory create(Provider<GetHugeFixedPriceZipCodeUseCase> getHugeFixedPriceZipCodeUseCaseProvider, Provider<EventLogger> eventLoggerProvider, Provider<NewProjectManager> newProjectManagerProvider) {
    // Same as the constructor, with the providers in the same order.
    return new TrendingProjectsViewModelDelegate_Factory(getHugeFixedPriceZipCodeUseCaseProvider, eventLoggerProvider, newProjectManagerProvider);
  }

  public static TrendingProjectsViewModelDelegate newInstance(GetHugeFixedPriceZipCodeUseCase getHugeFixedPriceZipCodeUseCase, EventLogger eventLogger, NewProjectManager newProjectManager) {
    // No checks are made; the values reach the delegate exactly as given.
    return new TrendingProjectsViewModelDelegate(getHugeFixedPriceZipCodeUseCase, eventLogger, newProjectManager);
  }
}
