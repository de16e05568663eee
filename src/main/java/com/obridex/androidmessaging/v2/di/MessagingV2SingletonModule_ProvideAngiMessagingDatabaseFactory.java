/*
 * Dagger Factory for AngiMessagingDatabase: get() reads the Context provider and passes the result
 * through the module's provider method. This factory caches nothing, so each get() calls
 * AngiMessagingDatabase.create again.
 */
package com.obridex.androidmessaging.v2.di;

import android.content.Context;

import com.obridex.androidmessaging.v2.core.data.cache.AngiMessagingDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessagingV2SingletonModule_ProvideAngiMessagingDatabaseFactory implements Factory<AngiMessagingDatabase> {
  private final Provider<Context> contextProvider;

  public MessagingV2SingletonModule_ProvideAngiMessagingDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AngiMessagingDatabase get() {
    return provideAngiMessagingDatabase(contextProvider.get());
  }

  public static MessagingV2SingletonModule_ProvideAngiMessagingDatabaseFactory create(Provider<Context> contextProvider) {
    return new MessagingV2SingletonModule_ProvideAngiMessagingDatabaseFactory(contextProvider);
  }

  /**
   * Calls the module object through INSTANCE; checkNotNullFromProvides throws if it returns null.
   */
  public static AngiMessagingDatabase provideAngiMessagingDatabase(Context context) {
    return Preconditions.checkNotNullFromProvides(MessagingV2SingletonModule.INSTANCE.provideAngiMessagingDatabase(context));
  }
}
