/*
 * Builds RescheduleWithProViewModel instances for Dagger. The constructor stores five providers.
 * Each get() call pulls one value from every provider and passes them to newInstance, which calls
 * the view model constructor. create is a static route to that constructor, and newInstance can be
 * called directly when the five dependencies are already at hand. The factory keeps no instance,
 * so every get() yields a new view model; whether the dependencies are new or shared depends on
 * each provider's own scope.
 */
package com.norrino.consumer.handy.v2.rescheduleWithPro;

import androidx.lifecycle.SavedStateHandle;

import com.norrino.consumer.consumermanager.model.ConsumerManager;
import com.norrino.consumer.projectsredesign.reschedulewithpro.RescheduleTracker;
import com.norrino.consumer.projectsredesign.view.ProjectManager;
import com.norrino.consumer.utility.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RescheduleWithProViewModel_Factory implements Factory<RescheduleWithProViewModel> {
  private final Provider<ProjectManager> projectManagerProvider;

  private final Provider<ConsumerManager> consumerManagerProvider;

  /**
   * Supplies the ResourceProvider that becomes the view model's third constructor argument.
   */
  private final Provider<ResourceProvider> providerProvider;

  private final Provider<RescheduleTracker> rescheduleTrackerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public RescheduleWithProViewModel_Factory(Provider<ProjectManager> projectManagerProvider,
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<ResourceProvider> providerProvider,
      Provider<RescheduleTracker> rescheduleTrackerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.projectManagerProvider = projectManagerProvider;
    this.consumerManagerProvider = consumerManagerProvider;
    this.providerProvider = providerProvider;
    this.rescheduleTrackerProvider = rescheduleTrackerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public RescheduleWithProViewModel get() {
    return newInstance(projectManagerProvider.get(), consumerManagerProvider.get(), providerProvider.get(), rescheduleTrackerProvider.get(), savedStateHandleProvider.get());
  }

  public static RescheduleWithProViewModel_Factory create(
      Provider<ProjectManager> projectManagerProvider,
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<ResourceProvider> providerProvider,
      Provider<RescheduleTracker> rescheduleTrackerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new RescheduleWithProViewModel_Factory(projectManagerProvider, consumerManagerProvider, providerProvider, rescheduleTrackerProvider, savedStateHandleProvider);
  }

  public static RescheduleWithProViewModel newInstance(ProjectManager projectManager,
      ConsumerManager consumerManager, ResourceProvider provider,
      RescheduleTracker rescheduleTracker, SavedStateHandle savedStateHandle) {
    // Argument order follows the view model constructor; all five types differ, so a mismatch
    // would fail to compile.
    return new RescheduleWithProViewModel(projectManager, consumerManager, provider, rescheduleTracker, savedStateHandle);
  }
}
