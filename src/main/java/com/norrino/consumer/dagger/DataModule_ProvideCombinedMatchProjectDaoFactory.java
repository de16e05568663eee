/*
 * Supplies CombinedMatchProjectDetailsDao from the HAConsumerDatabase. get() resolves the database
 * provider and passes the database through the static provideCombinedMatchProjectDao to
 * DataModule, which turns a null result into a NullPointerException.
 */
package com.norrino.consumer.dagger;

import com.norrino.consumer.persistence.HAConsumerDatabase;
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.repository.CombinedMatchProjectDetailsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideCombinedMatchProjectDaoFactory implements Factory<CombinedMatchProjectDetailsDao> {
  private final Provider<HAConsumerDatabase> haConsumerDatabaseProvider;

  public DataModule_ProvideCombinedMatchProjectDaoFactory(Provider<HAConsumerDatabase> haConsumerDatabaseProvider) {
    this.haConsumerDatabaseProvider = haConsumerDatabaseProvider;
  }

  @Override
  public CombinedMatchProjectDetailsDao get() {
    // The database provider is resolved on each call, so whether the same database object is
    // reused depends on how that provider is bound, not on this factory.
    return provideCombinedMatchProjectDao(haConsumerDatabaseProvider.get());
  }

  public static DataModule_ProvideCombinedMatchProjectDaoFactory create(Provider<HAConsumerDatabase> haConsumerDatabaseProvider) {
    return new DataModule_ProvideCombinedMatchProjectDaoFactory(haConsumerDatabaseProvider);
  }

  public static CombinedMatchProjectDetailsDao provideCombinedMatchProjectDao(HAConsumerDatabase haConsumerDatabase) {
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideCombinedMatchProjectDao(haConsumerDatabase));
  }
}
