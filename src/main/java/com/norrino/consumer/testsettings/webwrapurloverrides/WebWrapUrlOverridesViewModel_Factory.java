/*
 * Builds WebWrapUrlOverridesViewModel objects from a preferences DataStore supplied through a
 * provider. The constructor only stores the provider, and get reads it at call time, so each get
 * builds a new view model from whatever the provider returns then. newInstance skips the provider
 * and takes the DataStore directly.
 */
package com.norrino.consumer.testsettings.webwrapurloverrides;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class WebWrapUrlOverridesViewModel_Factory implements Factory<WebWrapUrlOverridesViewModel> {
  private final Provider<DataStore<Preferences>> datastoreProvider;

  public WebWrapUrlOverridesViewModel_Factory(
      Provider<DataStore<Preferences>> datastoreProvider) {
    this.datastoreProvider = datastoreProvider;
  }

  @Override
  public WebWrapUrlOverridesViewModel get() {
    return newInstance(datastoreProvider.get());
  }

  public static WebWrapUrlOverridesViewModel_Factory create(
      javax.inject.Provider<DataStore<Preferences>> datastoreProvider) {
    // Providers.asDaggerProvider wraps the javax.inject provider, so both create overloads store
    // the same provider type.
    return new WebWrapUrlOverridesViewModel_Factory(Providers.asDaggerProvider(datastoreProvider));
  }

  public static WebWrapUrlOverridesViewModel_Factory create(
      Provider<DataStore<Preferences>> datastoreProvider) {
    return new WebWrapUrlOverridesViewModel_Factory(datastoreProvider);
  }

  public static WebWrapUrlOverridesViewModel newInstance(DataStore<Preferences> datastore) {
    return new WebWrapUrlOverridesViewModel(datastore);
  }
}
