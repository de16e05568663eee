/*
 * Builds StartPageViewModel objects from seven providers: the project, conversion-event,
 * membership, logging, asset, dispatcher and saved-state dependencies. The constructor and create
 * only store these providers. Nothing is fetched until get runs, which resolves all seven and
 * hands them to newInstance in constructor order. Because newInstance calls the constructor
 * directly, every get returns a separate view model.
 */
package com.norrino.consumer.submitpath.startpage;

import androidx.lifecycle.SavedStateHandle;

import com.norrino.consumer.conversioneventmanager.ConversionEventManager;
import com.norrino.consumer.entity.NewProjectManager;
import com.norrino.consumer.membership.MembershipRepository;
import com.norrino.consumer.utility.AssetProviderInterface;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.utils.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartPageViewModel_Factory implements Factory<StartPageViewModel> {
  /**
   * Each field holds a Provider rather than a resolved value, so the matching dependency is
   * obtained again on every get.
   */
  private final Provider<NewProjectManager> newProjectManagerProvider;

  private final Provider<ConversionEventManager> conversionEventManagerProvider;

  private final Provider<MembershipRepository> membershipRepositoryProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  /**
   * This field holds a Provider of AssetProviderInterface, not the interface itself. Its get is
   * called only inside this factory's get.
   */
  private final Provider<AssetProviderInterface> assetProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * The SavedStateHandle is resolved on each get, together with the other six providers, and
   * passed last to the constructor.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public StartPageViewModel_Factory(Provider<NewProjectManager> newProjectManagerProvider,
      Provider<ConversionEventManager> conversionEventManagerProvider,
      Provider<MembershipRepository> membershipRepositoryProvider,
      Provider<EventLogger> eventLoggerProvider, Provider<AssetProviderInterface> assetProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.newProjectManagerProvider = newProjectManagerProvider;
    this.conversionEventManagerProvider = conversionEventManagerProvider;
    this.membershipRepositoryProvider = membershipRepositoryProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.assetProvider = assetProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * Calls each provider's get once per invocation, in the same order as newInstance's parameters.
   * For example, the fifth value passed is the resolved asset interface.
   */
  @Override
  public StartPageViewModel get() {
    return newInstance(newProjectManagerProvider.get(), conversionEventManagerProvider.get(), membershipRepositoryProvider.get(), eventLoggerProvider.get(), assetProvider.get(), dispatcherProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Wraps the seven providers in a new factory. None of them is resolved until get is called on
   * the returned object.
   */
  public static StartPageViewModel_Factory create(
      Provider<NewProjectManager> newProjectManagerProvider,
      Provider<ConversionEventManager> conversionEventManagerProvider,
      Provider<MembershipRepository> membershipRepositoryProvider,
      Provider<EventLogger> eventLoggerProvider, Provider<AssetProviderInterface> assetProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new StartPageViewModel_Factory(newProjectManagerProvider, conversionEventManagerProvider, membershipRepositoryProvider, eventLoggerProvider, assetProvider, dispatcherProvider, savedStateHandleProvider);
  }

  /**
   * The seven arguments must follow the StartPageViewModel constructor's order exactly, since they
   * are passed straight through without any checks here.
   */
  public static StartPageViewModel newInstance(NewProjectManager newProjectManager,
      ConversionEventManager conversionEventManager, MembershipRepository membershipRepository,
      EventLogger eventLogger, AssetProviderInterface assetProvider,
      DispatcherProvider dispatcherProvider, SavedStateHandle savedStateHandle) {
    return new StartPageViewModel(newProjectManager, conversionEventManager, membershipRepository, eventLogger, assetProvider, dispatcherProvider, savedStateHandle);
  }
}
