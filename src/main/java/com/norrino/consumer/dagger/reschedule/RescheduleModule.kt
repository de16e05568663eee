/*
 * Lets activity-level code inject the IbRescheduleViewPresenter interface and receive
 * DefaultIbRescheduleViewPresenter. Here the interface stands alone rather than being nested in a
 * Contract type as in the other modules.
 */
package com.norrino.consumer.dagger.reschedule

import com.norrino.consumer.reschedule.view.DefaultIbRescheduleViewPresenter
import com.norrino.consumer.reschedule.view.IbRescheduleViewPresenter
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * The presenter of the instant booking reschedule screen.
 */
@Module
@InstallIn(ActivityComponent::class)
abstract class RescheduleModule {

    @Binds
    abstract fun bindDefaultIbRescheduleViewPresenter(impl: DefaultIbRescheduleViewPresenter): IbRescheduleViewPresenter
}
