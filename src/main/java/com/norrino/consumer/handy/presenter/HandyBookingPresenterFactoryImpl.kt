package com.norrino.consumer.handy.presenter

import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.handy.HandyBookingCancellationReasonsContract
import com.norrino.consumer.handy.HandyBookingDetailsContract
import com.norrino.consumer.handy.HandyRescheduleBookingContract
import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import com.norrino.library.utils.DefaultSchedulerProvider

/**
 * Each call builds a new presenter wired to the shared managers from ManagerFactory.instance and
 * its own DefaultSchedulerProvider; the factory keeps no state between calls.
 */
class HandyBookingPresenterFactoryImpl: HandyBookingPresenterFactory {

    override fun createHandyBookingCancellationReasonsPresenter(view: HandyBookingCancellationReasonsContract.View, handyBookingDetailsViewObject: HandyBookingDetailsViewObject)
            = HandyBookingCancellationReasonsPresenter(view, handyBookingDetailsViewObject, ManagerFactory.instance.handyBookingRepository, DefaultSchedulerProvider(), ManagerFactory.instance.eventLogger)

    override fun createHandyRecurringBookingCancellationReasonsPresenter(view: HandyBookingCancellationReasonsContract.View, handyBookingDetailsViewObject: HandyBookingDetailsViewObject)
            = HandyRecurringBookingCancellationReasonsPresenter(view, handyBookingDetailsViewObject, ManagerFactory.instance.handyBookingRepository, DefaultSchedulerProvider(), ManagerFactory.instance.eventLogger)

    /**
     * cancelMode is passed through unchanged. This is the only presenter here that also gets the
     * crashlytics logger.
     */
    override fun createHandyRescheduleBookingPresenter(view: HandyRescheduleBookingContract.View, cancelMode: Boolean, handyBookingDetailsViewObject: HandyBookingDetailsViewObject)
            = HandyRescheduleBookingPresenter(view, cancelMode, handyBookingDetailsViewObject, ManagerFactory.instance.handyBookingRepository, DefaultSchedulerProvider(), ManagerFactory.instance.eventLogger, ManagerFactory.instance.crashlyticsLogger)

    /**
     * The details presenter is keyed by the ServiceRequest rather than a view object, and is the
     * only one given the app property manager.
     */
    override fun createHandyBookingPresenter(view: HandyBookingDetailsContract.View, serviceRequest: ServiceRequest)
            = HandyBookingDetailsPresenter(view, ManagerFactory.instance.handyBookingRepository, serviceRequest, DefaultSchedulerProvider(), ManagerFactory.instance.eventLogger, ManagerFactory.instance.appPropertyManager)
}
