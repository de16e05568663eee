/*
 * Supplies ActiveConversationCache instances for Dagger: each get call fetches a DataStore from
 * the provider and passes it to newInstance, which builds a new cache around it. create only wraps
 * the provider, and newInstance lets a caller build a cache from a DataStore directly.
 */
package com.obridex.androidmessaging.v2.core.data.cache;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActiveConversationCache_Factory implements Factory<ActiveConversationCache> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public ActiveConversationCache_Factory(Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public ActiveConversationCache get() {
    return newInstance(dataStoreProvider.get());
  }

  public static ActiveConversationCache_Factory create(Provider<DataStore<Preferences>> dataStoreProvider) {
    return new ActiveConversationCache_Factory(dataStoreProvider);
  }

  public static ActiveConversationCache newInstance(DataStore<Preferences> dataStore) {
    return new ActiveConversationCache(dataStore);
  }
}
