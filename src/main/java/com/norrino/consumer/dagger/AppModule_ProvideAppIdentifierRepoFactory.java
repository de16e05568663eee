/*
 * Supplies AppIdentifierRepo by calling AppModule.provideAppIdentifierRepo with a DataStore of
 * Preferences and a DispatcherProvider. The factory object holds only the two providers. get()
 * resolves both on each call and passes them through the static provideAppIdentifierRepo, which
 * can also be called directly with values already in hand.
 */
package com.norrino.consumer.dagger;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.norrino.consumer.appidentifier.AppIdentifierRepo;
import com.norrino.library.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppIdentifierRepoFactory implements Factory<AppIdentifierRepo> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public AppModule_ProvideAppIdentifierRepoFactory(Provider<DataStore<Preferences>> dataStoreProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public AppIdentifierRepo get() {
    // Nothing is cached, so each get() reads both providers again and asks AppModule for a new
    // repository.
    return provideAppIdentifierRepo(dataStoreProvider.get(), dispatcherProviderProvider.get());
  }

  public static AppModule_ProvideAppIdentifierRepoFactory create(Provider<DataStore<Preferences>> dataStoreProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new AppModule_ProvideAppIdentifierRepoFactory(dataStoreProvider, dispatcherProviderProvider);
  }

  public static AppIdentifierRepo provideAppIdentifierRepo(DataStore<Preferences> dataStore, DispatcherProvider dispatcherProvider) {
    // A null from AppModule becomes a NullPointerException here instead of a null binding.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppIdentifierRepo(dataStore, dispatcherProvider));
  }
}
