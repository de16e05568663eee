package com.norrino.consumer.handy.presenter

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The Hilt-built booking presenters, for HandyBookingPresenterFactoryImpl, which Hilt does not
 * inject. The screens hand each one its view and booking in onViewCreated.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface HandyBookingPresenterEntryPoint {
    fun handyBookingCancellationReasonsPresenter(): HandyBookingCancellationReasonsPresenter
    fun handyRecurringBookingCancellationReasonsPresenter(): HandyRecurringBookingCancellationReasonsPresenter
    fun handyRescheduleBookingPresenter(): HandyRescheduleBookingPresenter
}
