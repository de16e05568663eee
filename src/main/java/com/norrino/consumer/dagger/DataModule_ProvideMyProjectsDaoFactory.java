/*
 * Supplies MyProjectsDao by resolving the HAConsumerDatabase provider in get() and passing the
 * database to DataModule through the static provideMyProjectsDao, which turns a null result into a
 * NullPointerException.
 */
package com.norrino.consumer.dagger;

import com.norrino.consumer.myprojects.data.MyProjectsDao;
import com.norrino.consumer.persistence.HAConsumerDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideMyProjectsDaoFactory implements Factory<MyProjectsDao> {
  private final Provider<HAConsumerDatabase> haConsumerDatabaseProvider;

  public DataModule_ProvideMyProjectsDaoFactory(Provider<HAConsumerDatabase> haConsumerDatabaseProvider) {
    this.haConsumerDatabaseProvider = haConsumerDatabaseProvider;
  }

  @Override
  public MyProjectsDao get() {
    return provideMyProjectsDao(haConsumerDatabaseProvider.get());
  }

  /**
   * Neither create() nor the constructor touches the provider, so the database is not requested
   * until get() runs.
   */
  public static DataModule_ProvideMyProjectsDaoFactory create(Provider<HAConsumerDatabase> haConsumerDatabaseProvider) {
    return new DataModule_ProvideMyProjectsDaoFactory(haConsumerDatabaseProvider);
  }

  public static MyProjectsDao provideMyProjectsDao(HAConsumerDatabase haConsumerDatabase) {
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideMyProjectsDao(haConsumerDatabase));
  }
}
