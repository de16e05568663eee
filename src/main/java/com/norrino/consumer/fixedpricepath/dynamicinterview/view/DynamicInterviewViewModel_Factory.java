/*
 * Dagger Factory that assembles a DynamicInterviewViewModel from seven providers: the interview
 * mapper, two loggers, the app property manager, the new project manager, a scheduler provider and
 * the Handy bookings repository. The constructor only stores the providers, and nothing is fetched
 * until get runs. At that point each provider is asked once, and the seven results pass through
 * newInstance in the order the view model's constructor takes them. create and newInstance are
 * static entry points, one for building the factory and one for building the view model directly.
 */
package com.norrino.consumer.fixedpricepath.dynamicinterview.view;

import com.norrino.consumer.entity.NewProjectManager;
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.DynamicInterviewMapper;
import com.norrino.consumer.handy.model.HandyBookingsRepository;
import com.norrino.consumer.logging.SRInterviewCardLogger;
import com.norrino.library.appproperty.AppPropertyManager;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DynamicInterviewViewModel_Factory implements Factory<DynamicInterviewViewModel> {
    /**
     * Each field holds a provider rather than a value, so every get resolves each dependency
     * again, and whether it is shared follows that provider's own scope.
     */
    private final Provider<DynamicInterviewMapper> dynamicInterviewMapperProvider;

    private final Provider<EventLogger> eventLoggerProvider;

    private final Provider<SRInterviewCardLogger> srInterviewCardLoggerProvider;

    private final Provider<AppPropertyManager> appPropertyManagerProvider;

    private final Provider<NewProjectManager> newProjectManagerProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    private final Provider<HandyBookingsRepository> handyBookingsRepositoryProvider;

    /**
     * The seven type arguments are all different, so a swapped argument here, in create or in
     * newInstance fails to compile rather than wiring the wrong dependency.
     */
    public DynamicInterviewViewModel_Factory(Provider<DynamicInterviewMapper> dynamicInterviewMapperProvider,
                                             Provider<EventLogger> eventLoggerProvider, Provider<SRInterviewCardLogger> srInterviewCardLoggerProvider,
                                             Provider<AppPropertyManager> appPropertyManagerProvider,
                                             Provider<NewProjectManager> newProjectManagerProvider,
                                             Provider<SchedulerProvider> schedulerProvider,
                                             Provider<HandyBookingsRepository> handyBookingsRepositoryProvider) {
        this.dynamicInterviewMapperProvider = dynamicInterviewMapperProvider;
        this.eventLoggerProvider = eventLoggerProvider;
        this.srInterviewCardLoggerProvider = srInterviewCardLoggerProvider;
        this.appPropertyManagerProvider = appPropertyManagerProvider;
        this.newProjectManagerProvider = newProjectManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.handyBookingsRepositoryProvider = handyBookingsRepositoryProvider;
    }

    @Override
    public DynamicInterviewViewModel get() {
        // Java evaluates the arguments left to right, so if a provider throws, construction stops
        // before the later providers are called.
        return newInstance(dynamicInterviewMapperProvider.get(), eventLoggerProvider.get(), srInterviewCardLoggerProvider.get(), appPropertyManagerProvider.get(), newProjectManagerProvider.get(), schedulerProvider.get(), handyBookingsRepositoryProvider.get());
    }

    /**
     * Returns a new factory on each call. Unlike the key factories, it has no shared instance,
     * because each factory holds its own providers.
     */
    public static DynamicInterviewViewModel_Factory create(Provider<DynamicInterviewMapper> dynamicInterviewMapperProvider,
                                                           Provider<EventLogger> eventLoggerProvider, Provider<SRInterviewCardLogger> srInterviewCardLoggerProvider,
                                                           Provider<AppPropertyManager> appPropertyManagerProvider,
                                                           Provider<NewProjectManager> newProjectManagerProvider,
                                                           Provider<SchedulerProvider> schedulerProvider,
                                                           Provider<HandyBookingsRepository> handyBookingsRepositoryProvider) {
        return new DynamicInterviewViewModel_Factory(dynamicInterviewMapperProvider, eventLoggerProvider, srInterviewCardLoggerProvider, appPropertyManagerProvider, newProjectManagerProvider, schedulerProvider, handyBookingsRepositoryProvider);
    }

    public static DynamicInterviewViewModel newInstance(DynamicInterviewMapper dynamicInterviewMapper,
                                                        EventLogger eventLogger, SRInterviewCardLogger srInterviewCardLogger,
                                                        AppPropertyManager appPropertyManager, NewProjectManager newProjectManager,
                                                        SchedulerProvider schedulerProvider, HandyBookingsRepository handyBookingsRepository) {
        // Adding a dependency to the view model's constructor means adding a field, a constructor
        // parameter and a create parameter, plus an argument here and in get.
        return new DynamicInterviewViewModel(dynamicInterviewMapper, eventLogger, srInterviewCardLogger, appPropertyManager, newProjectManager, schedulerProvider, handyBookingsRepository);
    }
}
