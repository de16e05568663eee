/*
 * Supplies the messaging preferences DataStore<Preferences>: get() resolves a Context and passes
 * it to the module's provideMessagingPrefsDataStore. This factory keeps nothing between calls, so
 * each get() goes back to the module.
 */
package com.obridex.androidmessaging.v2.di;

import android.content.Context;
import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessagingV2SingletonModule_ProvideMessagingPrefsDataStoreFactory implements Factory<DataStore<Preferences>> {
  private final Provider<Context> contextProvider;

  public MessagingV2SingletonModule_ProvideMessagingPrefsDataStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStore<Preferences> get() {
    return provideMessagingPrefsDataStore(contextProvider.get());
  }

  public static MessagingV2SingletonModule_ProvideMessagingPrefsDataStoreFactory create(Provider<Context> contextProvider) {
    return new MessagingV2SingletonModule_ProvideMessagingPrefsDataStoreFactory(contextProvider);
  }

  /**
   * A null from the module is turned into a NullPointerException, so no caller is handed a null
   * DataStore.
   */
  public static DataStore<Preferences> provideMessagingPrefsDataStore(Context context) {
    return Preconditions.checkNotNullFromProvides(MessagingV2SingletonModule.INSTANCE.provideMessagingPrefsDataStore(context));
  }
}
