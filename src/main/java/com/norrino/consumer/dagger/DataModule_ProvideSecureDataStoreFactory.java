/*
 * Supplies a DataStore of AuthState that DataModule builds from the application Context, a
 * DispatcherProvider and an AuthStateSerializer. get() resolves the three providers on each call.
 * The static provideSecureDataStore forwards them to DataModule and throws a NullPointerException
 * if the result is null.
 */
package com.norrino.consumer.dagger;

import android.content.Context;
import androidx.datastore.core.DataStore;

import com.norrino.consumer.authentication.AuthStateSerializer;
import com.norrino.library.utils.DispatcherProvider;
import net.openid.appauth.AuthState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideSecureDataStoreFactory implements Factory<DataStore<AuthState>> {
  private final Provider<Context> appContextProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  private final Provider<AuthStateSerializer> serializerProvider;

  public DataModule_ProvideSecureDataStoreFactory(Provider<Context> appContextProvider, Provider<DispatcherProvider> dispatcherProviderProvider, Provider<AuthStateSerializer> serializerProvider) {
    this.appContextProvider = appContextProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.serializerProvider = serializerProvider;
  }

  @Override
  public DataStore<AuthState> get() {
    // Providers are read left to right, so a failure in the context or dispatcher binding surfaces
    // before the serializer is ever requested.
    return provideSecureDataStore(appContextProvider.get(), dispatcherProviderProvider.get(), serializerProvider.get());
  }

  public static DataModule_ProvideSecureDataStoreFactory create(Provider<Context> appContextProvider, Provider<DispatcherProvider> dispatcherProviderProvider, Provider<AuthStateSerializer> serializerProvider) {
    return new DataModule_ProvideSecureDataStoreFactory(appContextProvider, dispatcherProviderProvider, serializerProvider);
  }

  public static DataStore<AuthState> provideSecureDataStore(Context appContext, DispatcherProvider dispatcherProvider, AuthStateSerializer serializer) {
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideSecureDataStore(appContext, dispatcherProvider, serializer));
  }
}
