/*
 * Builds FeatureTestSettingsViewModel instances for Dagger from a preferences DataStore and a
 * SavedStateHandle. The providers are stored at construction, and each call to get reads both and
 * forwards them to newInstance. Because the result is not cached, every get yields a new view
 * model.
 */
package com.norrino.consumer.testsettings.featuresettings;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeatureTestSettingsViewModel_Factory implements Factory<FeatureTestSettingsViewModel> {
  private final Provider<DataStore<Preferences>> prefsProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public FeatureTestSettingsViewModel_Factory(Provider<DataStore<Preferences>> prefsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.prefsProvider = prefsProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public FeatureTestSettingsViewModel get() {
    // The DataStore provider is asked before the SavedStateHandle provider, in argument order.
    return newInstance(prefsProvider.get(), savedStateHandleProvider.get());
  }

  public static FeatureTestSettingsViewModel_Factory create(
      Provider<DataStore<Preferences>> prefsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new FeatureTestSettingsViewModel_Factory(prefsProvider, savedStateHandleProvider);
  }

  /**
   * Lets a caller that already holds both values build the view model without providers. get also
   * uses it, so there is a single constructor call site.
   */
  public static FeatureTestSettingsViewModel newInstance(DataStore<Preferences> prefs,
      SavedStateHandle savedStateHandle) {
    return new FeatureTestSettingsViewModel(prefs, savedStateHandle);
  }
}
