/*
 * Supplies a RateThisUtility to Dagger, created by ManagerModule.INSTANCE from a Context that the
 * stored Provider yields when get is called.
 */
package com.norrino.consumer.dagger;

import android.content.Context;

import com.norrino.consumer.projectsredesign.rateandtip.RateThisUtility;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideRateThisUtilityFactory implements Factory<RateThisUtility> {
  private final Provider<Context> contextProvider;

  public ManagerModule_ProvideRateThisUtilityFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RateThisUtility get() {
    // Every call fetches the Context and invokes the module again; nothing is cached in this
    // class.
    return provideRateThisUtility(contextProvider.get());
  }

  public static ManagerModule_ProvideRateThisUtilityFactory create(
      Provider<Context> contextProvider) {
    return new ManagerModule_ProvideRateThisUtilityFactory(contextProvider);
  }

  public static RateThisUtility provideRateThisUtility(Context context) {
    // A null utility is rejected with NullPointerException.
    return Preconditions.checkNotNull(ManagerModule.INSTANCE.provideRateThisUtility(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
