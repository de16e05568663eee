/*
 * Exposes ImminentServiceRequestRepositoryImpl to the singleton graph under its
 * ImminentServiceRequestRepository interface, so consumers never name the implementation. The
 * binding adds no scope, so instance sharing rests on the implementation class.
 */
package com.norrino.consumer.dagger.projectredesign

import com.norrino.consumer.projectsredesign.repository.ImminentServiceRequestRepository
import com.norrino.consumer.projectsredesign.repository.ImminentServiceRequestRepositoryImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The imminent service request repository.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class ImminentSRRepositoryModule {

    @Binds
    abstract fun bindImminentServiceRequestRepositoryImpl(impl: ImminentServiceRequestRepositoryImpl): ImminentServiceRequestRepository
}
