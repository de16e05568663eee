/*
 * Hilt module in the activity component that provides DynamicInterviewMapper by constructing a new
 * DynamicInterviewMapperImpl; the binding is unscoped, so each injection gets a fresh mapper.
 */
package com.norrino.consumer.dagger

import com.norrino.consumer.fixedpricepath.dynamicinterview.model.DynamicInterviewMapper
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.DynamicInterviewMapperImpl

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

@InstallIn(ActivityComponent::class)
@Module
object DynamicInterviewModule {

    @Provides
    fun providesDynamicInterviewMapper(
    ): DynamicInterviewMapper {
        return DynamicInterviewMapperImpl()
    }
}
