/*
 * Builds ProjectStore objects around a preferences DataStore taken from the single stored
 * provider.
 */
package com.norrino.consumer.projectsredesign.view;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProjectStore_Factory implements Factory<ProjectStore> {
  private final Provider<DataStore<Preferences>> datastoreProvider;

  public ProjectStore_Factory(Provider<DataStore<Preferences>> datastoreProvider) {
    this.datastoreProvider = datastoreProvider;
  }

  @Override
  public ProjectStore get() {
    // The provider is asked on every call, so each ProjectStore gets whatever DataStore that
    // binding hands out at that moment.
    return newInstance(datastoreProvider.get());
  }

  public static ProjectStore_Factory create(Provider<DataStore<Preferences>> datastoreProvider) {
    return new ProjectStore_Factory(datastoreProvider);
  }

  /**
   * Skips the provider for callers that already hold a DataStore.
   */
  public static ProjectStore newInstance(DataStore<Preferences> datastore) {
    return new ProjectStore(datastore);
  }
}
