/*
 * Installed in the singleton component, so any component in the app can request
 * FlexSchedulingRepository and receive FlexSchedulingRepositoryImpl. One shared instance results
 * only if the implementation is scoped.
 */
package com.norrino.consumer.dagger.fixedpricepath

import com.norrino.consumer.fixedpricepath.flexscheduling.repository.FlexSchedulingRepository
import com.norrino.consumer.fixedpricepath.flexscheduling.repository.FlexSchedulingRepositoryImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The flexible scheduling repository.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class FlexScheduleRepositoryModule {

    @Binds
    abstract fun bindFlexSchedulingRepositoryImpl(impl: FlexSchedulingRepositoryImpl): FlexSchedulingRepository
}
