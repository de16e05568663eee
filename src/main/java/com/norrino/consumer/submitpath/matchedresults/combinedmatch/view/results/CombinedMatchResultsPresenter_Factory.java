/*
 * Builds CombinedMatchResultsPresenter objects from ten dependency providers. The constructor and
 * create only store the providers, and nothing is resolved until get() runs. get() asks every
 * provider for a value and forwards the results to newInstance, which calls the presenter
 * constructor. Callers that already hold all ten objects can call newInstance directly. The
 * parameter order is repeated in the constructor, create, get and newInstance, and it must match
 * the presenter constructor in every place.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.consumermanager.model.ConsumerManager;
import com.norrino.consumer.entity.NewProjectManager;
import com.norrino.consumer.ic.manager.IcManager;
import com.norrino.consumer.submitpath.manager.ComprehensiveLeadCreationManager;
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.repository.CombinedMatchRepository;
import com.norrino.consumer.submitpath.matchedresults.manager.OLEventLogger;
import com.norrino.library.appproperty.AppPropertyManager;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CombinedMatchResultsPresenter_Factory implements Factory<CombinedMatchResultsPresenter> {
  /**
   * Providers are held instead of values, so dependencies are resolved when a presenter is
   * created, not when the factory is built.
   */
  private final Provider<CombinedMatchRepository> combinedMatchRepositoryProvider;

  /**
   * The name has no extra suffix because the wrapped type is itself SchedulerProvider. The field
   * is a Provider of a SchedulerProvider, and its get() returns that object.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<AppPropertyManager> appPropertyManagerProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<ComprehensiveLeadCreationManager> compLeadManagerProvider;

  private final Provider<OLEventLogger> olEventLoggerProvider;

  private final Provider<IcManager> icManagerProvider;

  private final Provider<ConsumerManager> consumerManagerProvider;

  private final Provider<NewProjectManager> newProjectManagerProvider;

  public CombinedMatchResultsPresenter_Factory(
      Provider<CombinedMatchRepository> combinedMatchRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<ComprehensiveLeadCreationManager> compLeadManagerProvider,
      Provider<OLEventLogger> olEventLoggerProvider, Provider<IcManager> icManagerProvider,
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<NewProjectManager> newProjectManagerProvider) {
    this.combinedMatchRepositoryProvider = combinedMatchRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.appPropertyManagerProvider = appPropertyManagerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.compLeadManagerProvider = compLeadManagerProvider;
    this.olEventLoggerProvider = olEventLoggerProvider;
    this.icManagerProvider = icManagerProvider;
    this.consumerManagerProvider = consumerManagerProvider;
    this.newProjectManagerProvider = newProjectManagerProvider;
  }

  @Override
  public CombinedMatchResultsPresenter get() {
    // The ten providers are called left to right in declaration order. If one throws, the later
    // ones are not called and no presenter is built. The factory keeps no reference to the result,
    // so repeated calls return distinct presenters.
    return newInstance(combinedMatchRepositoryProvider.get(), schedulerProvider.get(), authenticationRepositoryProvider.get(), appPropertyManagerProvider.get(), eventLoggerProvider.get(), compLeadManagerProvider.get(), olEventLoggerProvider.get(), icManagerProvider.get(), consumerManagerProvider.get(), newProjectManagerProvider.get());
  }

  public static CombinedMatchResultsPresenter_Factory create(
      Provider<CombinedMatchRepository> combinedMatchRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<ComprehensiveLeadCreationManager> compLeadManagerProvider,
      Provider<OLEventLogger> olEventLoggerProvider, Provider<IcManager> icManagerProvider,
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<NewProjectManager> newProjectManagerProvider) {
    // Only wraps the constructor. The providers are stored without being called, so none of the
    // ten dependencies is created here.
    return new CombinedMatchResultsPresenter_Factory(combinedMatchRepositoryProvider, schedulerProvider, authenticationRepositoryProvider, appPropertyManagerProvider, eventLoggerProvider, compLeadManagerProvider, olEventLoggerProvider, icManagerProvider, consumerManagerProvider, newProjectManagerProvider);
  }

  public static CombinedMatchResultsPresenter newInstance(
      CombinedMatchRepository combinedMatchRepository, SchedulerProvider schedulerProvider,
      AuthenticationRepository authenticationRepository,
      AppPropertyManager appPropertyManager, EventLogger eventLogger,
      ComprehensiveLeadCreationManager compLeadManager, OLEventLogger olEventLogger,
      IcManager icManager, ConsumerManager consumerManager,
      NewProjectManager newProjectManager) {
    // Skips the providers entirely and passes the ten given objects straight to the presenter
    // constructor in the same positional order. Two calls with the same arguments give two
    // presenters that share those dependencies.
    return new CombinedMatchResultsPresenter(combinedMatchRepository, schedulerProvider, authenticationRepository, appPropertyManager, eventLogger, compLeadManager, olEventLogger, icManager, consumerManager, newProjectManager);
  }
}
