/*
 * Exposes a SharedPreferences object, derived by ManagerModule.INSTANCE from a Context, to the
 * dependency graph.
 */
package com.norrino.consumer.dagger;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideAuthSharePreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  public ManagerModule_ProvideAuthSharePreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // A Context is requested from the provider on each call, so each get() reruns the module
    // method.
    return provideAuthSharePreferences(contextProvider.get());
  }

  public static ManagerModule_ProvideAuthSharePreferencesFactory create(Provider<Context> contextProvider) {
    return new ManagerModule_ProvideAuthSharePreferencesFactory(contextProvider);
  }

  public static SharedPreferences provideAuthSharePreferences(Context context) {
    // The null check turns a missing preferences object into an immediate exception.
    return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.provideAuthSharePreferences(context));
  }
}
