/*
 * Supplies ConsumerDAO by taking the HAConsumerDatabase from its provider on each get and asking
 * the DataModule singleton for its DAO; a null DAO throws instead of being injected.
 */
package com.norrino.consumer.dagger;

import com.norrino.consumer.persistence.HAConsumerDatabase;
import com.norrino.consumer.persistence.dao.ConsumerDAO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataModule_ProvideConsumerDaoFactory implements Factory<ConsumerDAO> {
  // Database source; it is read on every get, so the DAO always comes from whatever database the
  // provider returns at that moment.
  private final Provider<HAConsumerDatabase> haConsumerDatabaseProvider;

  public DataModule_ProvideConsumerDaoFactory(
      Provider<HAConsumerDatabase> haConsumerDatabaseProvider) {
    this.haConsumerDatabaseProvider = haConsumerDatabaseProvider;
  }

  @Override
  public ConsumerDAO get() {
    return provideConsumerDao(haConsumerDatabaseProvider.get());
  }

  public static DataModule_ProvideConsumerDaoFactory create(
      javax.inject.Provider<HAConsumerDatabase> haConsumerDatabaseProvider) {
    // Wraps the javax.inject provider into Dagger's Provider type.
    return new DataModule_ProvideConsumerDaoFactory(Providers.asDaggerProvider(haConsumerDatabaseProvider));
  }

  public static DataModule_ProvideConsumerDaoFactory create(
      Provider<HAConsumerDatabase> haConsumerDatabaseProvider) {
    return new DataModule_ProvideConsumerDaoFactory(haConsumerDatabaseProvider);
  }

  // Usable without a factory when a database is already at hand.
  public static ConsumerDAO provideConsumerDao(HAConsumerDatabase haConsumerDatabase) {
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideConsumerDao(haConsumerDatabase));
  }
}
