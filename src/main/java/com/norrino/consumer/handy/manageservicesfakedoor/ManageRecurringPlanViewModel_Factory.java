/*
 * Dagger factory for ManageRecurringPlanViewModel. It keeps three providers, for the saved-state
 * handle, the resource provider and the tracker, and on each get pulls one value from each and
 * passes them to the view model's constructor. The static create wraps the providers, and
 * newInstance builds the view model directly from values already in hand.
 */
package com.norrino.consumer.handy.manageservicesfakedoor;

import androidx.lifecycle.SavedStateHandle;

import com.norrino.consumer.utility.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
                           "unchecked",
                           "rawtypes"
                   })
public final class ManageRecurringPlanViewModel_Factory implements Factory<ManageRecurringPlanViewModel> {
    private final Provider<SavedStateHandle> savedStateHandleProvider;

    private final Provider<ResourceProvider> resourceProvider;

    private final Provider<ManageServicesFakeDoorTracker> manageServicesFakeDoorTrackerProvider;

    public ManageRecurringPlanViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
                                                Provider<ResourceProvider> resourceProvider,
                                                Provider<ManageServicesFakeDoorTracker> manageServicesFakeDoorTrackerProvider) {
        this.savedStateHandleProvider = savedStateHandleProvider;
        this.resourceProvider = resourceProvider;
        this.manageServicesFakeDoorTrackerProvider = manageServicesFakeDoorTrackerProvider;
    }

    @Override
    public ManageRecurringPlanViewModel get() {
        // Providers are read in constructor order, and each call builds a new view model, so
        // whether dependencies are shared depends on how the providers themselves are scoped.
        return newInstance(savedStateHandleProvider.get(), resourceProvider.get(), manageServicesFakeDoorTrackerProvider.get());
    }

    public static ManageRecurringPlanViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
                                                              Provider<ResourceProvider> resourceProvider,
                                                              Provider<ManageServicesFakeDoorTracker> manageServicesFakeDoorTrackerProvider) {
        // Only stores the providers; nothing is fetched until get is called.
        return new ManageRecurringPlanViewModel_Factory(savedStateHandleProvider, resourceProvider, manageServicesFakeDoorTrackerProvider);
    }

    // Takes plain values rather than providers, so callers that already hold the three
    // dependencies can skip the provider step.
    public static ManageRecurringPlanViewModel newInstance(SavedStateHandle savedStateHandle,
                                                           ResourceProvider resourceProvider,
                                                           ManageServicesFakeDoorTracker manageServicesFakeDoorTracker) {
        return new ManageRecurringPlanViewModel(savedStateHandle, resourceProvider, manageServicesFakeDoorTracker);
    }
}
