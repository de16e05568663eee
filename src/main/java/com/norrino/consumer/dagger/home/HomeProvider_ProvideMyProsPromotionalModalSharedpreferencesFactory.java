/*
 * Dagger factory for the SharedPreferences store whose name comes from MyProsViewModel's constant,
 * opened in private mode through HomeProvider with the given context. get() reads the Context
 * provider and calls the object's method every time. Android returns one object per file name
 * within a process, so every get() sees the same stored values. Preconditions throws when the
 * result is null.
 */
package com.norrino.consumer.dagger.home;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeProvider_ProvideMyProsPromotionalModalSharedpreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  public HomeProvider_ProvideMyProsPromotionalModalSharedpreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideMyProsPromotionalModalSharedpreferences(contextProvider.get());
  }

  public static HomeProvider_ProvideMyProsPromotionalModalSharedpreferencesFactory create(Provider<Context> contextProvider) {
    return new HomeProvider_ProvideMyProsPromotionalModalSharedpreferencesFactory(contextProvider);
  }

  public static SharedPreferences provideMyProsPromotionalModalSharedpreferences(Context context) {
    return Preconditions.checkNotNullFromProvides(HomeProvider.INSTANCE.provideMyProsPromotionalModalSharedpreferences(context));
  }
}
