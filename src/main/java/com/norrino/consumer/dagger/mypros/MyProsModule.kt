package com.norrino.consumer.dagger.mypros

import com.norrino.consumer.mypros.data.local.MyProsDao
import com.norrino.consumer.mypros.data.local.MyProsLocalDataSource
import com.norrino.consumer.mypros.domain.MyProsLocalDataSourceInterface
import com.norrino.consumer.mypros.domain.MyProsRepository
import com.norrino.consumer.mypros.domain.MyProsRepositoryInterface
import com.norrino.consumer.persistence.HAConsumerDatabase

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The my-pros repository and its local side: the database table and the data source over it. The
 * module is internal like the table's DAO.
 */
@Module
@InstallIn(SingletonComponent::class)
internal abstract class MyProsModule {

    @Binds
    abstract fun bindMyProsRepository(impl: MyProsRepository): MyProsRepositoryInterface

    @Binds
    abstract fun bindMyProsLocalDataSource(impl: MyProsLocalDataSource): MyProsLocalDataSourceInterface

    companion object {
        @Provides
        fun provideMyProsDao(haConsumerDatabase: HAConsumerDatabase): MyProsDao = haConsumerDatabase.myProsDao()
    }
}
