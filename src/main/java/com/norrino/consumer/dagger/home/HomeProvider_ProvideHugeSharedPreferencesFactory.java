/*
 * Dagger factory for the SharedPreferences file that HomeProvider opens by name in private mode
 * with the given context. Each get() asks HomeProvider again. Android returns the same
 * SharedPreferences object for the same name within a process, so repeated calls share stored
 * values. A null result makes Preconditions throw a NullPointerException.
 */
package com.norrino.consumer.dagger.home;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeProvider_ProvideHugeSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  public HomeProvider_ProvideHugeSharedPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideHugeSharedPreferences(contextProvider.get());
  }

  public static HomeProvider_ProvideHugeSharedPreferencesFactory create(Provider<Context> contextProvider) {
    return new HomeProvider_ProvideHugeSharedPreferencesFactory(contextProvider);
  }

  public static SharedPreferences provideHugeSharedPreferences(Context context) {
    return Preconditions.checkNotNullFromProvides(HomeProvider.INSTANCE.provideHugeSharedPreferences(context));
  }
}
