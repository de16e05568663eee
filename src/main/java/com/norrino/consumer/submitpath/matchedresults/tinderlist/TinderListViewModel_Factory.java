/*
 * Builds a TinderListViewModel from six Dagger Providers: the list repository, two event loggers,
 * the new-project manager, app properties and A/B test manager. The instance path create() stores
 * the providers and get() resolves each one whenever a view model is requested. The static
 * newInstance takes already-resolved objects and calls the constructor directly.
 */
package com.norrino.consumer.submitpath.matchedresults.tinderlist;

import com.norrino.consumer.abtesting.ABTestManagerV2;
import com.norrino.consumer.entity.NewProjectManager;
import com.norrino.consumer.submitpath.matchedresults.manager.OLEventLogger;
import com.norrino.library.appproperty.AppPropertyManager;
import com.norrino.library.logging.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TinderListViewModel_Factory implements Factory<TinderListViewModel> {
  /**
   * The repository arrives through its own Provider, so each view model built here triggers a
   * repository lookup.
   */
  private final Provider<TinderListRepository> repositoryProvider;

  private final Provider<OLEventLogger> olEventLoggerProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<NewProjectManager> newProjectManagerProvider;

  private final Provider<AppPropertyManager> appPropertyManagerProvider;

  private final Provider<ABTestManagerV2> abTestManagerV2Provider;

  public TinderListViewModel_Factory(Provider<TinderListRepository> repositoryProvider,
      Provider<OLEventLogger> olEventLoggerProvider, Provider<EventLogger> eventLoggerProvider,
      Provider<NewProjectManager> newProjectManagerProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<ABTestManagerV2> abTestManagerV2Provider) {
    this.repositoryProvider = repositoryProvider;
    this.olEventLoggerProvider = olEventLoggerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.newProjectManagerProvider = newProjectManagerProvider;
    this.appPropertyManagerProvider = appPropertyManagerProvider;
    this.abTestManagerV2Provider = abTestManagerV2Provider;
  }

  @Override
  public TinderListViewModel get() {
    // Resolves the six providers in constructor order on every call, so each call returns a
    // distinct view model. Any sharing of the dependencies comes only from provider scoping.
    return newInstance(repositoryProvider.get(), olEventLoggerProvider.get(), eventLoggerProvider.get(), newProjectManagerProvider.get(), appPropertyManagerProvider.get(), abTestManagerV2Provider.get());
  }

  /**
   * Stores the providers only; they are first resolved on the first get().
   */
  public static TinderListViewModel_Factory create(
      Provider<TinderListRepository> repositoryProvider,
      Provider<OLEventLogger> olEventLoggerProvider, Provider<EventLogger> eventLoggerProvider,
      Provider<NewProjectManager> newProjectManagerProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<ABTestManagerV2> abTestManagerV2Provider) {
    return new TinderListViewModel_Factory(repositoryProvider, olEventLoggerProvider, eventLoggerProvider, newProjectManagerProvider, appPropertyManagerProvider, abTestManagerV2Provider);
  }

  /**
   * Arguments are passed positionally, so this order must stay aligned with the view model
   * constructor's parameters.
   */
  public static TinderListViewModel newInstance(TinderListRepository repository,
      OLEventLogger olEventLogger, EventLogger eventLogger, NewProjectManager newProjectManager,
      AppPropertyManager appPropertyManager, ABTestManagerV2 abTestManagerV2) {
    return new TinderListViewModel(repository, olEventLogger, eventLogger, newProjectManager, appPropertyManager, abTestManagerV2);
  }
}
