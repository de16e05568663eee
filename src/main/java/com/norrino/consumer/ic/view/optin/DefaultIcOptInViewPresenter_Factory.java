/*
 * Dagger factory that builds a DefaultIcOptInViewPresenter from eight dependencies, each supplied
 * by its own provider held in a final field. get() resolves every provider once, in field order,
 * and passes the results to newInstance, which calls the presenter's constructor; nothing is
 * cached here, so each get() yields a new presenter object. Two create overloads exist: one
 * accepts dagger.internal providers as they are, the other wraps javax.inject providers with
 * Providers.asDaggerProvider. Adding or reordering a presenter constructor parameter needs
 * matching changes in the fields, both create methods, get() and newInstance.
 */
package com.norrino.consumer.ic.view.optin;

import com.norrino.consumer.entity.NewProjectManager;
import com.norrino.consumer.ic.manager.IcManager;
import com.norrino.consumer.servicerequest.manager.ServiceRequestSubmitManager;
import com.norrino.consumer.utility.LoadTimeLogger;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.session.SessionManager;
import com.norrino.library.utility.NetworkUtility;
import com.norrino.library.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DefaultIcOptInViewPresenter_Factory implements Factory<DefaultIcOptInViewPresenter> {
  // Fields are final and set once in the constructor; the factory keeps providers, never resolved
  // instances.
  private final Provider<IcManager> icManagerProvider;

  private final Provider<ServiceRequestSubmitManager> serviceRequestSubmitManagerProvider;

  private final Provider<NewProjectManager> newProjectManagerProvider;

  private final Provider<NetworkUtility> networkUtilityProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  // Holds a provider of SchedulerProvider, not the scheduler itself; get() unwraps it once per
  // presenter.
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<LoadTimeLogger> loadTimeLoggerProvider;

  // Stores the providers without calling them, so no dependency is resolved until get() runs.
  public DefaultIcOptInViewPresenter_Factory(Provider<IcManager> icManagerProvider,
      Provider<ServiceRequestSubmitManager> serviceRequestSubmitManagerProvider,
      Provider<NewProjectManager> newProjectManagerProvider,
      Provider<NetworkUtility> networkUtilityProvider, Provider<EventLogger> eventLoggerProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<LoadTimeLogger> loadTimeLoggerProvider) {
    this.icManagerProvider = icManagerProvider;
    this.serviceRequestSubmitManagerProvider = serviceRequestSubmitManagerProvider;
    this.newProjectManagerProvider = newProjectManagerProvider;
    this.networkUtilityProvider = networkUtilityProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.schedulerProvider = schedulerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.loadTimeLoggerProvider = loadTimeLoggerProvider;
  }

  @Override
  public DefaultIcOptInViewPresenter get() {
    // Arguments are positional: for example, swapping networkUtilityProvider and
    // eventLoggerProvider would not compile because their types differ, while two providers of one
    // type could be swapped silently; here all eight types are distinct.
    return newInstance(icManagerProvider.get(), serviceRequestSubmitManagerProvider.get(), newProjectManagerProvider.get(), networkUtilityProvider.get(), eventLoggerProvider.get(), schedulerProvider.get(), sessionManagerProvider.get(), loadTimeLoggerProvider.get());
  }

  // For callers holding javax.inject providers; each is adapted with Providers.asDaggerProvider,
  // then handed to the constructor in the same order.
  public static DefaultIcOptInViewPresenter_Factory create(
      javax.inject.Provider<IcManager> icManagerProvider,
      javax.inject.Provider<ServiceRequestSubmitManager> serviceRequestSubmitManagerProvider,
      javax.inject.Provider<NewProjectManager> newProjectManagerProvider,
      javax.inject.Provider<NetworkUtility> networkUtilityProvider,
      javax.inject.Provider<EventLogger> eventLoggerProvider,
      javax.inject.Provider<SchedulerProvider> schedulerProvider,
      javax.inject.Provider<SessionManager> sessionManagerProvider,
      javax.inject.Provider<LoadTimeLogger> loadTimeLoggerProvider) {
    return new DefaultIcOptInViewPresenter_Factory(Providers.asDaggerProvider(icManagerProvider), Providers.asDaggerProvider(serviceRequestSubmitManagerProvider), Providers.asDaggerProvider(newProjectManagerProvider), Providers.asDaggerProvider(networkUtilityProvider), Providers.asDaggerProvider(eventLoggerProvider), Providers.asDaggerProvider(schedulerProvider), Providers.asDaggerProvider(sessionManagerProvider), Providers.asDaggerProvider(loadTimeLoggerProvider));
  }

  // This overload passes dagger.internal providers through unwrapped, to the same constructor.
  public static DefaultIcOptInViewPresenter_Factory create(Provider<IcManager> icManagerProvider,
      Provider<ServiceRequestSubmitManager> serviceRequestSubmitManagerProvider,
      Provider<NewProjectManager> newProjectManagerProvider,
      Provider<NetworkUtility> networkUtilityProvider, Provider<EventLogger> eventLoggerProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<LoadTimeLogger> loadTimeLoggerProvider) {
    return new DefaultIcOptInViewPresenter_Factory(icManagerProvider, serviceRequestSubmitManagerProvider, newProjectManagerProvider, networkUtilityProvider, eventLoggerProvider, schedulerProvider, sessionManagerProvider, loadTimeLoggerProvider);
  }

  // Static, so a presenter can be built from already resolved values without any provider; it only
  // forwards to the constructor and adds no checks, so null arguments reach the presenter
  // unchanged.
  public static DefaultIcOptInViewPresenter newInstance(IcManager icManager,
      ServiceRequestSubmitManager serviceRequestSubmitManager,
      NewProjectManager newProjectManager, NetworkUtility networkUtility,
      EventLogger eventLogger, SchedulerProvider schedulerProvider,
      SessionManager sessionManager, LoadTimeLogger loadTimeLogger) {
    return new DefaultIcOptInViewPresenter(icManager, serviceRequestSubmitManager, newProjectManager, networkUtility, eventLogger, schedulerProvider, sessionManager, loadTimeLogger);
  }
}
