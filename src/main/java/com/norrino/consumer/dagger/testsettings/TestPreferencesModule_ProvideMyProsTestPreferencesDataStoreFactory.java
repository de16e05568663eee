/*
 * Supplies a DataStore<Preferences>. get() resolves the application Context and a
 * DispatcherProvider and hands both to TestPreferencesModule.INSTANCE. Nothing is cached in this
 * class, so each get() returns whatever the module builds or holds on that call. A null result
 * fails checkNotNullFromProvides.
 */
package com.norrino.consumer.dagger.testsettings;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.norrino.library.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TestPreferencesModule_ProvideMyProsTestPreferencesDataStoreFactory implements Factory<DataStore<Preferences>> {
  private final Provider<Context> appContextProvider;

  /**
   * This is a Provider of DispatcherProvider; calling get() on it yields the DispatcherProvider
   * itself, which is then passed on unchanged.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  public TestPreferencesModule_ProvideMyProsTestPreferencesDataStoreFactory(
      Provider<Context> appContextProvider, Provider<DispatcherProvider> dispatcherProvider) {
    this.appContextProvider = appContextProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DataStore<Preferences> get() {
    return provideMyProsTestPreferencesDataStore(appContextProvider.get(), dispatcherProvider.get());
  }

  public static TestPreferencesModule_ProvideMyProsTestPreferencesDataStoreFactory create(
      Provider<Context> appContextProvider, Provider<DispatcherProvider> dispatcherProvider) {
    return new TestPreferencesModule_ProvideMyProsTestPreferencesDataStoreFactory(appContextProvider, dispatcherProvider);
  }

  /**
   * Can be called directly with both arguments; it throws NullPointerException if the module
   * returns null.
   */
  public static DataStore<Preferences> provideMyProsTestPreferencesDataStore(Context appContext,
      DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(TestPreferencesModule.INSTANCE.provideMyProsTestPreferencesDataStore(appContext, dispatcherProvider));
  }
}
