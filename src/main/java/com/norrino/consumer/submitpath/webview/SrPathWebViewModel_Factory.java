/*
 * Builds SrPathWebViewModel instances for Dagger from fifteen dependency providers. A create
 * overload stores the providers, wrapping javax.inject ones into Dagger's provider type first.
 * Each get() call then pulls one value from every provider and hands them to newInstance, which
 * calls the view-model constructor. The factory keeps only providers, never resolved instances, so
 * whether two view models share a dependency depends on how each provider is scoped, not on this
 * class. The fifteen dependencies appear in the same order in the constructor, get(), both create
 * overloads and newInstance.
 */
package com.norrino.consumer.submitpath.webview;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.abtesting.ABTestManager;
import com.norrino.consumer.abtesting.ABTestManagerV2;
import com.norrino.consumer.analytics.snowplow.SnowplowAnalyticsLogger;
import com.norrino.consumer.consumermanager.model.ConsumerManager;
import com.norrino.consumer.conversioneventmanager.ConversionEventManager;
import com.norrino.consumer.entity.NewProjectManager;
import com.norrino.consumer.messaging.v2.domain.urn.GetPrefixedMessagingSpIdUseCase;
import com.norrino.consumer.mixpanel.MixpanelManager;
import com.norrino.consumer.myprojects.repository.MyProjectsRepository;
import com.norrino.consumer.webservice.task.TaskManager;
import com.norrino.library.env.EnvUtils;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SrPathWebViewModel_Factory implements Factory<SrPathWebViewModel> {
  // Each field holds a provider rather than a resolved value, so nothing is resolved when the
  // factory is built; resolution happens only inside get().
  private final Provider<NewProjectManager> newProjectManagerProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<GetPrefixedMessagingSpIdUseCase> getPrefixedMessagingSpIdProvider;

  private final Provider<TaskManager> taskManagerProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<ConsumerManager> consumerManagerProvider;

  private final Provider<MyProjectsRepository> myProjectsRepositoryProvider;

  private final Provider<ABTestManagerV2> abTestManagerV2Provider;

  private final Provider<SnowplowAnalyticsLogger> snowplowAnalyticsLoggerProvider;

  private final Provider<ConversionEventManager> conversionEventManagerProvider;

  private final Provider<EnvUtils> environmentUtilsProvider;

  private final Provider<ABTestManager> abTestManagerProvider;

  private final Provider<MixpanelManager> mixpanelManagerProvider;

  // The one dependency with a nested generic type; the Preferences-backed DataStore goes straight
  // to the view model, and this factory never reads or writes it.
  private final Provider<DataStore<Preferences>> datastoreProvider;

  // Stores the fifteen providers as given, with no null checks; a null provider fails only later,
  // with a NullPointerException, when get() calls get() on it.
  public SrPathWebViewModel_Factory(Provider<NewProjectManager> newProjectManagerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<GetPrefixedMessagingSpIdUseCase> getPrefixedMessagingSpIdProvider,
      Provider<TaskManager> taskManagerProvider, Provider<DispatcherProvider> dispatcherProvider,
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<MyProjectsRepository> myProjectsRepositoryProvider,
      Provider<ABTestManagerV2> abTestManagerV2Provider,
      Provider<SnowplowAnalyticsLogger> snowplowAnalyticsLoggerProvider,
      Provider<ConversionEventManager> conversionEventManagerProvider,
      Provider<EnvUtils> environmentUtilsProvider, Provider<ABTestManager> abTestManagerProvider,
      Provider<MixpanelManager> mixpanelManagerProvider,
      Provider<DataStore<Preferences>> datastoreProvider) {
    this.newProjectManagerProvider = newProjectManagerProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.getPrefixedMessagingSpIdProvider = getPrefixedMessagingSpIdProvider;
    this.taskManagerProvider = taskManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.consumerManagerProvider = consumerManagerProvider;
    this.myProjectsRepositoryProvider = myProjectsRepositoryProvider;
    this.abTestManagerV2Provider = abTestManagerV2Provider;
    this.snowplowAnalyticsLoggerProvider = snowplowAnalyticsLoggerProvider;
    this.conversionEventManagerProvider = conversionEventManagerProvider;
    this.environmentUtilsProvider = environmentUtilsProvider;
    this.abTestManagerProvider = abTestManagerProvider;
    this.mixpanelManagerProvider = mixpanelManagerProvider;
    this.datastoreProvider = datastoreProvider;
  }

  // Every call constructs a fresh SrPathWebViewModel; the factory does not cache or reuse the
  // result between calls.
  @Override
  public SrPathWebViewModel get() {
    // Java evaluates the arguments left to right, so the providers are resolved in field order.
    // If, say, the fourth provider throws, the fifth through fifteenth are never called and no
    // view model is built.
    return newInstance(newProjectManagerProvider.get(), authenticationRepositoryProvider.get(), eventLoggerProvider.get(), getPrefixedMessagingSpIdProvider.get(), taskManagerProvider.get(), dispatcherProvider.get(), consumerManagerProvider.get(), myProjectsRepositoryProvider.get(), abTestManagerV2Provider.get(), snowplowAnalyticsLoggerProvider.get(), conversionEventManagerProvider.get(), environmentUtilsProvider.get(), abTestManagerProvider.get(), mixpanelManagerProvider.get(), datastoreProvider.get());
  }

  // Entry point for callers holding javax.inject providers: each one is wrapped with
  // Providers.asDaggerProvider so the fields can keep the dagger.internal.Provider type. For
  // example, fifteen javax.inject providers yield a factory whose fifteen fields are wrappers
  // delegating to them.
  public static SrPathWebViewModel_Factory create(
      javax.inject.Provider<NewProjectManager> newProjectManagerProvider,
      javax.inject.Provider<AuthenticationRepository> authenticationRepositoryProvider,
      javax.inject.Provider<EventLogger> eventLoggerProvider,
      javax.inject.Provider<GetPrefixedMessagingSpIdUseCase> getPrefixedMessagingSpIdProvider,
      javax.inject.Provider<TaskManager> taskManagerProvider,
      javax.inject.Provider<DispatcherProvider> dispatcherProvider,
      javax.inject.Provider<ConsumerManager> consumerManagerProvider,
      javax.inject.Provider<MyProjectsRepository> myProjectsRepositoryProvider,
      javax.inject.Provider<ABTestManagerV2> abTestManagerV2Provider,
      javax.inject.Provider<SnowplowAnalyticsLogger> snowplowAnalyticsLoggerProvider,
      javax.inject.Provider<ConversionEventManager> conversionEventManagerProvider,
      javax.inject.Provider<EnvUtils> environmentUtilsProvider,
      javax.inject.Provider<ABTestManager> abTestManagerProvider,
      javax.inject.Provider<MixpanelManager> mixpanelManagerProvider,
      javax.inject.Provider<DataStore<Preferences>> datastoreProvider) {
    return new SrPathWebViewModel_Factory(Providers.asDaggerProvider(newProjectManagerProvider), Providers.asDaggerProvider(authenticationRepositoryProvider), Providers.asDaggerProvider(eventLoggerProvider), Providers.asDaggerProvider(getPrefixedMessagingSpIdProvider), Providers.asDaggerProvider(taskManagerProvider), Providers.asDaggerProvider(dispatcherProvider), Providers.asDaggerProvider(consumerManagerProvider), Providers.asDaggerProvider(myProjectsRepositoryProvider), Providers.asDaggerProvider(abTestManagerV2Provider), Providers.asDaggerProvider(snowplowAnalyticsLoggerProvider), Providers.asDaggerProvider(conversionEventManagerProvider), Providers.asDaggerProvider(environmentUtilsProvider), Providers.asDaggerProvider(abTestManagerProvider), Providers.asDaggerProvider(mixpanelManagerProvider), Providers.asDaggerProvider(datastoreProvider));
  }

  // Overload for callers that already hold dagger.internal.Provider instances; they reach the
  // constructor unwrapped, avoiding an extra delegation layer on every get().
  public static SrPathWebViewModel_Factory create(
      Provider<NewProjectManager> newProjectManagerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<GetPrefixedMessagingSpIdUseCase> getPrefixedMessagingSpIdProvider,
      Provider<TaskManager> taskManagerProvider, Provider<DispatcherProvider> dispatcherProvider,
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<MyProjectsRepository> myProjectsRepositoryProvider,
      Provider<ABTestManagerV2> abTestManagerV2Provider,
      Provider<SnowplowAnalyticsLogger> snowplowAnalyticsLoggerProvider,
      Provider<ConversionEventManager> conversionEventManagerProvider,
      Provider<EnvUtils> environmentUtilsProvider, Provider<ABTestManager> abTestManagerProvider,
      Provider<MixpanelManager> mixpanelManagerProvider,
      Provider<DataStore<Preferences>> datastoreProvider) {
    return new SrPathWebViewModel_Factory(newProjectManagerProvider, authenticationRepositoryProvider, eventLoggerProvider, getPrefixedMessagingSpIdProvider, taskManagerProvider, dispatcherProvider, consumerManagerProvider, myProjectsRepositoryProvider, abTestManagerV2Provider, snowplowAnalyticsLoggerProvider, conversionEventManagerProvider, environmentUtilsProvider, abTestManagerProvider, mixpanelManagerProvider, datastoreProvider);
  }

  // Builds a view model directly from already-resolved dependencies, with no providers involved.
  // get() delegates here, and callers that already hold the instances can call it on their own.
  public static SrPathWebViewModel newInstance(NewProjectManager newProjectManager,
      AuthenticationRepository authenticationRepository, EventLogger eventLogger,
      GetPrefixedMessagingSpIdUseCase getPrefixedMessagingSpId, TaskManager taskManager,
      DispatcherProvider dispatcherProvider, ConsumerManager consumerManager,
      MyProjectsRepository myProjectsRepository, ABTestManagerV2 abTestManagerV2,
      SnowplowAnalyticsLogger snowplowAnalyticsLogger,
      ConversionEventManager conversionEventManager, EnvUtils environmentUtils,
      ABTestManager abTestManager, MixpanelManager mixpanelManager,
      DataStore<Preferences> datastore) {
    // Nothing is checked here; each argument reaches the view-model constructor exactly as
    // received, nulls included.
    return new SrPathWebViewModel(newProjectManager, authenticationRepository, eventLogger, getPrefixedMessagingSpId, taskManager, dispatcherProvider, consumerManager, myProjectsRepository, abTestManagerV2, snowplowAnalyticsLogger, conversionEventManager, environmentUtils, abTestManager, mixpanelManager, datastore);
  }
}
