/*
 * Supplies ServiceRequestDAO from the HAConsumerDatabase. get() resolves the database, and the
 * static provideServiceRequestDao asks DataModule for the DAO, rejecting a null result with a
 * NullPointerException.
 */
package com.norrino.consumer.dagger;

import com.norrino.consumer.persistence.HAConsumerDatabase;
import com.norrino.consumer.persistence.dao.ServiceRequestDAO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideServiceRequestDaoFactory implements Factory<ServiceRequestDAO> {
  private final Provider<HAConsumerDatabase> haConsumerDatabaseProvider;

  public DataModule_ProvideServiceRequestDaoFactory(Provider<HAConsumerDatabase> haConsumerDatabaseProvider) {
    this.haConsumerDatabaseProvider = haConsumerDatabaseProvider;
  }

  @Override
  public ServiceRequestDAO get() {
    return provideServiceRequestDao(haConsumerDatabaseProvider.get());
  }

  public static DataModule_ProvideServiceRequestDaoFactory create(Provider<HAConsumerDatabase> haConsumerDatabaseProvider) {
    return new DataModule_ProvideServiceRequestDaoFactory(haConsumerDatabaseProvider);
  }

  /**
   * Being public and static, it can be called with a database already in hand, without a factory
   * instance or provider.
   */
  public static ServiceRequestDAO provideServiceRequestDao(HAConsumerDatabase haConsumerDatabase) {
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideServiceRequestDao(haConsumerDatabase));
  }
}
