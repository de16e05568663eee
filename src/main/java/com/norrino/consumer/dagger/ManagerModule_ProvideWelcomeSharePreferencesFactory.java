/*
 * Supplies a SharedPreferences instance from
 * ManagerModule.INSTANCE.provideWelcomeSharePreferences, using a Context that is resolved at call
 * time.
 */
package com.norrino.consumer.dagger;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideWelcomeSharePreferencesFactory implements Factory<SharedPreferences> {
  /**
   * Context is the sole input, and it is fetched again on each get().
   */
  private final Provider<Context> contextProvider;

  public ManagerModule_ProvideWelcomeSharePreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideWelcomeSharePreferences(contextProvider.get());
  }

  public static ManagerModule_ProvideWelcomeSharePreferencesFactory create(Provider<Context> contextProvider) {
    return new ManagerModule_ProvideWelcomeSharePreferencesFactory(contextProvider);
  }

  /**
   * Returns the module's SharedPreferences, or throws NullPointerException if the module returns
   * null.
   */
  public static SharedPreferences provideWelcomeSharePreferences(Context context) {
    return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.provideWelcomeSharePreferences(context));
  }
}
