/*
 * Builds ExitScreenViewModel instances from seven dependency providers. The constructor and the
 * static create() only store the providers and call none of them. Each get() resolves every
 * provider and passes the results to newInstance(), which calls the view model constructor
 * directly. Building the factory therefore does no dependency work, and newInstance() also serves
 * callers that already hold the seven values.
 */
package com.norrino.consumer.fixedpricepath.exitoverlay;

import androidx.lifecycle.SavedStateHandle;

import com.norrino.consumer.entity.DirectToBookNowManager;
import com.norrino.consumer.entity.NewProjectManager;
import com.norrino.consumer.handy.model.HandyBookingsRepository;
import com.norrino.consumer.ic.manager.IcManager;
import com.norrino.consumer.servicerequest.manager.ServiceRequestSubmitManager;
import com.norrino.library.logging.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExitScreenViewModel_Factory implements Factory<ExitScreenViewModel> {
  /**
   * Each field keeps the Provider rather than a resolved value, so the dependency is looked up
   * again on every get().
   */
  private final Provider<IcManager> icManagerProvider;

  private final Provider<ServiceRequestSubmitManager> srSubmitManagerProvider;

  private final Provider<HandyBookingsRepository> handyBookingsRepositoryProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<DirectToBookNowManager> directToBookNowManagerProvider;

  private final Provider<NewProjectManager> newProjectManagerProvider;

  /**
   * The SavedStateHandle is resolved like the others, so it must be obtainable wherever get()
   * runs.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ExitScreenViewModel_Factory(Provider<IcManager> icManagerProvider,
      Provider<ServiceRequestSubmitManager> srSubmitManagerProvider,
      Provider<HandyBookingsRepository> handyBookingsRepositoryProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<DirectToBookNowManager> directToBookNowManagerProvider,
      Provider<NewProjectManager> newProjectManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.icManagerProvider = icManagerProvider;
    this.srSubmitManagerProvider = srSubmitManagerProvider;
    this.handyBookingsRepositoryProvider = handyBookingsRepositoryProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.directToBookNowManagerProvider = directToBookNowManagerProvider;
    this.newProjectManagerProvider = newProjectManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ExitScreenViewModel get() {
    // Java evaluates the arguments left to right, so the providers run in declaration order. If
    // one throws, no view model is built. Each call returns a new ExitScreenViewModel, so two
    // calls give two distinct instances, while whether they share dependencies depends only on
    // what each provider returns.
    return newInstance(icManagerProvider.get(), srSubmitManagerProvider.get(), handyBookingsRepositoryProvider.get(), eventLoggerProvider.get(), directToBookNowManagerProvider.get(), newProjectManagerProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Equivalent to the constructor and does no checking. A null provider surfaces only as a
   * NullPointerException when get() runs.
   */
  public static ExitScreenViewModel_Factory create(Provider<IcManager> icManagerProvider,
      Provider<ServiceRequestSubmitManager> srSubmitManagerProvider,
      Provider<HandyBookingsRepository> handyBookingsRepositoryProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<DirectToBookNowManager> directToBookNowManagerProvider,
      Provider<NewProjectManager> newProjectManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ExitScreenViewModel_Factory(icManagerProvider, srSubmitManagerProvider, handyBookingsRepositoryProvider, eventLoggerProvider, directToBookNowManagerProvider, newProjectManagerProvider, savedStateHandleProvider);
  }

  /**
   * Every parameter has a different type, so if ExitScreenViewModel's constructor is reordered or
   * changed, this line stops compiling instead of silently mixing up arguments.
   */
  public static ExitScreenViewModel newInstance(IcManager icManager,
      ServiceRequestSubmitManager srSubmitManager,
      HandyBookingsRepository handyBookingsRepository, EventLogger eventLogger,
      DirectToBookNowManager directToBookNowManager, NewProjectManager newProjectManager,
      SavedStateHandle savedStateHandle) {
    return new ExitScreenViewModel(icManager, srSubmitManager, handyBookingsRepository, eventLogger, directToBookNowManager, newProjectManager, savedStateHandle);
  }
}
