package com.norrino.consumer.handy.presenter

import com.norrino.consumer.NorriNoApplication
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.handy.HandyBookingCancellationReasonsContract
import com.norrino.consumer.handy.HandyBookingDetailsContract
import com.norrino.consumer.handy.HandyRescheduleBookingContract
import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import com.norrino.library.utils.DefaultSchedulerProvider
import dagger.hilt.EntryPoints

/**
 * Each call gives a new presenter: the details presenter wired to the shared managers from
 * ManagerFactory.instance and its own DefaultSchedulerProvider, the cancellation and reschedule
 * presenters as Hilt builds them (their screens pass the view and booking in onViewCreated). The
 * factory keeps no state between calls.
 */
class HandyBookingPresenterFactoryImpl: HandyBookingPresenterFactory {

    override fun createHandyBookingCancellationReasonsPresenter(view: HandyBookingCancellationReasonsContract.View, handyBookingDetailsViewObject: HandyBookingDetailsViewObject)
            = presenters().handyBookingCancellationReasonsPresenter()

    override fun createHandyRecurringBookingCancellationReasonsPresenter(view: HandyBookingCancellationReasonsContract.View, handyBookingDetailsViewObject: HandyBookingDetailsViewObject)
            = presenters().handyRecurringBookingCancellationReasonsPresenter()

    override fun createHandyRescheduleBookingPresenter(view: HandyRescheduleBookingContract.View, cancelMode: Boolean, handyBookingDetailsViewObject: HandyBookingDetailsViewObject)
            = presenters().handyRescheduleBookingPresenter()

    private fun presenters() =
        EntryPoints.get(NorriNoApplication.getInstance(), HandyBookingPresenterEntryPoint::class.java)

    /**
     * The details presenter is keyed by the ServiceRequest rather than a view object, and is the
     * only one given the app property manager.
     */
    override fun createHandyBookingPresenter(view: HandyBookingDetailsContract.View, serviceRequest: ServiceRequest)
            = HandyBookingDetailsPresenter(view, ManagerFactory.instance.handyBookingsRepository, serviceRequest, DefaultSchedulerProvider(), ManagerFactory.instance.eventLogger, ManagerFactory.instance.appPropertyManager)
}
