/*
 * Dagger factory for HandyPhotosViewModel, which needs nine dependencies: resources, the bookings
 * repository, the project manager and store, authentication, two A/B test managers, the event
 * logger and the load-time logger. Each is held as a Provider; get pulls one value from each and
 * hands them to the view model constructor, create wraps a set of providers, and newInstance
 * builds the view model from values already in hand. Arguments pass by position in the same order
 * through the constructor, get, create and newInstance.
 */
package com.norrino.consumer.handy.photos;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.abtesting.ABTestManager;
import com.norrino.consumer.abtesting.ABTestManagerV2;
import com.norrino.consumer.handy.model.HandyBookingsRepository;
import com.norrino.consumer.projectsredesign.view.ProjectManager;
import com.norrino.consumer.projectsredesign.view.ProjectStore;
import com.norrino.consumer.utility.LoadTimeLogger;
import com.norrino.consumer.utility.ResourceProvider;
import com.norrino.library.logging.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
                           "unchecked",
                           "rawtypes"
                   })
public final class HandyPhotosViewModel_Factory implements Factory<HandyPhotosViewModel> {
    private final Provider<ResourceProvider> resourceProvider;

    // Supplies the HandyBookingsRepository that reaches the view model as its service argument.
    private final Provider<HandyBookingsRepository> serviceProvider;

    private final Provider<ProjectManager> projectManagerProvider;

    // Supplies the ProjectStore that reaches the view model as its datastore argument.
    private final Provider<ProjectStore> datastoreProvider;

    private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

    // Both A/B test manager types are held and passed separately; neither stands in for the other
    // here.
    private final Provider<ABTestManagerV2> abTestManagerV2Provider;

    private final Provider<ABTestManager> abTestManagerProvider;

    private final Provider<EventLogger> eventLoggerProvider;

    private final Provider<LoadTimeLogger> loadTimeLoggerProvider;

    // Stores the nine providers unchanged; nothing is fetched at construction.
    public HandyPhotosViewModel_Factory(Provider<ResourceProvider> resourceProvider,
                                        Provider<HandyBookingsRepository> serviceProvider,
                                        Provider<ProjectManager> projectManagerProvider,
                                        Provider<ProjectStore> datastoreProvider,
                                        Provider<AuthenticationRepository> authenticationRepositoryProvider,
                                        Provider<ABTestManagerV2> abTestManagerV2Provider,
                                        Provider<ABTestManager> abTestManagerProvider,
                                        Provider<EventLogger> eventLoggerProvider,
                                        Provider<LoadTimeLogger> loadTimeLoggerProvider) {
        this.resourceProvider = resourceProvider;
        this.serviceProvider = serviceProvider;
        this.projectManagerProvider = projectManagerProvider;
        this.datastoreProvider = datastoreProvider;
        this.authenticationRepositoryProvider = authenticationRepositoryProvider;
        this.abTestManagerV2Provider = abTestManagerV2Provider;
        this.abTestManagerProvider = abTestManagerProvider;
        this.eventLoggerProvider = eventLoggerProvider;
        this.loadTimeLoggerProvider = loadTimeLoggerProvider;
    }

    @Override
    public HandyPhotosViewModel get() {
        // Calls every provider once per get, in field order, so each call builds a new view model
        // from freshly fetched values; a provider that throws stops construction before the
        // constructor runs.
        return newInstance(resourceProvider.get(), serviceProvider.get(), projectManagerProvider.get(), datastoreProvider.get(), authenticationRepositoryProvider.get(), abTestManagerV2Provider.get(), abTestManagerProvider.get(), eventLoggerProvider.get(), loadTimeLoggerProvider.get());
    }

    // Only wraps the providers; no provider is called until get.
    public static HandyPhotosViewModel_Factory create(Provider<ResourceProvider> resourceProvider,
                                                      Provider<HandyBookingsRepository> serviceProvider,
                                                      Provider<ProjectManager> projectManagerProvider,
                                                      Provider<ProjectStore> datastoreProvider,
                                                      Provider<AuthenticationRepository> authenticationRepositoryProvider,
                                                      Provider<ABTestManagerV2> abTestManagerV2Provider,
                                                      Provider<ABTestManager> abTestManagerProvider,
                                                      Provider<EventLogger> eventLoggerProvider,
                                                      Provider<LoadTimeLogger> loadTimeLoggerProvider) {
        return new HandyPhotosViewModel_Factory(resourceProvider, serviceProvider, projectManagerProvider, datastoreProvider, authenticationRepositoryProvider, abTestManagerV2Provider, abTestManagerProvider, eventLoggerProvider, loadTimeLoggerProvider);
    }

    // Skips providers entirely, for callers that already hold all nine values; the service and
    // datastore parameters carry the repository and the store.
    public static HandyPhotosViewModel newInstance(ResourceProvider resourceProvider,
                                                   HandyBookingsRepository service,
                                                   ProjectManager projectManager, ProjectStore datastore,
                                                   AuthenticationRepository authenticationRepository,
                                                   ABTestManagerV2 abTestManagerV2, ABTestManager abTestManager,
                                                   EventLogger eventLogger, LoadTimeLogger loadTimeLogger) {
        return new HandyPhotosViewModel(resourceProvider, service, projectManager, datastore, authenticationRepository, abTestManagerV2, abTestManager, eventLogger, loadTimeLogger);
    }
}
