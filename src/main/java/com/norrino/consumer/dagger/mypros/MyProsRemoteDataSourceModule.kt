/*
 * Resolves MyProsRemoteDataSourceInterface to MyProsRemoteDataSource for the whole app.
 */
package com.norrino.consumer.dagger.mypros

import com.norrino.consumer.mypros.data.remote.MyProsRemoteDataSource
import com.norrino.consumer.mypros.domain.MyProsRemoteDataSourceInterface
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The my-pros remote data source.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class MyProsRemoteDataSourceModule {

    /**
     * There is no body and no added scope, so the implementation needs its own injectable binding.
     */
    @Binds
    abstract fun bindMyProsRemoteDataSource(impl: MyProsRemoteDataSource): MyProsRemoteDataSourceInterface
}
