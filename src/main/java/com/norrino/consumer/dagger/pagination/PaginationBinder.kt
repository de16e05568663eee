/*
 * Routes requests for RemoteKeysRepository in the app-wide component to RemoteKeysRepositoryImpl.
 */
package com.norrino.consumer.dagger.pagination

import com.norrino.consumer.pagination.RemoteKeysRepository
import com.norrino.consumer.pagination.RemoteKeysRepositoryImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The paging keys repository.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class PaginationBinder {

    /**
     * The implementation must be injectable itself, and this binding keeps whatever scope it has.
     */
    @Binds
    abstract fun bindRemoteKeysRepositoryImpl(impl: RemoteKeysRepositoryImpl): RemoteKeysRepository
}
