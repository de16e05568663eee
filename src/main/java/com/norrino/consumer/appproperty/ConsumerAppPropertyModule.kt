package com.norrino.consumer.appproperty

import com.norrino.library.appproperty.AppPropertyManager

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

/**
 * The consumer app's typed view of the app properties, over the one AppPropertyManager.
 */
@Module
@InstallIn(SingletonComponent::class)
class ConsumerAppPropertyModule {

    @Provides
    @Singleton
    fun providesAppProperty(appPropertyManager: AppPropertyManager): ConsumerAppPropertyManager =
        ConsumerAppPropertyManager(appPropertyManager)
}
