/*
 * Supplies the DataStore for AuthWebViewData. Each get pulls the application Context, a
 * DispatcherProvider and the serializer from three providers, in that order, and passes them to
 * provideAuthWebViewDataStore, which delegates to the DataModule singleton and throws if it
 * returns null. The factory itself stores no DataStore, so each get calls the module method again.
 */
package com.norrino.consumer.dagger;

import android.content.Context;

import androidx.datastore.core.DataStore;

import com.norrino.consumer.authentication.AuthWebViewData;
import com.norrino.consumer.authentication.AuthWebViewDataSerializer;
import com.norrino.library.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataModule_ProvideAuthWebViewDataStoreFactory implements Factory<DataStore<AuthWebViewData>> {
  private final Provider<Context> appContextProvider;

  // Supplies the dispatchers handed to the module along with the Context.
  private final Provider<DispatcherProvider> dispatcherProvider;

  // The serializer is passed unchanged to the module method.
  private final Provider<AuthWebViewDataSerializer> serializerProvider;

  public DataModule_ProvideAuthWebViewDataStoreFactory(Provider<Context> appContextProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<AuthWebViewDataSerializer> serializerProvider) {
    this.appContextProvider = appContextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.serializerProvider = serializerProvider;
  }

  @Override
  public DataStore<AuthWebViewData> get() {
    return provideAuthWebViewDataStore(appContextProvider.get(), dispatcherProvider.get(), serializerProvider.get());
  }

  public static DataModule_ProvideAuthWebViewDataStoreFactory create(
      javax.inject.Provider<Context> appContextProvider,
      javax.inject.Provider<DispatcherProvider> dispatcherProvider,
      javax.inject.Provider<AuthWebViewDataSerializer> serializerProvider) {
    // All three javax.inject providers are wrapped, in constructor order, into Dagger's Provider
    // type.
    return new DataModule_ProvideAuthWebViewDataStoreFactory(Providers.asDaggerProvider(appContextProvider), Providers.asDaggerProvider(dispatcherProvider), Providers.asDaggerProvider(serializerProvider));
  }

  public static DataModule_ProvideAuthWebViewDataStoreFactory create(
      Provider<Context> appContextProvider, Provider<DispatcherProvider> dispatcherProvider,
      Provider<AuthWebViewDataSerializer> serializerProvider) {
    return new DataModule_ProvideAuthWebViewDataStoreFactory(appContextProvider, dispatcherProvider, serializerProvider);
  }

  // The static form takes values that are already resolved, so callers holding them can skip the
  // providers; a null result from the module throws here.
  public static DataStore<AuthWebViewData> provideAuthWebViewDataStore(Context appContext,
      DispatcherProvider dispatcherProvider, AuthWebViewDataSerializer serializer) {
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideAuthWebViewDataStore(appContext, dispatcherProvider, serializer));
  }
}
