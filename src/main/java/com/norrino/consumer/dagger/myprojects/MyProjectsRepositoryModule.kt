/*
 * Makes every request for MyProjectsRepository in the app-wide component resolve to
 * MyProjectsRepositoryImpl.
 */
package com.norrino.consumer.dagger.myprojects

import com.norrino.consumer.myprojects.repository.v3.MyProjectsRepository
import com.norrino.consumer.myprojects.repository.v3.MyProjectsRepositoryImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The my-projects repository.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class MyProjectsRepositoryModule {

    /**
     * MyProjectsRepositoryImpl must be injectable on its own, and this binding adds no scope.
     */
    @Binds
    abstract fun bindMyProjectsRepositoryImpl(impl: MyProjectsRepositoryImpl): MyProjectsRepository
}
