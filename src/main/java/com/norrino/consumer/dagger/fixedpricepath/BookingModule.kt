/*
 * The bindings are installed in the activity-retained component, so they are visible to that
 * component and its children, which include Hilt's view model component. Whether one instance is
 * shared depends on the implementations' scopes.
 */
package com.norrino.consumer.dagger.fixedpricepath

import com.norrino.consumer.fixedpricepath.dynamicinterview.repository.InterviewRepository
import com.norrino.consumer.fixedpricepath.dynamicinterview.repository.InterviewRepositoryImpl
import com.norrino.consumer.fixedpricepath.factory.DefaultFixedPricePathPresenterFactory
import com.norrino.consumer.fixedpricepath.factory.FixedPricePathPresenterFactory
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent

/**
 * The fixed price booking path's presenter factory and interview repository.
 */
@Module
@InstallIn(ActivityRetainedComponent::class)
abstract class BookingModule {

    @Binds
    abstract fun bindDefaultFixedPricePathPresenterFactory(impl: DefaultFixedPricePathPresenterFactory): FixedPricePathPresenterFactory

    @Binds
    abstract fun bindInterviewRepositoryImpl(impl: InterviewRepositoryImpl): InterviewRepository
}
