/*
 * Builds SplitManager objects for Dagger from a DataStore of Preferences. Each get() call takes a
 * store from the provider and passes it to the SplitManager constructor.
 */
package com.norrino.consumer.abtesting;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SplitManager_Factory implements Factory<SplitManager> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public SplitManager_Factory(Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public SplitManager get() {
    return newInstance(dataStoreProvider.get());
  }

  /**
   * javax.inject providers are adapted with Providers.asDaggerProvider, so both create overloads
   * yield an equivalent factory.
   */
  public static SplitManager_Factory create(
      javax.inject.Provider<DataStore<Preferences>> dataStoreProvider) {
    return new SplitManager_Factory(Providers.asDaggerProvider(dataStoreProvider));
  }

  public static SplitManager_Factory create(Provider<DataStore<Preferences>> dataStoreProvider) {
    return new SplitManager_Factory(dataStoreProvider);
  }

  public static SplitManager newInstance(DataStore<Preferences> dataStore) {
    return new SplitManager(dataStore);
  }
}
