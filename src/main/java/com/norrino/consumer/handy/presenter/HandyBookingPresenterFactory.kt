/*
 * Declares how the booking screens obtain their presenters, with one method per screen contract.
 * Each method takes the screen's view plus the data that screen needs: the service request for the
 * details screen, or the loaded details view object for the reschedule and cancellation screens.
 * Holder keeps a process-wide default implementation that callers read.
 */
package com.norrino.consumer.handy.presenter

import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.handy.HandyBookingCancellationReasonsContract
import com.norrino.consumer.handy.HandyBookingDetailsContract
import com.norrino.consumer.handy.HandyRescheduleBookingContract
import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject

interface HandyBookingPresenterFactory {

    fun createHandyRescheduleBookingPresenter(view: HandyRescheduleBookingContract.View,
                                              cancelMode: Boolean,
                                              handyBookingDetailsViewObject: HandyBookingDetailsViewObject): HandyRescheduleBookingContract.Presenter

    fun createHandyBookingPresenter(view: HandyBookingDetailsContract.View,
                                    serviceRequest: ServiceRequest): HandyBookingDetailsContract.Presenter

    fun createHandyBookingCancellationReasonsPresenter(view: HandyBookingCancellationReasonsContract.View,
                                                       handyBookingDetailsViewObject: HandyBookingDetailsViewObject): HandyBookingCancellationReasonsContract.Presenter

    /**
     * Returns the same cancellation-reasons contract as the method above, so callers can use
     * either result the same way.
     */
    fun createHandyRecurringBookingCancellationReasonsPresenter(view: HandyBookingCancellationReasonsContract.View,
                                                          handyBookingDetailsViewObject: HandyBookingDetailsViewObject): HandyBookingCancellationReasonsContract.Presenter

    object Holder {
        /**
         * Declared as var, so assigning another factory here changes what every later reader of
         * instance receives.
         */
        var instance: HandyBookingPresenterFactory = HandyBookingPresenterFactoryImpl()
    }

}
