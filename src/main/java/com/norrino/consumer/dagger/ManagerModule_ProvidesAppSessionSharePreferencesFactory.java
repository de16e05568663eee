/*
 * Yields a SharedPreferences from ManagerModule.INSTANCE.providesAppSessionSharePreferences, built
 * on a Context fetched through a provider at request time.
 */
package com.norrino.consumer.dagger;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvidesAppSessionSharePreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  public ManagerModule_ProvidesAppSessionSharePreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Calls a different module method from the other SharedPreferences factory in this document,
   * though both share the same return type.
   */
  @Override
  public SharedPreferences get() {
    return providesAppSessionSharePreferences(contextProvider.get());
  }

  public static ManagerModule_ProvidesAppSessionSharePreferencesFactory create(Provider<Context> contextProvider) {
    return new ManagerModule_ProvidesAppSessionSharePreferencesFactory(contextProvider);
  }

  /**
   * Throws NullPointerException if the module returns null; otherwise returns the preferences
   * object as given.
   */
  public static SharedPreferences providesAppSessionSharePreferences(Context context) {
    return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.providesAppSessionSharePreferences(context));
  }
}
