/*
 * Provides the single TaskLogic instance for the whole app, backed by TaskLogicImpl and built with
 * the application context.
 */
package com.norrino.consumer.dagger.task

import android.content.Context
import com.norrino.consumer.webservice.task.TaskLogic
import com.norrino.consumer.webservice.task.TaskLogicImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object TaskModule {

    @Provides
    @Singleton
    fun provideTaskLogic(@ApplicationContext context: Context): TaskLogic {
        // Uses the application context rather than an Activity, so the singleton does not hold on
        // to a short-lived screen.
        return TaskLogicImpl(context)
    }

}
