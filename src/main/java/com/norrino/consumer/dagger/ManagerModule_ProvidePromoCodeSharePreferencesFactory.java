/*
 * Provides the SharedPreferences instance that ManagerModule.providePromoCodeSharePreferences
 * builds from a Context. The Context Provider is stored at construction and resolved on each get
 * call.
 */
package com.norrino.consumer.dagger;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvidePromoCodeSharePreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  public ManagerModule_ProvidePromoCodeSharePreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Context is requested only at this point, not when the factory is created.
    return providePromoCodeSharePreferences(contextProvider.get());
  }

  public static ManagerModule_ProvidePromoCodeSharePreferencesFactory create(
      Provider<Context> contextProvider) {
    return new ManagerModule_ProvidePromoCodeSharePreferencesFactory(contextProvider);
  }

  public static SharedPreferences providePromoCodeSharePreferences(Context context) {
    // Null preferences from the module throw NullPointerException here.
    return Preconditions.checkNotNull(ManagerModule.INSTANCE.providePromoCodeSharePreferences(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
