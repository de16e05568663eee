/*
 * Reads the RemoteKeysDao off the HAConsumerDatabase so that paging code can ask for the DAO
 * directly.
 */
package com.norrino.consumer.dagger.pagination

import com.norrino.consumer.pagination.RemoteKeysDao
import com.norrino.consumer.persistence.HAConsumerDatabase

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The paging keys table of the app's database.
 */
@Module
@InstallIn(SingletonComponent::class)
object PaginationProvider {

    /**
     * Unscoped, so each injection calls remoteKeysDao again.
     */
    @Provides
    fun provideRemoteKeysDao(haConsumerDatabase: HAConsumerDatabase): RemoteKeysDao = haConsumerDatabase.remoteKeysDao()
}
