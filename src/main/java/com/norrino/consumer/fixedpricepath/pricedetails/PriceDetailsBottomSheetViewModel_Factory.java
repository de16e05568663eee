/*
 * Builds PriceDetailsBottomSheetViewModel instances for Dagger from two providers, one for a
 * SavedStateHandle and one for an EventLogger. The constructor or create stores the providers
 * once. Each get call then asks both providers for values and passes them to newInstance, which
 * calls the view model constructor directly.
 */
package com.norrino.consumer.fixedpricepath.pricedetails;

import androidx.lifecycle.SavedStateHandle;

import com.norrino.library.logging.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PriceDetailsBottomSheetViewModel_Factory implements Factory<PriceDetailsBottomSheetViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  public PriceDetailsBottomSheetViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<EventLogger> eventLoggerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public PriceDetailsBottomSheetViewModel get() {
    // Both providers are queried on every call, in constructor order, so how long an instance
    // lives is decided by the providers, not here.
    return newInstance(savedStateHandleProvider.get(), eventLoggerProvider.get());
  }

  public static PriceDetailsBottomSheetViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<EventLogger> eventLoggerProvider) {
    return new PriceDetailsBottomSheetViewModel_Factory(savedStateHandleProvider, eventLoggerProvider);
  }

  // Static entry point that builds the view model from values already at hand, with no provider
  // lookups.
  public static PriceDetailsBottomSheetViewModel newInstance(SavedStateHandle savedStateHandle,
      EventLogger eventLogger) {
    return new PriceDetailsBottomSheetViewModel(savedStateHandle, eventLogger);
  }
}
