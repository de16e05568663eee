/*
 * Provides the dispatcher source and the application coroutine scope. DefaultDispatcherProvider is
 * an object, so every injection gets that same instance even without a scope. The app scope
 * combines a SupervisorJob, so one failing child does not cancel its siblings, with the unconfined
 * dispatcher.
 */
package com.norrino.consumer.dagger

import com.norrino.library.utils.DefaultDispatcherProvider
import com.norrino.library.utils.DispatcherProvider

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

@Module
@InstallIn(SingletonComponent::class)
class DispatcherModule {

    @Provides
    fun provideDispatcherProvider(): DispatcherProvider = DefaultDispatcherProvider

    @Provides
    @Singleton
    @AppCoroutineScope
    fun provideApplicationCoroutineScope(dispatcherProvider: DispatcherProvider): CoroutineScope =
        CoroutineScope(SupervisorJob() + dispatcherProvider.unconfined)
}
