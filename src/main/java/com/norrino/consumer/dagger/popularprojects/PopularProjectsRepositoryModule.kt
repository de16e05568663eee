/*
 * Lets any class in the singleton graph depend on the PopularProjectsRepository interface while
 * Dagger supplies PopularProjectsRepositoryImpl. The binding adds no scope, so whether one
 * instance is shared depends on the implementation class.
 */
package com.norrino.consumer.dagger.popularprojects

import com.norrino.consumer.popularprojects.repository.PopularProjectsRepository
import com.norrino.consumer.popularprojects.repository.PopularProjectsRepositoryImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The popular projects repository.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class PopularProjectsRepositoryModule {

    @Binds
    abstract fun bindPopularProjectsRepositoryImpl(impl: PopularProjectsRepositoryImpl): PopularProjectsRepository
}
