/*
 * Creates a GetHugeFixedPriceZipCodeUseCase from a SharedPreferences instance and a
 * ConsumerManager. The factory keeps both providers, and create only wraps them, so no dependency
 * is fetched until get runs. Each get call then reads one value from each provider and passes them
 * to newInstance, which calls the use case's constructor.
 */
package com.norrino.consumer.home;

import android.content.SharedPreferences;

import com.norrino.consumer.consumermanager.model.ConsumerManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetHugeFixedPriceZipCodeUseCase_Factory implements Factory<GetHugeFixedPriceZipCodeUseCase> {
  private final Provider<SharedPreferences> hugeSharedPreferencesProvider;

  private final Provider<ConsumerManager> consumerManagerProvider;

  public GetHugeFixedPriceZipCodeUseCase_Factory(
      Provider<SharedPreferences> hugeSharedPreferencesProvider,
      Provider<ConsumerManager> consumerManagerProvider) {
    this.hugeSharedPreferencesProvider = hugeSharedPreferencesProvider;
    this.consumerManagerProvider = consumerManagerProvider;
  }

  @Override
  public GetHugeFixedPriceZipCodeUseCase get() {
    // The providers are read in constructor-argument order, preferences first and then the
    // consumer manager. Each call builds a new use case.
    return newInstance(hugeSharedPreferencesProvider.get(), consumerManagerProvider.get());
  }

  public static GetHugeFixedPriceZipCodeUseCase_Factory create(
      Provider<SharedPreferences> hugeSharedPreferencesProvider,
      Provider<ConsumerManager> consumerManagerProvider) {
    return new GetHugeFixedPriceZipCodeUseCase_Factory(hugeSharedPreferencesProvider, consumerManagerProvider);
  }

  /**
   * Static, so a caller that already holds both values can build the use case without any
   * providers.
   */
  public static GetHugeFixedPriceZipCodeUseCase newInstance(
      SharedPreferences hugeSharedPreferences, ConsumerManager consumerManager) {
    return new GetHugeFixedPriceZipCodeUseCase(hugeSharedPreferences, consumerManager);
  }
}
