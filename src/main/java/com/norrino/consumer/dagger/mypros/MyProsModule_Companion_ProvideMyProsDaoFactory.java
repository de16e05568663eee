/*
 * Resolves MyProsDao by asking the HAConsumerDatabase from its provider for myProsDao, through the
 * companion object of MyProsModule.
 */
package com.norrino.consumer.dagger.mypros;

import com.norrino.consumer.mypros.data.local.MyProsDao;
import com.norrino.consumer.persistence.HAConsumerDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyProsModule_Companion_ProvideMyProsDaoFactory implements Factory<MyProsDao> {
  private final Provider<HAConsumerDatabase> haConsumerDatabaseProvider;

  public MyProsModule_Companion_ProvideMyProsDaoFactory(Provider<HAConsumerDatabase> haConsumerDatabaseProvider) {
    this.haConsumerDatabaseProvider = haConsumerDatabaseProvider;
  }

  @Override
  public MyProsDao get() {
    // The database is fetched on every call, and the DAO is whatever that database returns.
    return provideMyProsDao(haConsumerDatabaseProvider.get());
  }

  public static MyProsModule_Companion_ProvideMyProsDaoFactory create(Provider<HAConsumerDatabase> haConsumerDatabaseProvider) {
    return new MyProsModule_Companion_ProvideMyProsDaoFactory(haConsumerDatabaseProvider);
  }

  public static MyProsDao provideMyProsDao(HAConsumerDatabase haConsumerDatabase) {
    // The function lives in the companion, so it is reached as MyProsModule.Companion rather than
    // through an INSTANCE, and a null DAO throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(MyProsModule.Companion.provideMyProsDao(haConsumerDatabase));
  }
}
